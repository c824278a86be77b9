package app.res;

import galsavio.edit_photo.R;

/**
 * Holds int identifiers as named static fields. The class is abstract and declares nothing but
 * these fields, so only the static fields are ever read. The fields are not final, so they are not
 * compile-time constants. Each read fetches the current value at run time, and none of them can
 * serve as a switch case label. An assignment anywhere in the program changes the value every
 * later reader sees, with no synchronization around it.
 */
public abstract class ResourceIds
{
	/**
	 * Values within each group rise with the letter, but not always by one. Here resD is
	 * 2131165326 and resE is 2131165330, a step of 4. So one identifier must never be computed
	 * from another by adding a letter offset; read the named field instead. Every value in the
	 * class is distinct, so mapping a value back to its field is unambiguous.
	 */
	public static int resA = 2131165322;
	public static int resB = 2131165324;
	public static int resC = 2131165325;
	public static int resD = 2131165326;
	public static int resE = 2131165330;
	public static int resF = 2131165353;
	public static int resG = 2131165354;
	public static int resH = 2131165355;
	public static int resI = 2131165356;
	public static int resJ = 2131165357;
	public static int resK = 2131165358;
	public static int resL = 2131165359;
	public static int resM = 2131165360;
	public static int resN = 2131165369;
	public static int resO = 2131165370;
	public static int resP = 2131165371;
	public static int resQ = 2131165372;
	public static int resR = 2131165373;
	public static int resS = 2131165374;
	public static int resT = 2131165375;
	public static int resU = 2131165376;
	public static int resV = 2131165377;
	public static int resW = 2131165378;
	public static int resX = 2131165379;
	public static int resY = 2131165383;
	public static int resZ = 2131165384;
	
	/**
	 * The lowercase group without a digit lies entirely below the uppercase one. resLowerA is
	 * 2131165276 and resLowerZ is 2131165310, while resA starts at 2131165322. Declaration order
	 * therefore does not match numeric order.
	 */
	public static int resLowerA = 2131165276;
	public static int resLowerB = 2131165277;
	public static int resLowerC = 2131165278;
	public static int resLowerD = 2131165279;
	public static int resLowerE = 2131165280;
	public static int resLowerF = 2131165281;
	public static int resLowerG = 2131165282;
	public static int resLowerH = 2131165283;
	public static int resLowerI = 2131165284;
	public static int resLowerJ = 2131165285;
	public static int resLowerK = 2131165286;
	public static int resLowerL = 2131165291;
	public static int resLowerM = 2131165292;
	public static int resLowerN = 2131165293;
	public static int resLowerO = 2131165294;
	public static int resLowerP = 2131165295;
	public static int resLowerQ = 2131165296;
	public static int resLowerR = 2131165297;
	public static int resLowerS = 2131165298;
	public static int resLowerT = 2131165299;
	public static int resLowerU = 2131165300;
	public static int resLowerV = 2131165301;
	public static int resLowerW = 2131165305;
	public static int resLowerX = 2131165306;
	public static int resLowerY = 2131165308;
	public static int resLowerZ = 2131165310;
	
	/**
	 * This group is one unbroken run. resA0 is 2131165411 and resZ0 is 2131165436, and 2131165436
	 * - 2131165411 = 25, one step per letter. Most other groups have gaps, so that holds only
	 * where it has been checked like this.
	 */
	public static int resA0 = 2131165411;
	public static int resB0 = 2131165412;
	public static int resC0 = 2131165413;
	public static int resD0 = 2131165414;
	public static int resE0 = 2131165415;
	public static int resF0 = 2131165416;
	public static int resG0 = 2131165417;
	public static int resH0 = 2131165418;
	public static int resI0 = 2131165419;
	public static int resJ0 = 2131165420;
	public static int resK0 = 2131165421;
	public static int resL0 = 2131165422;
	public static int resM0 = 2131165423;
	public static int resN0 = 2131165424;
	public static int resO0 = 2131165425;
	public static int resP0 = 2131165426;
	public static int resQ0 = 2131165427;
	public static int resR0 = 2131165428;
	public static int resS0 = 2131165429;
	public static int resT0 = 2131165430;
	public static int resU0 = 2131165431;
	public static int resV0 = 2131165432;
	public static int resW0 = 2131165433;
	public static int resX0 = 2131165434;
	public static int resY0 = 2131165435;
	public static int resZ0 = 2131165436;
	
