package ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A native ad loaded ahead of time and kept for the next screen that shows one.
 */
public class NativeAdHolder {
   private final NativeAd nativeAd;

   public NativeAdHolder(NativeAd nativeAd) {
      this.nativeAd = nativeAd;
   }

   public NativeAd getNativeAd() {
      return nativeAd;
   }
}
