package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' entry point (play-services-ads is not served here).
 */
public class MobileAds {
   public static void initialize(Context context) {
   }
}
