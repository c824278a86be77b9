/*
 * Holds numeric data as public, mutable statics: fifty-six small int fields and six int arrays.
 * Nothing here ties the numbers to the generated R class, so they keep their values if resources
 * are regenerated.
 */
package app.res;

public abstract class StyleableIds {
	/**
	 * attr1 to attr15 run 17 to 31 and attr16 to attr23 run 0 to 7; later fields restart at 0
	 * several times, so values repeat across fields.
	 */
	public static int attr1 = 17;
	public static int attr2 = 18;
	public static int attr3 = 19;
	public static int attr4 = 20;
	public static int attr5 = 21;
	public static int attr6 = 22;
	public static int attr7 = 23;
	public static int attr8 = 24;
	public static int attr9 = 25;
	public static int attr10 = 26;
	public static int attr11 = 27;
	public static int attr12 = 28;
	public static int attr13 = 29;
	public static int attr14 = 30;
	public static int attr15 = 31;
	public static int attr16 = 0;
	public static int attr17 = 1;
	public static int attr18 = 2;
	public static int attr19 = 3;
	public static int attr20 = 4;
	public static int attr21 = 5;
	public static int attr22 = 6;
	public static int attr23 = 7;
	public static int attr24 = 0;
	public static int attr25 = 0;
	public static int attr26 = 1;
	public static int attr27 = 1;
	public static int attr28 = 2;
	public static int attr29 = 2;
	public static int attr30 = 3;
	public static int attr31 = 0;
	public static int attr32 = 4;
	public static int attr33 = 1;
	public static int attr34 = 5;
	public static int attr35 = 2;
	public static int attr36 = 6;
	public static int attr37 = 3;
	public static int attr38 = 7;
	public static int attr39 = 4;
	public static int attr40 = 5;
	public static int attr41 = 0;
	public static int attr42 = 1;
	public static int attr43 = 2;
	public static int attr44 = 3;
	public static int attr45 = 4;
	public static int attr46 = 5;
	public static int attr47 = 6;
	public static int attr48 = 7;
	public static int attr49 = 8;
	public static int attr50 = 9;
	public static int attr51 = 10;
	public static int attr52 = 11;
	/**
	 * The count skips 12: attr52 is 11 and attr53 is 13.
	 */
	public static int attr53 = 13;
	public static int attr54 = 14;
	public static int attr55 = 15;
	public static int attr56 = 16;
	/**
	 * Every array below lists its values in ascending order; inserting or removing an entry shifts
	 * the position of each later one, so any index kept elsewhere for it would need updating.
	 */
	public static int[] WINDOW_ATTRS = {
		16843003, 16843004, 16843006, 16843009, 16843051, 16843313,
		2130903503, 2130903504
		};
	/**
	 * Largest array, with 32 consecutive values, so valid positions in it are 0 to 31, the full
	 * range the int fields above cover.
	 */
	public static int[] VIEW_ATTRS = {
		2130903290, 2130903291, 2130903292, 2130903293, 2130903294,
		2130903295, 2130903296, 2130903297, 2130903298, 2130903299,
		2130903300, 2130903301, 2130903302, 2130903303, 2130903304,
		2130903305, 2130903306, 2130903307, 2130903308, 2130903309,
		2130903310, 2130903311, 2130903312, 2130903313, 2130903314,
		2130903315, 2130903316, 2130903317, 2130903318, 2130903319,
		2130903320, 2130903321
		};
	public static int[] LAYOUT_ATTRS = {
		2130903485, 2130903486, 2130903487, 2130903488,	2130903489,
		2130903493, 2130903495, 2130903496,	2130903497
		};
	public static int[] THEME_ATTRS = {
		16842930, 16843049,	2130903490, 2130903492,	2130903494,
		2130903500,	2130903501,	2130903502
		};
	public static int[] COLOR_ATTRS = {
		2130903138, 2130903139, 2130903158
		};
	public static int[] TEXT_ATTRS = {
		2130903100, 2130903725, 2130903774, 2130903839, 2130903955,
		2130904024
		};
}
