package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' banner view (play-services-ads is not served here): it fills no ad,
 * so its listener is never told of a load.
 */
public class AdView extends FrameLayout {
   public AdView(Context context) {
      super(context);
   }

   public void setAdUnitId(String adUnitId) {
   }

   public void setAdSize(AdSize adSize) {
   }

   public void setAdListener(AdListener adListener) {
   }

   public void loadAd(AdRequest adRequest) {
   }

   public void destroy() {
   }
}
