package res;

import galsavio.edit_photo.R;

/**
 * View ids of the editor's text dialog and canvas, and of the frame screen.
 */
public final class ViewIds {
    public static int rootLayout = R.id.text_root;
    public static int dialogBackground = R.id.text_dialog_background;
    public static int fontPanel = R.id.text_font_panel;
    public static int colorPanel = R.id.text_color_panel;
    public static int backgroundPanel = R.id.text_background_panel;
    public static int sizePanel = R.id.text_size_panel;
    public static int alignPanel = R.id.text_align_panel;
    public static int shadowPanel = R.id.text_shadow_panel;
    public static int focusTarget = R.id.text_focus_target;
    public static int closeButton = R.id.text_close_button;
    public static int fontList = R.id.text_font_list;
    public static int colorList = R.id.text_color_list;
    public static int backgroundList = R.id.text_background_list;
    public static int shadowSizeSeek = R.id.text_shadow_size_seek;
    public static int shadowXSeek = R.id.text_shadow_x_seek;
    public static int shadowYSeek = R.id.text_shadow_y_seek;
    public static int textInput = R.id.text_input;
    public static int editorLayout = R.id.editor_layout;

    // The frame screen's views.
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

    // The sticker fragments' views.
    public static int sticker_grid = R.id.sticker_grid;
    public static int sticker_image = R.id.sticker_image;
    public static int sticker_card = R.id.sticker_card;
}
