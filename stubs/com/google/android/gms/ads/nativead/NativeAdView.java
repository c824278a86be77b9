package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' native ad view (play-services-ads is not served here).
 */
public class NativeAdView extends FrameLayout {
   public NativeAdView(Context context) {
      super(context);
   }

   public NativeAdView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void setNativeAd(NativeAd nativeAd) {
   }

   public void destroy() {
   }
}
