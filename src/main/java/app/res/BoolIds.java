/*
 * Mutable static resource ids: two fixed literals and the dialog style from R.
 */
package app.res;

import galsavio.edit_photo.R;

public abstract class BoolIds {
	public static int bool1 = 2131689701;
	public static int bool2 = 2131689705;
	public static int dialog_theme = R.style.DialogTheme;
}
