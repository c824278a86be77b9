package res;

import galsavio.edit_photo.R;

/**
 * View ids of the editor's text dialog and canvas.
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
    public static int editorLayout = R.id.canvas_layout2;
}
