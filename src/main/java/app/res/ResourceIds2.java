/*
 * Holds resource ids as public static int fields. Most are number literals, and two are copied
 * from R.color when the class is initialized. The fields are not final, so they are not constant
 * expressions: they can't serve as switch case labels, and any code can assign them. Each name is
 * a letter A to Z plus a suffix, and the fields that share a suffix rise in value from A to Z.
 */
package app.res;

import galsavio.edit_photo.R;

public abstract class ResourceIds2 {
   /**
    * resA1 to resZ1 rise by exactly one per letter. Their run continues into resA0, not into
    * resA00, which is declared next.
    */
   public static int resA1 = 2131034197;
   /**
    * resA00 to resZ00 rise by one per letter. They start right after resZ0 and end just before
    * resA01.
    */
   public static int resA00 = 2131034249;
   /**
    * resA11 to resZ11 rise by one per letter. They start right after resZ01 and end just before
    * resA2.
    */
   public static int resA11 = 2131034301;
   /**
    * Only A and B have a suffix-21 field, and their values follow resZ2 directly.
    */
   public static int resA21 = 2131034527;
   public static int resB1 = 2131034198;
   public static int resB00 = 2131034250;
   public static int resB11 = 2131034302;
   public static int resB21 = 2131034528;
   public static int resC1 = 2131034199;
   public static int resC00 = 2131034251;
   public static int resC11 = 2131034303;
   public static int resD1 = 2131034200;
   public static int resD00 = 2131034252;
   public static int resD11 = 2131034304;
   public static int resE1 = 2131034201;
   public static int resE00 = 2131034253;
   public static int resE11 = 2131034305;
   public static int resF1 = 2131034202;
   public static int resF00 = 2131034254;
   public static int resF11 = 2131034306;
   public static int resG1 = 2131034203;
   public static int resG00 = 2131034255;
   public static int resG11 = 2131034307;
   public static int resH1 = 2131034204;
   public static int resH00 = 2131034256;
   public static int resH11 = 2131034308;
   public static int resI1 = 2131034205;
   public static int resI00 = 2131034257;
   public static int resI11 = 2131034309;
   public static int resJ1 = 2131034206;
   public static int resJ00 = 2131034258;
   public static int resJ11 = 2131034310;
   public static int resK1 = 2131034207;
   public static int resK00 = 2131034259;
   public static int resK11 = 2131034311;
   public static int resL1 = 2131034208;
   public static int resL00 = 2131034260;
   public static int resL11 = 2131034312;
   public static int resM1 = 2131034209;
   public static int resM00 = 2131034261;
   public static int resM11 = 2131034313;
   public static int resN1 = 2131034210;
   public static int resN00 = 2131034262;
   public static int resN11 = 2131034314;
   public static int resO1 = 2131034211;
   public static int resO00 = 2131034263;
   public static int resO11 = 2131034315;
   public static int resP1 = 2131034212;
   public static int resP00 = 2131034264;
   public static int resP11 = 2131034316;
   public static int resQ1 = 2131034213;
   public static int resQ00 = 2131034265;
   public static int resQ11 = 2131034317;
   public static int resR1 = 2131034214;
   public static int resR00 = 2131034266;
   public static int resR11 = 2131034318;
   public static int resS1 = 2131034215;
   public static int resS00 = 2131034267;
   public static int resS11 = 2131034319;
   public static int resT1 = 2131034216;
   public static int resT00 = 2131034268;
   public static int resT11 = 2131034320;
   public static int resU1 = 2131034217;
   public static int resU00 = 2131034269;
   public static int resU11 = 2131034321;
   public static int resV1 = 2131034218;
   public static int resV00 = 2131034270;
   public static int resV11 = 2131034322;
   public static int resW1 = 2131034219;
   public static int resW00 = 2131034271;
   public static int resW11 = 2131034323;
   public static int resX1 = 2131034220;
   public static int resX00 = 2131034272;
   public static int resX11 = 2131034324;
   public static int resY1 = 2131034221;
   public static int resY00 = 2131034273;
   public static int resY11 = 2131034325;
   public static int resZ1 = 2131034222;
   public static int resZ00 = 2131034274;
   public static int resZ11 = 2131034326;
   /**
    * The unsuffixed fields rise with the letter but skip values, so a value can't be worked out
    * from its letter. For example, the value jumps by 34 from resB to resC.
    */
   public static int resA = 2131034118;
   /**
    * resA0 to resZ0 rise by one per letter, starting right after resZ1. So the suffixes 1, 0, 00,
    * 01 and 11, read in that order, form one unbroken run from resA1 to resZ11.
    */
   public static int resA0 = 2131034223;
   /**
    * resA01 to resZ01 rise by one per letter. They sit between resZ00 and resA11 in that run.
    */
   public static int resA01 = 2131034275;
   /**
    * The suffix-2 values rise in steps of one, except after resB2, resD2, resI2, resM2, resR2 and
    * resW2, where they jump ahead.
    */
   public static int resA2 = 2131034327;
   public static int resB = 2131034119;
   public static int resB0 = 2131034224;
   public static int resB01 = 2131034276;
   public static int resB2 = 2131034328;
   public static int resC = 2131034153;
   public static int resC0 = 2131034225;
   public static int resC01 = 2131034277;
   public static int resC2 = 2131034384;
   public static int resD = 2131034156;
   public static int resD0 = 2131034226;
   public static int resD01 = 2131034278;
   public static int resD2 = 2131034385;
   public static int resE = 2131034157;
   public static int resE0 = 2131034227;
   public static int resE01 = 2131034279;
   public static int resE2 = 2131034391;
   public static int resF = 2131034158;
   public static int resF0 = 2131034228;
   public static int resF01 = 2131034280;
   public static int resF2 = 2131034392;
   public static int resG = 2131034159;
   public static int resG0 = 2131034229;
   public static int resG01 = 2131034281;
   public static int resG2 = 2131034393;
   public static int resH = 2131034161;
   public static int resH0 = 2131034230;
   public static int resH01 = 2131034282;
   public static int resH2 = 2131034394;
   public static int resI = 2131034162;
   public static int resI0 = 2131034231;
   public static int resI01 = 2131034283;
   public static int resI2 = 2131034395;
   public static int resJ = 2131034163;
   public static int resJ0 = 2131034232;
   public static int resJ01 = 2131034284;
   public static int resJ2 = 2131034480;
   public static int resK = 2131034164;
   public static int resK0 = 2131034233;
   public static int resK01 = 2131034285;
   public static int resK2 = 2131034481;
   public static int resL = 2131034165;
   public static int resL0 = 2131034234;
   public static int resL01 = 2131034286;
   public static int resL2 = 2131034482;
   public static int resM = 2131034172;
   public static int resM0 = 2131034235;
   public static int resM01 = 2131034287;
   public static int resM2 = 2131034483;
   public static int resN = 2131034173;
   public static int resN0 = 2131034236;
   public static int resN01 = 2131034288;
   public static int resN2 = 2131034493;
   public static int resO = 2131034174;
   public static int resO0 = 2131034237;
   public static int resO01 = 2131034289;
   public static int resO2 = 2131034494;
   public static int resP = 2131034179;
   public static int resP0 = 2131034238;
   public static int resP01 = 2131034290;
   public static int resP2 = 2131034495;
   public static int resQ = 2131034187;
   public static int resQ0 = 2131034239;
   public static int resQ01 = 2131034291;
   public static int resQ2 = 2131034496;
   public static int resR = 2131034188;
   public static int resR0 = 2131034240;
   public static int resR01 = 2131034292;
   public static int resR2 = 2131034497;
   public static int resS = 2131034189;
   public static int resS0 = 2131034241;
   public static int resS01 = 2131034293;
   public static int resS2 = 2131034500;
   public static int resT = 2131034190;
   public static int resT0 = 2131034242;
   public static int resT01 = 2131034294;
   public static int resT2 = 2131034501;
   public static int resU = 2131034191;
   public static int resU0 = 2131034243;
   public static int resU01 = 2131034295;
   public static int resU2 = 2131034502;
   public static int resV = 2131034192;
   public static int resV0 = 2131034244;
   public static int resV01 = 2131034296;
   public static int resV2 = 2131034503;
   public static int resW = 2131034193;
   public static int resW0 = 2131034245;
   public static int resW01 = 2131034297;
   public static int resW2 = 2131034504;
   public static int resX = 2131034194;
   public static int resX0 = 2131034246;
   public static int resX01 = 2131034298;
   public static int resX2 = 2131034524;
   public static int resY = 2131034195;
   public static int resY0 = 2131034247;
   public static int resY01 = 2131034299;
   public static int resY2 = 2131034525;
   public static int resZ = 2131034196;
   public static int resZ0 = 2131034248;
   public static int resZ01 = 2131034300;
   public static int resZ2 = 2131034526;
	/**
	 * Copied from R.color once, when this class is first initialized, rather than written as a
	 * literal.
	 */
	public static int selectedIconTint = R.color.selected_icon_tint;
	/**
	 * Copied from R.color in the same way.
	 */
	public static int selectedBadgeTint = R.color.selected_badge_tint;
}
