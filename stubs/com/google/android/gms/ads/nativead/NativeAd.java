package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads' native ad (play-services-ads is not served here).
 */
public abstract class NativeAd {
   public void destroy() {
   }
}