	/**
	 * From digit 0 onward, each lowercase group sits directly below its uppercase group in value,
	 * and no two groups overlap. For example, resLowerZ0 is 2131165410 and resA0 follows at
	 * 2131165411.
	 */
	public static int resLowerA0 = 2131165385;
	public static int resLowerB0 = 2131165386;
	public static int resLowerC0 = 2131165387;
	public static int resLowerD0 = 2131165388;
	public static int resLowerE0 = 2131165389;
	public static int resLowerF0 = 2131165390;
	public static int resLowerG0 = 2131165391;
	public static int resLowerH0 = 2131165392;
	public static int resLowerI0 = 2131165393;
	public static int resLowerJ0 = 2131165394;
	public static int resLowerK0 = 2131165395;
	public static int resLowerL0 = 2131165396;
	public static int resLowerM0 = 2131165397;
	public static int resLowerN0 = 2131165398;
	public static int resLowerO0 = 2131165399;
	public static int resLowerP0 = 2131165400;
	public static int resLowerQ0 = 2131165401;
	public static int resLowerR0 = 2131165402;
	public static int resLowerS0 = 2131165403;
	public static int resLowerT0 = 2131165404;
	public static int resLowerU0 = 2131165405;
	public static int resLowerV0 = 2131165406;
	public static int resLowerW0 = 2131165407;
	public static int resLowerX0 = 2131165408;
	public static int resLowerY0 = 2131165409;
	public static int resLowerZ0 = 2131165410;
	
	public static int resA1 = 2131165465;
	public static int resB1 = 2131165466;
	public static int resC1 = 2131165467;
	public static int resD1 = 2131165468;
	public static int resE1 = 2131165469;
	public static int resF1 = 2131165470;
	public static int resG1 = 2131165471;
	public static int resH1 = 2131165472;
	public static int resI1 = 2131165473;
	public static int resJ1 = 2131165474;
	public static int resK1 = 2131165475;
	public static int resL1 = 2131165476;
	public static int resM1 = 2131165477;
	public static int resN1 = 2131165478;
	public static int resO1 = 2131165479;
	public static int resP1 = 2131165480;
	public static int resQ1 = 2131165481;
	public static int resR1 = 2131165482;
	public static int resS1 = 2131165483;
	public static int resT1 = 2131165484;
	public static int resU1 = 2131165485;
	public static int resV1 = 2131165486;
	public static int resW1 = 2131165488;
	public static int resX1 = 2131165489;
	public static int resY1 = 2131165492;
	public static int resZ1 = 2131165494;
	
	/**
	 * resLowerC1 is 2131165439 and resLowerD1 is 2131165441. 2131165440 belongs to no field here,
	 * so even the digit 1 groups are not fully contiguous.
	 */
	public static int resLowerA1 = 2131165437;
	public static int resLowerB1 = 2131165438;
	public static int resLowerC1 = 2131165439;
	public static int resLowerD1 = 2131165441;
	public static int resLowerE1 = 2131165442;
	public static int resLowerF1 = 2131165443;
	public static int resLowerG1 = 2131165444;
	public static int resLowerH1 = 2131165445;
	public static int resLowerI1 = 2131165446;
	public static int resLowerJ1 = 2131165447;
	public static int resLowerK1 = 2131165448;
	public static int resLowerL1 = 2131165449;
	public static int resLowerM1 = 2131165450;
	public static int resLowerN1 = 2131165451;
	public static int resLowerO1 = 2131165452;
	public static int resLowerP1 = 2131165453;
	public static int resLowerQ1 = 2131165454;
	public static int resLowerR1 = 2131165456;
	public static int resLowerS1 = 2131165457;
	public static int resLowerT1 = 2131165458;
	public static int resLowerU1 = 2131165459;
	public static int resLowerV1 = 2131165460;
	public static int resLowerW1 = 2131165461;
	public static int resLowerX1 = 2131165462;
	public static int resLowerY1 = 2131165463;
	public static int resLowerZ1 = 2131165464;
	
