/*
 * Holds one non-null value in an AtomicReference, where null means disposed. Disposing swaps in
 * null and passes the old value to onDispose.
 */
package rx.disposables;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

abstract class AbstractDisposable extends AtomicReference implements Disposable {
   AbstractDisposable(Object value) {
      super(io.reactivex.internal.functions.ObjectHelper.requireNonNull(value, "value is null"));
   }

   protected abstract void onDispose(Object value);

   @Override
   public final void dispose() {
      if(this.get() != null) {
         // getAndSet lets only one of several racing callers get the value, so onDispose runs at
         // most once.
         Object value = this.getAndSet(null);
         if(value != null) {
            this.onDispose(value);
         }
      }

   }

   public final boolean isDisposed() {
      return this.get() == null;
   }
}
