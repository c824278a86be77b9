package res;

import galsavio.edit_photo.R;

/**
 * View ids the screens look up.
 */
public final class ViewIds {
   public static int center_container = R.id.center_container;
   public static int first_image = R.id.first_image;
   public static int top_image = R.id.top_image;
   public static int second_image = R.id.second_image;
   public static int bottom_image = R.id.bottom_image;
   public static int back_image = R.id.back_image;
   public static int bottom_image2 = R.id.bottom_image2;
   public static int background_images = R.id.background_images;
   public static int background_image = R.id.background_image;
   public static int loading_text = R.id.loading_text;
   public static int bottom_layout = R.id.bottom_layout;
   public static int first_slot_container = R.id.first_slot_container;
   public static int edit_container = R.id.edit_container;
   public static int layout_three = R.id.layout_three;
   public static int bottom_container = R.id.bottom_container;
   public static int fifth_slot_container = R.id.fifth_slot_container;
   public static int layout_six = R.id.layout_six;
   public static int frame_list = R.id.frame_list;
   public static int canvas_container = R.id.canvas_container;
   public static int share_frame_button = R.id.share_frame_button;
   public static int confirm_preview = R.id.confirm_preview;
   public static int cancel_button = R.id.cancel_button;
   public static int continue_editing_button = R.id.continue_editing_button;
   public static int share_button = R.id.share_button;
}
