/*
 * Gathers ids as public, mutable static ints: thirty fixed numeric literals followed by string
 * resource ids read from R. Any caller can reassign a field, changing the id later reads get.
 */
package app.res;

import galsavio.edit_photo.R;

public abstract class StringIds {
	/**
	 * Literals are not linked to R, so they stay the same when the resource table is regenerated
	 * and must be checked by hand then.
	 */
	public static int string1 = 2131624184;
	public static int string2 = 2131624189;
	public static int string3 = 2131624193;
	public static int string4 = 2131624196;
	/**
	 * Not in numeric order: string1 through string4 hold larger values than string5 onward.
	 */
	public static int string5 = 2131623964;
	public static int string6 = 2131623978;
	public static int string7 = 2131623979;
	public static int string8 = 2131623980;
	public static int string9 = 2131623982;
	public static int string10 = 2131623986;
	public static int string11 = 2131623988;
	public static int string12 = 2131624009;
	public static int string13 = 2131624033;
	public static int string14 = 2131624038;
	public static int string15 = 2131624042;
	public static int string16 = 2131624043;
	public static int string17 = 2131624060;
	public static int string18 = 2131624066;
	public static int string19 = 2131624068;
	public static int string20 = 2131624070;
	public static int string21 = 2131624083;
	public static int string22 = 2131624123;
	public static int string23 = 2131624127;
	public static int string24 = 2131624148;
	public static int string25 = 2131624149;
	public static int string26 = 2131624150;
	public static int string27 = 2131624152;
	public static int string28 = 2131624175;
	public static int string29 = 2131624181;
	public static int string30 = 2131624183;	
	/**
	 * Ad unit ids come from string resources, so they change through resource files, not code.
	 */
	public static int native_ad_unit_id = R.string.native_ad_unit_id;
	public static int share_via = R.string.share_via;
	public static int memory_error = R.string.memory_error;
	public static int progress_message = R.string.progress_message;
	/**
	 * bannerAdUnitId further down reads this same R entry, so both fields start equal; reassigning
	 * one does not change the other.
	 */
	public static int banner_ad_unit_id = R.string.banner_ad_unit_id;
	/**
	 * Editor title fields drop the editor_ prefix of their R names, e.g. colorTitle is
	 * editor_color_title.
	 */
	public static int colorTitle = R.string.editor_color_title;
	public static int gradientTitle = R.string.editor_gradient_title;
	public static int flowersTitle = R.string.editor_flowers_title;
	public static int natureTitle = R.string.editor_nature_title;
	public static int patternTitle = R.string.editor_pattern_title;
	public static int loveTitle = R.string.editor_love_title;
	public static int thanksTitle = R.string.editor_thanks_title;
	public static int fruitTitle = R.string.editor_fruit_title;
	public static int halloweenTitle = R.string.editor_halloween_title;
	public static int xmasTitle = R.string.editor_xmas_title;
	public static int artisticTitle = R.string.editor_artistic_title;
	public static int dotTitle = R.string.editor_dot_title;
	public static int emojiTitle = R.string.editor_emoji_title;
	public static int textureTitle = R.string.editor_texture_title;
	public static int unicornTitle = R.string.editor_unicorn_title;
	public static int abstractTitle = R.string.editor_abstract_title;
	public static int bannerAdUnitId = R.string.banner_ad_unit_id;
	public static int loading_dialog_text = R.string.loading_dialog_text;
}
