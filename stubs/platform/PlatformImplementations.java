package platform;

import random.holder.RandomSource;
import random.holder.SecureRandomHolder;

/**
 * Stand-in for the platform hook of the Kotlin standard library that random.holder was copied
 * from: it hands out the platform's default random source.
 */
public class PlatformImplementations {
   public static final PlatformImplementations IMPLEMENTATIONS = new PlatformImplementations();

   public RandomSource defaultPlatformRandom() {
      return new SecureRandomHolder();
   }
}
