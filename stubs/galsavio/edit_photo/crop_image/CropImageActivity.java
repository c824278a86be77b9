package galsavio.edit_photo.crop_image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Stand-in for the image cropper library's crop screen: shows the picked image with its crop
 * rectangle and a Crop button, which saves the cut-out as a JPEG in the cache folder and answers
 * RESULT_OK with its file Uri; a failure answers 204 with the error. Back cancels.
 */
public class CropImageActivity extends Activity {
   private CropImageView cropView;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Uri source = getIntent().getParcelableExtra(CropImageLauncher.EXTRA_SOURCE);
      Bitmap bitmap = null;
      try (InputStream in = getContentResolver().openInputStream(source)) {
         bitmap = BitmapFactory.decodeStream(in);
      } catch (Exception e) {
         e.printStackTrace();
      }
      if (bitmap == null) {
         fail(new Exception("Cannot read " + source));
         return;
      }
      LinearLayout root = new LinearLayout(this);
      root.setOrientation(LinearLayout.VERTICAL);
      cropView = new CropImageView(this);
      cropView.setImageBitmap(bitmap);
      cropView.setGuidelines(CropImageView.GuidelinesMode.valueOf(getIntent().getStringExtra(CropImageLauncher.EXTRA_GUIDELINES)));
      root.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
      Button crop = new Button(this);
      crop.setText("Crop");
      crop.setOnClickListener(v -> cropAndFinish());
      root.addView(crop);
      setContentView(root);
   }

   private void cropAndFinish() {
      try {
         File out = File.createTempFile("cropped", ".jpg", getCacheDir());
         try (FileOutputStream stream = new FileOutputStream(out)) {
            cropView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, stream);
         }
         setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)));
         finish();
      } catch (Exception e) {
         fail(e);
      }
   }

   private void fail(Exception error) {
      setResult(CropImageLauncher.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImageLauncher.EXTRA_ERROR, error));
      finish();
   }
}
