/*
 * fromRunnable wraps a non-null Runnable so that disposing runs it at most once. disposed returns
 * the shared EmptyDisposable.
 */
package rx.disposables;

import io.reactivex.disposables.Disposable;

public abstract class Disposables {
   public static Disposable fromRunnable(Runnable run) {
      io.reactivex.internal.functions.ObjectHelper.requireNonNull(run, "run is null");
      return new RunnableDisposable(run);
   }

   public static Disposable disposed() {
      return io.reactivex.internal.disposables.EmptyDisposable.INSTANCE;
   }
}