	/**
	 * This group spans 2131165584 to 2131165643 with two large jumps. resN2 is 2131165598 and
	 * resO2 is 2131165616, a step of 18. resY2 is 2131165626 and resZ2 is 2131165643, a step of
	 * 17.
	 */
	public static int resA2 = 2131165584;
	public static int resB2 = 2131165586;
	public static int resC2 = 2131165587;
	public static int resD2 = 2131165588;
	public static int resE2 = 2131165589;
	public static int resF2 = 2131165590;
	public static int resG2 = 2131165591;
	public static int resH2 = 2131165592;
	public static int resI2 = 2131165593;
	public static int resJ2 = 2131165594;
	public static int resK2 = 2131165595;
	public static int resL2 = 2131165596;
	public static int resM2 = 2131165597;
	public static int resN2 = 2131165598;
	public static int resO2 = 2131165616;
	public static int resP2 = 2131165617;
	public static int resQ2 = 2131165618;
	public static int resR2 = 2131165619;
	public static int resS2 = 2131165620;
	public static int resT2 = 2131165621;
	public static int resU2 = 2131165622;
	public static int resV2 = 2131165623;
	public static int resW2 = 2131165624;
	public static int resX2 = 2131165625;
	public static int resY2 = 2131165626;
	public static int resZ2 = 2131165643;
	
	/**
	 * Gaps here are wider than in most groups: resLowerN2 is 2131165515 and resLowerO2 is
	 * 2131165525. Code that scans a numeric range between two of these fields will meet values
	 * that match no field in this class.
	 */
	public static int resLowerA2 = 2131165495;
	public static int resLowerB2 = 2131165496;
	public static int resLowerC2 = 2131165497;
	public static int resLowerD2 = 2131165498;
	public static int resLowerE2 = 2131165499;
	public static int resLowerF2 = 2131165500;
	public static int resLowerG2 = 2131165501;
	public static int resLowerH2 = 2131165502;
	public static int resLowerI2 = 2131165503;
	public static int resLowerJ2 = 2131165504;
	public static int resLowerK2 = 2131165507;
	public static int resLowerL2 = 2131165512;
	public static int resLowerM2 = 2131165513;
	public static int resLowerN2 = 2131165515;
	public static int resLowerO2 = 2131165525;
	public static int resLowerP2 = 2131165534;
	public static int resLowerQ2 = 2131165539;
	public static int resLowerR2 = 2131165540;
	public static int resLowerS2 = 2131165546;
	public static int resLowerT2 = 2131165548;
	public static int resLowerU2 = 2131165558;
	public static int resLowerV2 = 2131165563;
	public static int resLowerW2 = 2131165578;
	public static int resLowerX2 = 2131165580;
	public static int resLowerY2 = 2131165581;
	public static int resLowerZ2 = 2131165582;
	
