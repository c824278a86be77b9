package random.holder;

import java.util.Random;

/**
 * A RandomSource that draws from the java.util.Random its subclass supplies.
 */
public abstract class PlatformRandom extends RandomSource {
   public abstract Random random();

   @Override
   public int nextInt() {
      return random().nextInt();
   }
}
