/*
 * Holds fixed tables of integer ids with named positions into them, so a caller can fetch one
 * value as idsN[idsNIndexK] instead of writing a bare array index. Every member is a public static
 * field of an abstract class that declares no methods or constructors, so nothing is instantiated
 * and there is no required call order; all values are assigned once when the class initializes. No
 * field is final, so the index fields are not compile-time constants, and any code can reassign a
 * field or overwrite an array element, with the change seen by every later reader. Each array
 * lists its values in strictly increasing order.
 */
package app.resources;

/**
 * Attribute id arrays and the positions of single attributes inside them:
 * a field idsNIndexK holds position K within the array idsN.
 */
public abstract class ResourceIds {
	/**
	 * An index field holds a position in the array named by its prefix and must stay below that
	 * array's length or the read throws ArrayIndexOutOfBoundsException. ids25 has 41 entries, so
	 * valid positions run from 0 to 40, and ids25[ids25Index25] reads the 26th value, 2130903216.
	 */
	public static int ids25Index25 = 25;
	public static int ids87Index9 = 9;
	/**
	 * A field declared without an initializer, like this one, takes Java's default of 0 and so
	 * names the first element: ids88[ids88Index0] reads 16842804.
	 */
	public static int ids88Index0;
	public static int ids25Index26 = 26;
	public static int ids58Index0;
	/**
	 * ids84 has 25 entries, and the fields ids84Index0 through ids84Index24 name each of them in
	 * turn, so ids84[ids84Index24] reads the last value, 2130903905.
	 */
	public static int ids84Index0;
	public static int ids87Index10 = 10;
	public static int ids88Index1 = 1;
	public static int ids25Index27 = 27;
	public static int ids58Index1 = 1;
	public static int ids84Index1 = 1;
	public static int ids87Index11 = 11;
	public static int ids88Index2 = 2;
	/**
	 * ids19 has seven entries, and fields for positions 0 to 6 name each one; for example,
	 * ids19[ids19Index6] reads 2130904000.
	 */
	public static int ids19Index0;
	public static int ids25Index28 = 28;
	/**
	 * ids50 holds a single value, so the default 0 here is its only valid position and reads
	 * 16843296, which also sits at position 2 of ids72.
	 */
	public static int ids50Index0;
	public static int ids84Index2 = 2;
	public static int ids87Index12 = 12;
	public static int ids19Index1 = 1;
	public static int ids25Index29 = 29;
	public static int ids59Index0;
	public static int ids84Index3 = 3;
	public static int ids87Index13 = 13;
	public static int ids19Index2 = 2;
	public static int ids25Index30 = 30;
	public static int ids51Index0;
	public static int ids59Index1 = 1;
	public static int ids84Index4 = 4;
	public static int ids87Index14 = 14;
	public static int ids19Index3 = 3;
	public static int ids25Index31 = 31;
	public static int ids51Index1 = 1;
	public static int ids84Index5 = 5;
	public static int ids87Index15 = 15;
	public static int ids19Index4 = 4;
	public static int ids25Index32 = 32;
	public static int ids51Index2 = 2;
	/**
	 * ids60 repeats the two values of ids59 shifted one place to the right, so ids59[ids59Index0]
	 * and ids60[ids60Index1] both read 16844159.
	 */
	public static int ids60Index0;
	public static int ids84Index6 = 6;
	public static int ids87Index16 = 16;
	public static int ids19Index5 = 5;
	public static int ids25Index33 = 33;
	public static int ids51Index3 = 3;
	public static int ids60Index1 = 1;
	public static int ids84Index7 = 7;
	public static int ids87Index17 = 17;
	public static int ids19Index6 = 6;
	public static int ids25Index34 = 34;
	public static int ids51Index4 = 4;
	public static int ids60Index2 = 2;
	public static int ids84Index8 = 8;
	public static int ids87Index18 = 18;
	public static int ids25Index35 = 35;
	public static int ids51Index5 = 5;
	public static int ids84Index9 = 9;
	public static int ids87Index19 = 19;
	public static int ids25Index36 = 36;
	public static int ids51Index6 = 6;
	public static int ids84Index10 = 10;
	public static int ids87Index20 = 20;
	public static int ids25Index38 = 38;
	public static int ids51Index7 = 7;
	public static int ids84Index11 = 11;
	public static int ids87Index21 = 21;
	/**
	 * ids22 has 13 entries; positions 0 to 11 are named here, and ids22[ids22Index11] reads
	 * 2130903806.
	 */
	public static int ids22Index0;
	public static int ids25Index39 = 39;
	public static int ids51Index8 = 8;
	public static int ids84Index12 = 12;
	public static int ids87Index22 = 22;
	public static int ids22Index1 = 1;
	public static int ids25Index40 = 40;
	public static int ids51Index9 = 9;
	public static int ids84Index13 = 13;
	public static int ids87Index23 = 23;
	public static int ids22Index2 = 2;
	/**
	 * ids51 has 21 entries, so ids51Index20 points at its last value, 2130903858; reading one
	 * position past that throws.
	 */
	public static int ids51Index10 = 10;
	public static int ids84Index14 = 14;
	public static int ids87Index24 = 24;
	public static int ids22Index3 = 3;
	public static int ids26Index0;
	public static int ids51Index11 = 11;
	public static int ids84Index15 = 15;
	public static int ids87Index25 = 25;
	public static int ids22Index4 = 4;
	public static int ids26Index1 = 1;
	public static int ids51Index12 = 12;
	public static int ids84Index16 = 16;
	public static int ids87Index26 = 26;
	public static int ids22Index5 = 5;
	public static int ids26Index2 = 2;
	public static int ids51Index13 = 13;
	public static int ids84Index17 = 17;
	public static int ids87Index27 = 27;
	public static int ids22Index6 = 6;
	public static int ids26Index3 = 3;
	public static int ids51Index14 = 14;
	public static int ids84Index18 = 18;
	public static int ids87Index28 = 28;
	public static int ids22Index7 = 7;
	public static int ids26Index4 = 4;
	public static int ids51Index15 = 15;
	public static int ids84Index19 = 19;
	public static int ids87Index29 = 29;
	public static int ids22Index8 = 8;
	public static int ids26Index5 = 5;
	public static int ids51Index16 = 16;
	/**
	 * ids71 has one element, so this zero-valued field is the only position that can be read, and
	 * it yields 2130903134.
	 */
	public static int ids71Index0;
	public static int ids84Index20 = 20;
	public static int ids87Index30 = 30;
	public static int ids22Index9 = 9;
	public static int ids26Index6 = 6;
	public static int ids51Index19 = 19;
	public static int ids84Index21 = 21;
	public static int ids87Index31 = 31;
	public static int ids22Index10 = 10;
	public static int ids51Index20 = 20;
	public static int ids84Index22 = 22;
	public static int ids87Index32 = 32;
	public static int ids22Index11 = 11;
	/**
	 * ids73 has ten entries, and fields for positions 0 to 9 cover them; ids73[ids73Index9] reads
	 * 2130903283.
	 */
	public static int ids73Index0;
	public static int ids84Index23 = 23;
	public static int ids87Index33 = 33;
	public static int ids73Index1 = 1;
	public static int ids84Index24 = 24;
	public static int ids87Index34 = 34;
	/**
	 * The named positions for ids53 start at 1. ids53Index1 reads 2130903334, and ids53Index8
	 * reads the last value, 2130904023, while position 0 holds 16843277.
	 */
	public static int ids53Index1 = 1;
	public static int ids73Index2 = 2;
	public static int ids87Index35 = 35;
	public static int ids53Index2 = 2;
	public static int ids73Index3 = 3;
	/**
	 * ids85 has 16 entries; ids85[ids85Index14] reads 2130903910, the value just before the last
	 * one, 2130903938.
	 */
	public static int ids85Index0;
	public static int ids87Index36 = 36;
	/**
	 * Defaults to 0, so it reads the first value of ids25, 16842804.
	 */
	public static int ids25Index0;
	public static int ids53Index3 = 3;
	public static int ids73Index4 = 4;
	public static int ids85Index1 = 1;
	public static int ids87Index37 = 37;
	public static int ids25Index2 = 2;
	public static int ids53Index4 = 4;
	public static int ids73Index5 = 5;
	public static int ids85Index2 = 2;
	public static int ids87Index38 = 38;
	public static int ids25Index3 = 3;
	public static int ids53Index5 = 5;
	public static int ids73Index6 = 6;
	public static int ids85Index3 = 3;
	public static int ids87Index39 = 39;
	public static int ids25Index4 = 4;
	public static int ids53Index6 = 6;
	public static int ids73Index7 = 7;
	public static int ids85Index4 = 4;
	public static int ids87Index40 = 40;
	public static int ids25Index5 = 5;
	/**
	 * ids35 begins with the same value that ids37 holds alone, so ids35[ids35Index0] and
	 * ids37[ids37Index0] both read 2130903127.
	 */
	public static int ids35Index0;
	public static int ids53Index7 = 7;
	public static int ids73Index8 = 8;
	public static int ids85Index5 = 5;
	public static int ids87Index41 = 41;
	public static int ids25Index6 = 6;
	public static int ids35Index1 = 1;
	public static int ids53Index8 = 8;
	public static int ids73Index9 = 9;
	public static int ids85Index6 = 6;
	public static int ids87Index42 = 42;
	public static int ids25Index7 = 7;
	public static int ids85Index7 = 7;
	public static int ids87Index43 = 43;
	public static int ids25Index8 = 8;
	public static int ids54Index0;
	public static int ids85Index8 = 8;
	public static int ids87Index44 = 44;
	public static int ids25Index9 = 9;
	public static int ids37Index0;
	public static int ids54Index1 = 1;
	public static int ids85Index9 = 9;
	public static int ids87Index45 = 45;
	/**
	 * ids11 has eight entries, named by positions 0 to 7; ids11[ids11Index7] reads 2130903855.
	 */
	public static int ids11Index0;
	public static int ids25Index10 = 10;
	public static int ids54Index2 = 2;
	public static int ids85Index10 = 10;
	public static int ids87Index46 = 46;
	public static int ids11Index1 = 1;
	public static int ids25Index11 = 11;
	public static int ids38Index0;
	public static int ids54Index3 = 3;
	/**
	 * ids77 has eight entries, named by positions 0 to 7, and ids77[ids77Index7] reads 2130903669.
	 */
	public static int ids77Index0;
	public static int ids85Index12 = 12;
	public static int ids87Index47 = 47;
	public static int ids11Index2 = 2;
	public static int ids25Index12 = 12;
	public static int ids38Index1 = 1;
	public static int ids54Index4 = 4;
	public static int ids77Index1 = 1;
	public static int ids85Index14 = 14;
	public static int ids87Index48 = 48;
	public static int ids11Index3 = 3;
	public static int ids25Index13 = 13;
	public static int ids54Index5 = 5;
	public static int ids77Index2 = 2;
	public static int ids87Index49 = 49;
	public static int ids11Index4 = 4;
	public static int ids25Index14 = 14;
	public static int ids54Index6 = 6;
	public static int ids77Index3 = 3;
	/**
	 * ids86 has a single element, so this zero-valued field reads 2130903936 and no other position
	 * is valid.
	 */
	public static int ids86Index0;
	public static int ids87Index50 = 50;
	public static int ids11Index5 = 5;
	public static int ids25Index15 = 15;
	public static int ids54Index7 = 7;
	public static int ids77Index4 = 4;
	public static int ids87Index51 = 51;
	public static int ids11Index6 = 6;
	public static int ids25Index16 = 16;
	public static int ids41Index0;
	public static int ids54Index8 = 8;
	public static int ids77Index5 = 5;
	/**
	 * Defaults to 0 and reads 16842766, the first of the 62 values in ids87.
	 */
	public static int ids87Index0;
	public static int ids87Index54 = 54;
	public static int ids11Index7 = 7;
	public static int ids25Index17 = 17;
	public static int ids41Index1 = 1;
	public static int ids54Index9 = 9;
	public static int ids77Index6 = 6;
	public static int ids87Index1 = 1;
	public static int ids87Index55 = 55;
	public static int ids25Index18 = 18;
	public static int ids41Index2 = 2;
	public static int ids77Index7 = 7;
	public static int ids87Index2 = 2;
	public static int ids87Index56 = 56;
	public static int ids25Index19 = 19;
	public static int ids87Index3 = 3;
	public static int ids87Index57 = 57;
	public static int ids13Index0;
	public static int ids25Index20 = 20;
	/**
	 * ids56 and ids57 are separate array objects with the same two values, so writing an element
	 * of one leaves the other unchanged; ids56[ids56Index1] and ids57[ids57Index1] both read
	 * 2130903997.
	 */
	public static int ids56Index0;
	public static int ids87Index4 = 4;
	public static int ids87Index58 = 58;
	public static int ids13Index1 = 1;
	public static int ids25Index21 = 21;
	public static int ids56Index1 = 1;
	public static int ids87Index5 = 5;
	public static int ids87Index59 = 59;
	public static int ids25Index22 = 22;
	public static int ids87Index6 = 6;
	public static int ids87Index60 = 60;
	public static int ids25Index23 = 23;
	public static int ids57Index0;
	public static int ids87Index7 = 7;
	/**
	 * 61 is one less than the length of ids87 (62), so this is the last valid position, and it
	 * reads 2130903867.
	 */
	public static int ids87Index61 = 61;
	public static int ids25Index24 = 24;
	public static int ids57Index1 = 1;
	public static int ids87Index8 = 8;
	/**
	 * ids1 holds 29 values, and no index field in this class names a position in it, so any caller
	 * must index it with its own numbers.
	 */
	public static int[] ids1 = {2130903109, 2130903116, 2130903117, 2130903258, 2130903259, 2130903260, 2130903261, 2130903262, 2130903263, 2130903331, 2130903355, 2130903356, 2130903382, 2130903472, 2130903478, 2130903505, 2130903506, 2130903509, 2130903522, 2130903537, 2130903646, 2130903701, 2130903750, 2130903769, 2130903770, 2130903861, 2130903864, 2130903958, 2130903968};
	/**
	 * This single value also opens ids32 and ids46, but all three are distinct arrays.
	 */
	public static int[] ids2 = {16842931};
	public static int[] ids3 = {16843071};
	/**
	 * ids4 has length 0: a loop over it runs zero times, and any indexed read, including at
	 * position 0, throws ArrayIndexOutOfBoundsException.
	 */
	public static int[] ids4 = new int[0];
	public static int[] ids5 = {2130903109, 2130903116, 2130903222, 2130903472, 2130903864, 2130903968};
	public static int[] ids6 = {2130903405, 2130903523};
	public static int[] ids7 = {16842994, 2130903166, 2130903167, 2130903635, 2130903636, 2130903698, 2130903819, 2130903821};
	/**
	 * Holds the same six values in the same order as ids79, yet it is a separate object, so an
	 * element written into one array does not appear in the other.
	 */
	public static int[] ids8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static int[] ids9 = {16842960, 16843161};
	public static int[] ids10 = {16843161, 16843849, 16843850, 16843851};
	public static int[] ids11 = {16842964, 16843919, 16844096, 2130903382, 2130903406, 2130903626, 2130903627, 2130903855};
	public static int[] ids12 = {2130903849, 2130903850, 2130903852, 2130903853};
	public static int[] ids13 = {2130903624, 2130903625};
	public static int[] ids14 = {16843033, 2130903840, 2130903956, 2130903957};
	public static int[] ids15 = {16843074, 2130903952, 2130903953, 2130903954};
	public static int[] ids16 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
	public static int[] ids17 = {16842804, 2130903103, 2130903104, 2130903105, 2130903106, 2130903107, 2130903364, 2130903365, 2130903366, 2130903367, 2130903369, 2130903370, 2130903371, 2130903372, 2130903430, 2130903452, 2130903461, 2130903560, 2130903629, 2130903910, 2130903938};
	/**
	 * The longest table here; it starts with two values below the 2130903040 run and then rises
	 * strictly to 2130904020.
	 */
	public static int[] ids18 = {16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903075, 2130903081, 2130903082, 2130903083, 2130903084, 2130903102, 2130903141, 2130903159, 2130903160, 2130903161, 2130903162, 2130903163, 2130903169, 2130903170, 2130903183, 2130903190, 2130903228, 2130903229, 2130903230, 2130903231, 2130903232, 2130903233, 2130903234, 2130903241, 2130903242, 2130903249, 2130903271, 2130903346, 2130903351, 2130903352, 2130903357, 2130903359, 2130903374, 2130903375, 2130903378, 2130903379, 2130903381, 2130903505, 2130903521, 2130903631, 2130903632, 2130903633, 2130903634, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903726, 2130903727, 2130903728, 2130903749, 2130903751, 2130903775, 2130903777, 2130903778, 2130903779, 2130903796, 2130903801, 2130903803, 2130903804, 2130903832, 2130903833, 2130903876, 2130903921, 2130903923, 2130903924, 2130903925, 2130903927, 2130903928, 2130903929, 2130903930, 2130903933, 2130903934, 2130903970, 2130903971, 2130903972, 2130903973, 2130904001, 2130904011, 2130904012, 2130904013, 2130904014, 2130904015, 2130904016, 2130904017, 2130904018, 2130904019, 2130904020};
	public static int[] ids19 = {2130903110, 2130903120, 2130903122, 2130903507, 2130903671, 2130903706, 2130904000};
	public static int[] ids20 = {2130903118, 2130903382, 2130903416, 2130903417, 2130903418, 2130903419, 2130903420, 2130903479, 2130903719, 2130903721, 2130903722};
	public static int[] ids21 = {2130903118, 2130903382, 2130903529, 2130903532, 2130903534, 2130903535, 2130903538, 2130903550, 2130903551, 2130903552, 2130903559, 2130903678};
	public static int[] ids22 = {16843840, 2130903118, 2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903135, 2130903136, 2130903137, 2130903467, 2130903806, 2130903809};
	public static int[] ids23 = {2130903088};
	public static int[] ids24 = {16843071, 16843072, 2130903173, 2130903174, 2130903175, 2130903177, 2130903178, 2130903179, 2130903264, 2130903265, 2130903266, 2130903267, 2130903268};
	/**
	 * Inserting a value into this array shifts every later entry up by one, so each ids25IndexK
	 * field at or after the insertion point would then read a different value unless it is raised
	 * by one too. Position 40 currently holds the last value, 2130903939.
	 */
	public static int[] ids25 = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903186, 2130903187, 2130903188, 2130903189, 2130903191, 2130903192, 2130903193, 2130903195, 2130903196, 2130903197, 2130903198, 2130903199, 2130903200, 2130903201, 2130903206, 2130903207, 2130903208, 2130903210, 2130903215, 2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903395, 2130903477, 2130903510, 2130903515, 2130903786, 2130903806, 2130903809, 2130903815, 2130903935, 2130903939};
	public static int[] ids26 = {2130903185, 2130903202, 2130903203, 2130903204, 2130903805, 2130903822, 2130903824};
	public static int[] ids27 = {2130903225, 2130903226, 2130903269, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903674, 2130903791, 2130903793, 2130903856, 2130903958, 2130903959, 2130903969};
	public static int[] ids28 = {2130903568, 2130903569};
	public static int[] ids29 = {16843173, 16843551, 16844359, 2130903089, 2130903556};
	public static int[] ids30 = {16843015, 2130903164, 2130903171, 2130903172};
	public static int[] ids31 = {2130903555, 2130903854};
	public static int[] ids32 = {16842931, 2130903565, 2130903566, 2130903567, 2130903612, 2130903621, 2130903622};
	public static int[] ids33 = {2130903098, 2130903099, 2130903123, 2130903227, 2130903368, 2130903466, 2130903831, 2130903942};
	public static int[] ids34 = {2130903382, 2130903414, 2130903477, 2130903815, 2130903820};
	/**
	 * Two entries: position 0 reads 2130903127 and position 1 reads 2130903128.
	 */
	public static int[] ids35 = {2130903127, 2130903128};
	public static int[] ids36 = {16842766, 2130903118, 2130903119, 2130903140, 2130903382, 2130903395, 2130903421, 2130903422, 2130903477, 2130903508, 2130903673, 2130903767, 2130903786, 2130903806, 2130903809, 2130903815, 2130903996};
	public static int[] ids37 = {2130903127};
	public static int[] ids38 = {2130903546, 2130903630};
	public static int[] ids39 = {2130903453, 2130903454, 2130903455, 2130903456, 2130903457, 2130903458, 2130903459};
	public static int[] ids40 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903451, 2130903460, 2130903461, 2130903462, 2130903994};
	public static int[] ids41 = {16843017, 16843264, 2130903463};
	public static int[] ids42 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
	public static int[] ids43 = {16843173, 16844052};
	public static int[] ids44 = {2130903719, 2130903721, 2130903722};
	public static int[] ids45 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903356, 2130903358, 2130903677, 2130903814};
	public static int[] ids46 = {16842931, 16842996, 16842997, 16843137};
	public static int[] ids47 = {16843436, 16843437};
	public static int[] ids48 = {2130903111, 2130903112, 2130903113, 2130903114};
	public static int[] ids49 = {2130903648, 2130903649, 2130903650, 2130903651, 2130903652};
	public static int[] ids50 = {16843296};
	/**
	 * 21 entries; the first six values are below 16844000, and every later value is in the
	 * 2130903000 range.
	 */
	public static int[] ids51 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903118, 2130903119, 2130903278, 2130903382, 2130903509, 2130903511, 2130903512, 2130903513, 2130903516, 2130903517, 2130903786, 2130903806, 2130903809, 2130903857, 2130903858};
	public static int[] ids52 = {2130903184, 2130903805, 2130903824};
	public static int[] ids53 = {16843277, 2130903334, 2130903335, 2130903336, 2130903337, 2130903776, 2130904021, 2130904022, 2130904023};
	public static int[] ids54 = {16843191, 16843192, 16843193, 16843194, 2130903530, 2130903539, 2130903540, 2130903547, 2130903548, 2130903552};
	public static int[] ids55 = {16843237, 2130903176, 2130903186, 2130903188, 2130903786, 2130903806, 2130903809, 2130903851, 2130903857, 2130903858};
	/**
	 * Same contents as ids57 on the next line; see the note on ids56Index0 about them being
	 * separate arrays.
	 */
	public static int[] ids56 = {2130903171, 2130903997};
	public static int[] ids57 = {2130903171, 2130903997};
	/**
	 * These two values are also the last two of ids22 and appear at positions 36 and 37 of ids25,
	 * so ids25[ids25Index36] and ids58[ids58Index0] both read 2130903806.
	 */
	public static int[] ids58 = {2130903806, 2130903809};
	public static int[] ids59 = {16844159, 2130903629};
	public static int[] ids60 = {16842804, 16844159, 2130903629};
	public static int[] ids61 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
	public static int[] ids62 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903073, 2130903090, 2130903257, 2130903516, 2130903517, 2130903707, 2130903813, 2130903975};
	public static int[] ids63 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903766, 2130903859};
	public static int[] ids64 = {16842964, 16842973, 16843039, 2130903382, 2130903471, 2130903529, 2130903531, 2130903533, 2130903534, 2130903535, 2130903536, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903549, 2130903552, 2130903678};
	public static int[] ids65 = {16843126, 16843465, 2130903716};
	public static int[] ids66 = {2130903848};
	public static int[] ids67 = {2130903999};
	public static int[] ids68 = {2130903718, 2130903724};
	public static int[] ids69 = {16842948, 16842987, 16842993, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903564, 2130903785, 2130903830, 2130903841};
	public static int[] ids70 = {2130903525};
	public static int[] ids71 = {2130903134};
	public static int[] ids72 = {16842970, 16843039, 16843296, 16843364, 2130903215, 2130903250, 2130903339, 2130903468, 2130903518, 2130903561, 2130903771, 2130903772, 2130903794, 2130903795, 2130903860, 2130903868, 2130904003};
	/**
	 * Ten strictly consecutive-looking ids with a step of two between 2130903277 and 2130903279;
	 * positions 0 to 9 are each named above.
	 */
	public static int[] ids73 = {2130903273, 2130903274, 2130903275, 2130903276, 2130903277, 2130903279, 2130903280, 2130903281, 2130903282, 2130903283};
	public static int[] ids74 = {2130903806, 2130903809, 2130903857, 2130903858};
	public static int[] ids75 = {16842788, 16843078, 16843486, 16843487, 2130903469, 2130903470, 2130903557, 2130903558, 2130903943, 2130903944, 2130903945, 2130903949, 2130903950, 2130903951, 2130903980, 2130903981, 2130903982, 2130903983};
	public static int[] ids76 = {2130903827, 2130903828, 2130903829};
	public static int[] ids77 = {16843039, 2130903072, 2130903094, 2130903115, 2130903118, 2130903119, 2130903382, 2130903669};
	public static int[] ids78 = {16842930, 16843126, 16843131, 16843362, 2130903750};
	/**
	 * Identical in content and order to ids8, kept as its own array object.
	 */
	public static int[] ids79 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
	public static int[] ids80 = {16843161};
	public static int[] ids81 = {16843044, 16843045, 16843074, 2130903818, 2130903838, 2130903872, 2130903873, 2130903877, 2130903946, 2130903947, 2130903948, 2130903979, 2130903984, 2130903985};
	public static int[] ids82 = {2130903997};
	public static int[] ids83 = {16842754, 16842994, 16843087};
	/**
	 * 25 entries, each named by one of ids84Index0 through ids84Index24.
	 */
	public static int[] ids84 = {2130903880, 2130903881, 2130903882, 2130903883, 2130903884, 2130903885, 2130903886, 2130903887, 2130903888, 2130903889, 2130903890, 2130903891, 2130903892, 2130903893, 2130903894, 2130903895, 2130903896, 2130903897, 2130903898, 2130903899, 2130903900, 2130903901, 2130903903, 2130903904, 2130903905};
	public static int[] ids85 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903452, 2130903461, 2130903910, 2130903938};
	public static int[] ids86 = {2130903936};
	/**
	 * 62 entries; positions 0 to 61 are named by the ids87IndexK fields, where K equals the
	 * position, so ids87[ids87Index3] reads 2130903146.
	 */
	public static int[] ids87 = {16842766, 16842906, 16843088, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903284, 2130903285, 2130903286, 2130903287, 2130903288, 2130903289, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903392, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903404, 2130903473, 2130903474, 2130903475, 2130903476, 2130903480, 2130903481, 2130903482, 2130903483, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903744, 2130903745, 2130903746, 2130903763, 2130903764, 2130903765, 2130903806, 2130903809, 2130903843, 2130903844, 2130903845, 2130903846, 2130903847, 2130903865, 2130903866, 2130903867};
	/**
	 * Three entries, each with its own field: ids88Index0, ids88Index1 and ids88Index2 read
	 * 16842804, 2130903393 and 2130903394.
	 */
	public static int[] ids88 = {16842804, 2130903393, 2130903394};
	public static int[] ids89 = {16842927, 16843072, 2130903165, 2130903223, 2130903224, 2130903258, 2130903259, 2130903260, 2130903261, 2130903262, 2130903263, 2130903646, 2130903647, 2130903670, 2130903678, 2130903699, 2130903700, 2130903750, 2130903861, 2130903862, 2130903863, 2130903958, 2130903960, 2130903961, 2130903962, 2130903963, 2130903964, 2130903965, 2130903966, 2130903967};
	public static int[] ids90 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903118};
	public static int[] ids91 = {16842752, 16842970, 2130903720, 2130903723, 2130903940};
	public static int[] ids92 = {16842964, 2130903118, 2130903119};
	public static int[] ids93 = {16842948};
	/**
	 * Three values, with no index field in this class naming a position in this array.
	 */
	public static int[] ids94 = {16842960, 16842994, 16842995};
}