	public static int resA3 = 2131165681;
	public static int resB3 = 2131165682;
	public static int resC3 = 2131165683;
	public static int resD3 = 2131165684;
	public static int resE3 = 2131165685;
	public static int resF3 = 2131165686;
	public static int resG3 = 2131165687;
	public static int resH3 = 2131165688;
	public static int resI3 = 2131165689;
	public static int resJ3 = 2131165690;
	public static int resK3 = 2131165691;
	public static int resL3 = 2131165692;
	public static int resM3 = 2131165693;
	public static int resN3 = 2131165694;
	public static int resO3 = 2131165695;
	public static int resP3 = 2131165696;
	public static int resQ3 = 2131165697;
	public static int resR3 = 2131165698;
	public static int resS3 = 2131165699;
	public static int resT3 = 2131165700;
	public static int resU3 = 2131165701;
	public static int resV3 = 2131165702;
	public static int resW3 = 2131165703;
	public static int resX3 = 2131165704;
	public static int resY3 = 2131165705;
	public static int resZ3 = 2131165706;
	
	public static int resLowerA3 = 2131165644;
	public static int resLowerB3 = 2131165645;
	public static int resLowerC3 = 2131165646;
	public static int resLowerD3 = 2131165647;
	public static int resLowerE3 = 2131165648;
	public static int resLowerF3 = 2131165649;
	public static int resLowerG3 = 2131165650;
	public static int resLowerH3 = 2131165651;
	public static int resLowerI3 = 2131165652;
	public static int resLowerJ3 = 2131165653;
	public static int resLowerK3 = 2131165655;
	public static int resLowerL3 = 2131165659;
	public static int resLowerM3 = 2131165664;
	public static int resLowerN3 = 2131165667;
	public static int resLowerO3 = 2131165668;
	public static int resLowerP3 = 2131165670;
	public static int resLowerQ3 = 2131165671;
	public static int resLowerR3 = 2131165672;
	public static int resLowerS3 = 2131165673;
	public static int resLowerT3 = 2131165674;
	public static int resLowerU3 = 2131165675;
	public static int resLowerV3 = 2131165676;
	public static int resLowerW3 = 2131165677;
	public static int resLowerX3 = 2131165678;
	public static int resLowerY3 = 2131165679;
	public static int resLowerZ3 = 2131165680;
	
	public static int resA4 = 2131165735;
	public static int resB4 = 2131165736;
	public static int resC4 = 2131165737;
	public static int resD4 = 2131165738;
	public static int resE4 = 2131165739;
	public static int resF4 = 2131165740;
	public static int resG4 = 2131165741;
	public static int resH4 = 2131165742;
	public static int resI4 = 2131165743;
	public static int resJ4 = 2131165744;
	public static int resK4 = 2131165745;
	public static int resL4 = 2131165746;
	public static int resM4 = 2131165747;
	public static int resN4 = 2131165748;
	public static int resO4 = 2131165749;
	public static int resP4 = 2131165750;
	public static int resQ4 = 2131165751;
	public static int resR4 = 2131165752;
	public static int resS4 = 2131165753;
	public static int resT4 = 2131165754;
	public static int resU4 = 2131165755;
	public static int resV4 = 2131165758;
	public static int resW4 = 2131165760;
	public static int resX4 = 2131165761;
	public static int resY4 = 2131165762;
	public static int resZ4 = 2131165763;
	
	public static int resLowerA4 = 2131165707;
	public static int resLowerB4 = 2131165708;
	public static int resLowerC4 = 2131165709;
	public static int resLowerD4 = 2131165710;
	public static int resLowerE4 = 2131165711;
	public static int resLowerF4 = 2131165712;
	public static int resLowerG4 = 2131165713;
	public static int resLowerH4 = 2131165714;
	public static int resLowerI4 = 2131165715;
	public static int resLowerJ4 = 2131165716;
	public static int resLowerK4 = 2131165717;
	public static int resLowerL4 = 2131165718;
	public static int resLowerM4 = 2131165719;
	public static int resLowerN4 = 2131165720;
	public static int resLowerO4 = 2131165721;
	public static int resLowerP4 = 2131165722;
	public static int resLowerQ4 = 2131165723;
	public static int resLowerR4 = 2131165724;
	public static int resLowerS4 = 2131165725;
	public static int resLowerT4 = 2131165726;
	public static int resLowerU4 = 2131165727;
	public static int resLowerV4 = 2131165728;
	public static int resLowerW4 = 2131165729;
	public static int resLowerX4 = 2131165731;
	public static int resLowerY4 = 2131165732;
	public static int resLowerZ4 = 2131165734;
	
