/*
 * Lists three bitmap pixel-format choices; DEFAULT is PREFER_RGB_565.
 */
package image.codec;

public enum DecodeFormat  {
   ALWAYS_ARGB_8888,
   PREFER_ARGB_8888,
   PREFER_RGB_565;

   public static final DecodeFormat DEFAULT = PREFER_RGB_565;

}
