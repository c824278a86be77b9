package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's consent form (the consent SDK is not served here).
 */
public class ConsentForm {
   public interface OnConsentFormDismissedListener {
      void onConsentFormDismissed(FormError formError);
   }
}
