/*
 * Fragment-style callbacks behind a LifecycleFragment; InflateTask, CreateTask and CreateViewTask
 * call onInflate, onCreate and onCreateView on it.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface LifecycleDelegate {
   View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

   void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState);

   void onCreate(Bundle savedInstanceState);

   void onStart();

   void onResume();

   void onPause();

   void onStop();

   void onDestroyView();

   void onDestroy();

   void onSaveInstanceState(Bundle outState);

   void onLowMemory();
}
