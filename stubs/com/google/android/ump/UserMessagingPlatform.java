package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the User Messaging Platform entry point (the consent SDK is not served here): no
 * consent form is ever required, so the dismissed listener is called at once with no error.
 */
public class UserMessagingPlatform {
   public static ConsentInformation getConsentInformation(Context context) {
      return ConsentInformation.INSTANCE;
   }

   public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
      listener.onConsentFormDismissed(null);
   }
}
