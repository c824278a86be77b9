package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stand-in for Google Mobile Ads' ad request and its builder (play-services-ads is not served here).
 */
public class AdRequest {
   public static class Builder {
      public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
         return this;
      }

      public AdRequest build() {
         return new AdRequest();
      }
   }
}
