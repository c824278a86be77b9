package app.res;

/**
 * Boolean resource IDs, which must match the resource table.
 */
public abstract class BoolIds {
	public static int bool1 = 2131689701;
	public static int bool2 = 2131689705;
}
