/*
 * Holds int arrays of attribute ids together with int indices into some of them. Fields without an
 * initializer start at 0.
 */
package styleable;

public abstract class StyleableIds {
   /**
    * Starts at 0. The six color indices, 0 to 5, cover the six entries of colorAttrs.
    */
   public static int colorFirst;
   public static int colorSecond = 1;
   public static int colorThird = 2;
   public static int colorFourth = 3;
   public static int colorFifth = 4;
   public static int colorSixth = 5;
   /**
    * Starts at 0. Indices 0 and 1 match the two entries of touchAttrs.
    */
   public static int touchFirst;
   public static int touchSecond = 1;
   /**
    * Starts at 0. Indices 0 to 3 match the four entries of trackAttrs.
    */
   public static int trackFirst;
   public static int trackSecond = 1;
   public static int trackThird = 2;
   public static int trackFourth = 3;
   /**
    * colorAttrs and imageAttrs hold the same six numbers but are separate arrays, so writing into
    * one leaves the other unchanged.
    */
   public static int[] colorAttrs = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   public static int[] touchAttrs = new int[]{16842960, 16843161};
   public static int[] trackAttrs = new int[]{16843161, 16843849, 16843850, 16843851};
   /**
    * This array and those below have no index fields here, and each lists its numbers in ascending
    * order.
    */
   public static int[] sliderAttrs = new int[]{16843173, 16843551, 16844359, 2130903089, 2130903556};
   public static int[] chipAttrs = new int[]{2130903453, 2130903454, 2130903455, 2130903456, 2130903457, 2130903458, 2130903459};
   public static int[] cardAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903451, 2130903460, 2130903461, 2130903462, 2130903994};
   public static int[] textAttrs = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
   public static int[] iconAttrs = new int[]{16843173, 16844052};
   public static int[] imageAttrs = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   public static int[] labelAttrs = new int[]{16843161};
}
