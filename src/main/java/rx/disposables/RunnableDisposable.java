/*
 * A Disposable whose dispose hands the stored Runnable to runAction, at most once.
 */
package rx.disposables;

final class RunnableDisposable extends AbstractDisposable {
   RunnableDisposable(Runnable run) {
      super(run);
   }

   @Override
   protected void onDispose(Object value) {
      this.runAction((Runnable) value);
   }

   protected void runAction(Runnable run) {
      run.run();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RunnableDisposable(disposed=");
      builder.append(this.isDisposed());
      builder.append(", ");
      // After dispose, get() is null, so this prints "null".
      builder.append(String.valueOf(this.get()));
      builder.append(")");
      return builder.toString();
   }
}
