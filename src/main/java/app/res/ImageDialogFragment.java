/*
 * Shows one image with a close button in a dialog, using a zoomable subsampling view. The image
 * URI survives recreation through saved state.
 */
package app.res;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class ImageDialogFragment extends DialogFragment {
   /**
    * Held in a field and kept in saved state, so a recreated fragment restores it in onCreateView.
    */
   private Uri imageUri;
   /**
    * Set in onAttach only when the context is an Activity. Otherwise it stays null and closing
    * falls back to dismiss().
    */
   private Activity hostActivity;

   /**
    * Call this before the view is created. onCreateView reads the field once, so a later call does
    * not change the image shown.
    */
   public void setImageUri(Uri uri) {
      imageUri = uri;
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putParcelable("imageUri", imageUri);
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      // requestWindowFeature must run before the window's content is set, so the title bar is
      // dropped here.
      dialog.requestWindowFeature(STYLE_NO_TITLE);
      return dialog;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);

      if (context instanceof Activity) {
         hostActivity = (Activity) context;
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(LayoutIds.imageDialog, container, false);
      // A URI set by setImageUri takes priority. After recreation the field is null, so the saved
      // value fills it.
      if (imageUri == null && savedInstanceState != null) {
         imageUri = savedInstanceState.getParcelable("imageUri");
      }

      SubsamplingScaleImageView image = view.findViewById(DrawableIds.imageView);
      image.setImage(ImageSource.uri(imageUri));
      view.findViewById(DrawableIds.closeButton).setOnClickListener(this::onCloseClicked);

      return view;
   }

   private void onCloseClicked(View v) {
      try {
         if (hostActivity != null) {
            // The return stops dismiss() from also running after the back press.
            hostActivity.onBackPressed();
            return;
         }

         dismiss();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