	public static int resA5 = 2131165790;
	public static int resB5 = 2131165791;
	public static int resC5 = 2131165792;
	public static int resD5 = 2131165793;
	public static int resE5 = 2131165794;
	public static int resF5 = 2131165795;
	public static int resG5 = 2131165796;
	public static int resH5 = 2131165797;
	public static int resI5 = 2131165798;
	public static int resJ5 = 2131165799;
	public static int resK5 = 2131165800;
	public static int resL5 = 2131165801;
	public static int resM5 = 2131165802;
	public static int resN5 = 2131165803;
	public static int resO5 = 2131165804;
	public static int resP5 = 2131165805;
	public static int resQ5 = 2131165806;
	public static int resR5 = 2131165807;
	public static int resS5 = 2131165808;
	public static int resT5 = 2131165809;
	public static int resU5 = 2131165810;
	public static int resV5 = 2131165811;
	public static int resW5 = 2131165812;
	public static int resX5 = 2131165813;
	public static int resY5 = 2131165814;
	public static int resZ5 = 2131165815;
	
	public static int resLowerA5 = 2131165764;
	public static int resLowerB5 = 2131165765;
	public static int resLowerC5 = 2131165766;
	public static int resLowerD5 = 2131165767;
	public static int resLowerE5 = 2131165768;
	public static int resLowerF5 = 2131165769;
	public static int resLowerG5 = 2131165770;
	public static int resLowerH5 = 2131165771;
	public static int resLowerI5 = 2131165772;
	public static int resLowerJ5 = 2131165773;
	public static int resLowerK5 = 2131165774;
	public static int resLowerL5 = 2131165775;
	public static int resLowerM5 = 2131165776;
	public static int resLowerN5 = 2131165777;
	public static int resLowerO5 = 2131165778;
	public static int resLowerP5 = 2131165779;
	public static int resLowerQ5 = 2131165780;
	public static int resLowerR5 = 2131165781;
	public static int resLowerS5 = 2131165782;
	public static int resLowerT5 = 2131165783;
	public static int resLowerU5 = 2131165784;
	public static int resLowerV5 = 2131165785;
	public static int resLowerW5 = 2131165786;
	public static int resLowerX5 = 2131165787;
	public static int resLowerY5 = 2131165788;
	public static int resLowerZ5 = 2131165789;
	
	/**
	 * The digit 6 group stops at P. There is no resLowerQ6 to resLowerZ6 and no uppercase digit 6
	 * group, so a loop over letters must not assume 26 fields in every group. resLowerP6, at
	 * 2131165836, is the largest value declared here.
	 */
	public static int resLowerA6 = 2131165816;
	public static int resLowerB6 = 2131165817;
	public static int resLowerC6 = 2131165818;
	public static int resLowerD6 = 2131165819;
	public static int resLowerE6 = 2131165823;
	public static int resLowerF6 = 2131165825;
	public static int resLowerG6 = 2131165826;
	public static int resLowerH6 = 2131165827;
	public static int resLowerI6 = 2131165828;
	public static int resLowerJ6 = 2131165829;
	public static int resLowerK6 = 2131165830;
	public static int resLowerL6 = 2131165831;
	public static int resLowerM6 = 2131165832;
	public static int resLowerN6 = 2131165833;
	public static int resLowerO6 = 2131165834;
	public static int resLowerP6 = 2131165836;
	public static int adIconPlaceholder = R.drawable.ad_icon_placeholder;
	public static int adIconOffline = R.drawable.ad_icon_offline;
	public static int toolIconFourteen = R.drawable.frame_icon_placeholder;
}
