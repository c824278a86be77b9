/*
 * Exposes a shared RandomSource, taken once at class load from the platform implementations.
 * DEFAULT is a serializable wrapper whose nextInt forwards each call to it.
 */
package random.holder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import platform.PlatformImplementations;

import java.io.Serializable;

public abstract class RandomSource {
   /**
    * DEFAULT is built before provider is set. This works because nextInt reads the provider at
    * call time.
    */
   public static final DefaultRandomSource DEFAULT = new DefaultRandomSource(null);
   private static final RandomSource provider = PlatformImplementations.IMPLEMENTATIONS.defaultPlatformRandom();

   public static final RandomSource getInstance() {
      return provider;
   }

   public abstract int nextInt();

   public static final class DefaultRandomSource extends RandomSource implements Serializable {
      private DefaultRandomSource() {}

      /**
       * The marker is unused; this just runs the private constructor.
       */
      public DefaultRandomSource(DefaultConstructorMarker marker) {
         this();
      }

      @Override
      public int nextInt() {
         return getInstance().nextInt();
      }
   }
}
