/*
 * onCreate stores the instance in a static field and builds the ads and consent managers once per
 * process. Before onCreate runs, getInstance and both getters return null.
 */
package galsavio.edit_photo;

import android.app.Application;

import ads.AdsManager;
import consent.ConsentManager;

/**
 * The application: holds the ads manager and the consent manager that every screen reaches.
 */
public class EditPhotoApplication extends Application {
   private static EditPhotoApplication instance;
   private AdsManager adsManager;
   private ConsentManager consentManager;

   public static EditPhotoApplication getInstance() {
      return instance;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      instance = this;
      adsManager = new AdsManager(this);
      consentManager = new ConsentManager(this);
   }

   public AdsManager getAdsManager() {
      return adsManager;
   }

   public ConsentManager getConsentManager() {
      return consentManager;
   }
}
