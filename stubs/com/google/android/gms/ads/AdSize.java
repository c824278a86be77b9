package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' banner size (play-services-ads is not served here): an anchored
 * adaptive banner the given width in dp and 50 dp high.
 */
public class AdSize {
   private final int widthDp;
   private final int heightDp;

   private AdSize(int widthDp, int heightDp) {
      this.widthDp = widthDp;
      this.heightDp = heightDp;
   }

   public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
      return new AdSize(widthDp, 50);
   }

   public int getHeightInPixels(Context context) {
      return (int) (heightDp * context.getResources().getDisplayMetrics().density);
   }
}
