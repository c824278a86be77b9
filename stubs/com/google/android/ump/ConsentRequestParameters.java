package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's consent request parameters (the consent SDK is not
 * served here).
 */
public class ConsentRequestParameters {
   public static class Builder {
      public ConsentRequestParameters build() {
         return new ConsentRequestParameters();
      }
   }
}
