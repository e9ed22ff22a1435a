/*
 * Lifecycle step with stage 2 that asks the LifecycleFragment's delegate for its view and places
 * that view into a FrameLayout.
 */
package app.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class CreateViewTask implements LifecycleHook {
   public final LifecycleFragment wrapper;
   public final FrameLayout container;
   public final LayoutInflater inflater;
   public final ViewGroup parent;
   public final Bundle savedState;

   public CreateViewTask(LifecycleFragment wrapper, FrameLayout container, LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
      this.wrapper = wrapper;
      this.container = container;
      this.inflater = inflater;
      this.parent = parent;
      this.savedState = savedState;
   }

   @Override
   public int getStage() {
      return 2;
   }

   @Override
   public void dispatch() {
      // Clearing first keeps just one delegate view in the container if this step is dispatched
      // more than once; the view from onCreateView then becomes the only child.
      this.container.removeAllViews();
      this.container.addView(LifecycleFragment.getDelegate(this.wrapper).onCreateView(this.inflater, this.parent, this.savedState));
   }
}
