/*
 * Lifecycle step that, when dispatched, calls onCreate with the saved Bundle on the delegate
 * behind a LifecycleFragment; stage 1 places it between InflateTask and CreateViewTask.
 */
package app.lifecycle;

import android.os.Bundle;

public final class CreateTask implements LifecycleHook {
   public final LifecycleFragment wrapper;
   public final Bundle savedState;

   public CreateTask(LifecycleFragment wrapper, Bundle savedState) {
      this.wrapper = wrapper;
      this.savedState = savedState;
   }

   @Override
   public int getStage() {
      return 1;
   }

   @Override
   public void dispatch() {
      LifecycleFragment.getDelegate(this.wrapper).onCreate(this.savedState);
   }
}
