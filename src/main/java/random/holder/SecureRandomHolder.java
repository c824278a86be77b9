/*
 * Returns the Random held by a RandomStorage, and throws a NullPointerException if the storage
 * yields null.
 */
package random.holder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class SecureRandomHolder extends PlatformRandom {
  private final RandomStorage storage = new RandomStorage();

  @Override
  public Random random() {
    Object value = this.storage.get();
    Intrinsics.checkNotNullExpressionValue(value, "implStorage.get()");
    return (Random)value;
  }
}
