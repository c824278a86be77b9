package ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The app's ads: the banner size, the interstitial shown between screens and the native ads.
 * The ad SDK here fills no ad, so an interstitial never shows and the caller's next step runs at
 * once, and no native ad is ever loaded or cached.
 */
public class AdsManager {
   public interface OnNativeAdLoadedListener {
      void onNativeAdLoaded(NativeAd nativeAd);
   }

   private final Context context;
   private AdSize bannerAdSize;
   private NativeAdHolder nativeAdHolder;
   private boolean showingExitPage;

   public AdsManager(Context context) {
      this.context = context;
   }

   public void initializeAds() {
      MobileAds.initialize(context);
   }

   public boolean isAdsEnabled() {
      return true;
   }

   public void setAdSize(AdSize adSize) {
      bannerAdSize = adSize;
   }

   public AdSize getBannerAdSize() {
      return bannerAdSize;
   }

   /** Shows an interstitial when one is loaded, then runs onDone; with none loaded onDone runs at once. */
   public void showInterstitialAd(Runnable onDone, int count) {
      onDone.run();
   }

   public NativeAdHolder getNativeAdHolder() {
      return nativeAdHolder;
   }

   /** Asks for a native ad; the listener gets it once filled, which never happens with no ad fill. */
   public void loadNativeAd(String adUnitId, OnNativeAdLoadedListener listener) {
   }

   public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView, boolean large) {
      adView.setNativeAd(nativeAd);
   }

   public void setShowingExitPage(boolean showingExitPage) {
      this.showingExitPage = showingExitPage;
   }

   public void releaseAds() {
      nativeAdHolder = null;
   }
}
