/*
 * Maps layout names to resource ids held as public, mutable static ints. The first forty-five are
 * fixed numeric literals, while the rest are read from the generated R class when this class is
 * initialized. Any caller may reassign a field, which changes the id that every later reader sees.
 */
package app.res;

import galsavio.edit_photo.R;

public abstract class LayoutIds {
	/**
	 * Fixed literals that do not follow regenerated R ids; when resources change, these must be
	 * checked by hand against the build's resource table.
	 */
	public static int layout1 = 2131427408;
	public static int layout2 = 2131427410;
	public static int layout3 = 2131427411;
	public static int layout4 = 2131427412;
	public static int layout5 = 2131427413;
	public static int layout6 = 2131427415;
	public static int layout7 = 2131427444;
	public static int layout8 = 2131427454;
	public static int layout9 = 2131427455;
	public static int layout10 = 2131427456;
	public static int layout11 = 2131427473;
	public static int layout12 = 2131427477;
	public static int layout13 = 2131427478;
	public static int layout14 = 2131427479;
	public static int layout15 = 2131427481;
	public static int layout16 = 2131427484;
	public static int layout17 = 2131427485;
	public static int layout18 = 2131427498;
	public static int layout19 = 2131427504;
	/**
	 * Numbering does not follow id order: layout20 through layout45 hold smaller values than
	 * layout1 through layout19.
	 */
	public static int layout20 = 2131427356;
	public static int layout21 = 2131427357;
	public static int layout22 = 2131427358;
	public static int layout23 = 2131427359;
	public static int layout24 = 2131427360;
	public static int layout25 = 2131427363;
	public static int layout26 = 2131427365;
	public static int layout27 = 2131427370;
	public static int layout28 = 2131427371;
	public static int layout29 = 2131427372;
	public static int layout30 = 2131427373;
	public static int layout31 = 2131427374;
	public static int layout32 = 2131427376;
	public static int layout33 = 2131427377;
	public static int layout34 = 2131427393;
	public static int layout35 = 2131427394;
	public static int layout36 = 2131427395;
	public static int layout37 = 2131427396;
	public static int layout38 = 2131427400;
	public static int layout39 = 2131427401;
	public static int layout40 = 2131427402;
	public static int layout41 = 2131427403;
	public static int layout42 = 2131427404;
	public static int layout43 = 2131427405;
	public static int layout44 = 2131427406;
	public static int layout45 = 2131427407;	
	/**
	 * From here on each id comes from R, so it stays correct when the resource table is rebuilt;
	 * field names sometimes differ from the R names, e.g. galleryActivity maps to
	 * activity_gallery.
	 */
	public static int activityExit = R.layout.activity_exit;
	public static int activity_share = R.layout.activity_share;
	public static int native_ad_layout = R.layout.native_ad_layout;
	public static int dialog_delete = R.layout.dialog_delete;
	public static int imageDialog = R.layout.image_dialog;
	public static int activity_my_creations = R.layout.activity_my_creations;
	public static int item_creation = R.layout.item_creation;
	public static int galleryActivity = R.layout.activity_gallery;
	/**
	 * loadingDialog and loading_dialog are different layouts: this one is dialog_gallery_loading,
	 * the other is loading_dialog.
	 */
	public static int loadingDialog = R.layout.dialog_gallery_loading;
	public static int bucket_item = R.layout.item_gallery_bucket;
	public static int grid_image_item = R.layout.item_gallery_image;
	public static int selected_image_item = R.layout.item_gallery_selected;
	public static int activity_frames = R.layout.activity_frames;
	public static int dialog_frame_preview = R.layout.dialog_frame_preview;
	public static int dialog_progress = R.layout.dialog_progress;
	public static int item_frame = R.layout.item_frame;
	/**
	 * Naming mixes camelCase and underscores, so search by the R name on the right when tracing a
	 * layout.
	 */
	public static int textDialog = R.layout.dialog_text;
	public static int item_background = R.layout.item_background;
	public static int thumbnailItem = R.layout.item_thumbnail;
	public static int gradientItem = R.layout.item_gradient;
	public static int item_color = R.layout.item_color;
	public static int item_font = R.layout.item_font;
	public static int item_shader = R.layout.item_shader;
	public static int ratioItem = R.layout.item_ratio;
	public static int imageItem = R.layout.item_image;
	public static int watch_widget = R.layout.watch_widget;
	public static int activity_frame_selected = R.layout.activity_frame_selected;
	/**
	 * Not the same resource as loadingDialog above, despite the near-identical name.
	 */
	public static int loading_dialog = R.layout.loading_dialog;
	public static int confirm_dialog = R.layout.confirm_dialog;
	public static int frame_list_item = R.layout.frame_list_item;
	public static int fragment_stickers = R.layout.fragment_stickers;
	public static int item_sticker = R.layout.item_sticker;
	public static int fragmentStickerPacks = R.layout.fragment_sticker_packs;
	public static int dialogDownload = R.layout.dialog_download;
	/**
	 * Like every field here, not final, so a value read at startup can be replaced later by any
	 * caller.
	 */
	public static int itemStickerPack = R.layout.item_sticker_pack;
}
