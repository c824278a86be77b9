/*
 * Holds twelve fixed numeric ids in mutable public static fields; nothing ties them to the
 * generated R class.
 */
package app.res;

public abstract class RawIds {
	/**
	 * Values ascend with the field number but skip some values.
	 */
	public static int raw1 = 2131492870;
	public static int raw2 = 2131492873;
	public static int raw3 = 2131492874;
	public static int raw4 = 2131492876;
	public static int raw5 = 2131492877;
	public static int raw6 = 2131492878;
	public static int raw7 = 2131492879;
	public static int raw8 = 2131492880;
	public static int raw9 = 2131492881;
	public static int raw10 = 2131492882;
	public static int raw11 = 2131492883;
	public static int raw12 = 2131492884;
}
