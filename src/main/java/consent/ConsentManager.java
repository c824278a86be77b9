package consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's consent to ads through the User Messaging Platform.
 */
public class ConsentManager {
   public interface OnConsentGatheringCompleteListener {
      void onConsentGatheringComplete(FormError formError);
   }

   private final ConsentInformation consentInformation;

   public ConsentManager(Context context) {
      consentInformation = UserMessagingPlatform.getConsentInformation(context);
   }

   public boolean canRequestAds() {
      return consentInformation.canRequestAds();
   }

   /** Updates the consent information, then shows the consent form when one is required. */
   public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
      consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
              () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::onConsentGatheringComplete),
              listener::onConsentGatheringComplete);
   }
}
