package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the User Messaging Platform's consent information (the consent SDK is not served
 * here): the update succeeds at once and ads may be requested from then on.
 */
public class ConsentInformation {
   public interface OnConsentInfoUpdateSuccessListener {
      void onConsentInfoUpdateSuccess();
   }

   public interface OnConsentInfoUpdateFailureListener {
      void onConsentInfoUpdateFailure(FormError formError);
   }

   static final ConsentInformation INSTANCE = new ConsentInformation();

   private boolean updated;

   public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                        OnConsentInfoUpdateSuccessListener successListener,
                                        OnConsentInfoUpdateFailureListener failureListener) {
      updated = true;
      successListener.onConsentInfoUpdateSuccess();
   }

   public boolean canRequestAds() {
      return updated;
   }
}
