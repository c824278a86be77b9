package rx.disposables;

public abstract class Disposables {
   public static Disposable fromRunnable(Runnable run) {
      functions.ObjectHelper.requireNonNull(run, "run is null");
      return new RunnableDisposable(run);
   }

   /**
    * Returns a shared instance instead of creating a new one.
    */
   public static Disposable disposed() {
      return internal.EmptyDisposable.INSTANCE;
   }
}
