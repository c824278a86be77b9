/*
 * Gathers Disposables in a set so they can be disposed together. Once disposed, it disposes any
 * newcomer at once instead of keeping it. Each method checks the volatile flag without a lock and
 * then again inside synchronized(this) before touching the set.
 */
package rx.disposables;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.OpenHashSet;

public final class CompositeDisposable implements Disposable, io.reactivex.internal.disposables.DisposableContainer {
   OpenHashSet resources;
   /**
    * Volatile, so the unlocked first check sees a dispose that happened on another thread.
    */
   volatile boolean disposed;

   @Override
   public void dispose() {
      if (!this.disposed) {
         OpenHashSet set;
         synchronized (this) {
            // A second check under the lock, because another thread may have disposed between the
            // first check and here.
            if (this.disposed) {
               return;
            }

            this.disposed = true;
            set = this.resources;
            this.resources = null;
         }

         // The set is taken out under the lock, but its members are disposed after the lock is
         // released.
         this.disposeResources(set);
      }
   }

   @Override
   public boolean add(Disposable disposable) {
      io.reactivex.internal.functions.ObjectHelper.requireNonNull(disposable, "d is null");
      if (!this.disposed) {
         synchronized (this) {
            if (!this.disposed) {
               OpenHashSet current = this.resources;
               Object set = current;
               // The set is created on the first add.
               if (current == null) {
                  set = new OpenHashSet();
                  this.resources = (OpenHashSet) set;
               }

               ((OpenHashSet) set).add(disposable);
               return true;
            }
         }
      }

      // Reached only when already disposed: the item is disposed and false reports that it was not
      // kept.
      disposable.dispose();
      return false;
   }

   @Override
   public boolean remove(Disposable disposable) {
      // delete only takes the item out; remove also disposes it, but only if it was present.
      if (this.delete(disposable)) {
         disposable.dispose();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean delete(Disposable disposable) {
      io.reactivex.internal.functions.ObjectHelper.requireNonNull(disposable, "Disposable item is null");
      if (this.disposed) {
         return false;
      } else {
         boolean removed;
         synchronized (this) {
            if (this.disposed) {
               removed = false;
               return removed;
            }

            OpenHashSet set = this.resources;
            if (set != null && set.remove(disposable)) {
               removed = true;
               return removed;
            }

            removed = false;
         }

         return removed;
      }
   }

   void disposeResources(OpenHashSet set) {
      if (set != null) {
         Object[] keys = set.keys();
         ArrayList errors = null;

         for(Object item : keys) {
            // instanceof is false for null, so empty entries are skipped.
            if (item instanceof Disposable) {
               try {
                  ((Disposable)item).dispose();
               } catch (Throwable ex) {
                  // throwIfFatal rethrows fatal errors at once, so later members are not disposed.
                  // Other errors are collected and the loop goes on.
                  io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                  if (errors == null) {
                     errors = new ArrayList();
                  }

                  errors.add(ex);
               }
            }
         }

         if (errors != null) {
            // Two or more errors become one CompositeException. A single error goes through
            // wrapOrThrow, which lets a checked exception leave this method.
            if (errors.size() != 1) {
               throw new io.reactivex.exceptions.CompositeException(errors);
            }

            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow((Throwable)errors.get(0));
         }
      }

   }

   public boolean isDisposed() {
      return this.disposed;
   }
}
