package random.holder;

import java.security.SecureRandom;
import java.util.Random;

/**
 * One SecureRandom per thread for SecureRandomHolder.
 */
final class RandomStorage extends ThreadLocal<Random> {
   @Override
   protected Random initialValue() {
      return new SecureRandom();
   }
}
