package galsavio.edit_photo.crop_image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the image cropper library's entry point (CropImage of Android-Image-Cropper; the
 * served release needs androidx versions that Debian's aapt cannot link). forImage(uri).start(activity)
 * opens CropImageActivity for request 203; it answers RESULT_OK with the cropped image's file Uri,
 * or 204 with the error.
 */
public final class CropImageLauncher {
   public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
   public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
   static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
   static final String EXTRA_GUIDELINES = "CROP_IMAGE_EXTRA_GUIDELINES";
   static final String EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";

   private CropImageLauncher() {
   }

   public static ActivityBuilder forImage(Uri source) {
      return new ActivityBuilder(source);
   }

   /** The crop screen's answer; null when there is no result Intent (cancelled). */
   public static CropResult getResult(Intent data) {
      if (data == null) {
         return null;
      }
      return new CropResult(data.getData(), (Exception) data.getSerializableExtra(EXTRA_ERROR));
   }

   public static final class ActivityBuilder {
      private final Uri source;
      private CropImageView.GuidelinesMode guidelines = CropImageView.GuidelinesMode.ON_TOUCH;

      ActivityBuilder(Uri source) {
         this.source = source;
      }

      public ActivityBuilder setGuidelines(CropImageView.GuidelinesMode mode) {
         guidelines = mode;
         return this;
      }

      public void start(Activity activity) {
         Intent intent = new Intent(activity, CropImageActivity.class);
         intent.putExtra(EXTRA_SOURCE, source);
         intent.putExtra(EXTRA_GUIDELINES, guidelines.name());
         activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
      }
   }

   public static final class CropResult {
      private final Uri uri;
      private final Exception error;

      CropResult(Uri uri, Exception error) {
         this.uri = uri;
         this.error = error;
      }

      public Uri getUri() {
         return uri;
      }

      public Exception getError() {
         return error;
      }
   }
}
