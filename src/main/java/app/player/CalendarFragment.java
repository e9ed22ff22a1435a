/*
 * Shows data in a vertical RecyclerView that is prepared here and left to BackgroundTask, which
 * receives this fragment. The task starts from onCreateView and again on every onResume. dayName
 * turns a day number into a localized weekday name.
 */
package app.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import tasks.BackgroundTask;

public class CalendarFragment extends Fragment {

    public RecyclerView recyclerView;

    public ProgressBar progressBar;

    public CalendarFragment() { }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calendar, container, false);

        recyclerView = rootView.findViewById(R.id.rvFullMonthData);
        progressBar = rootView.findViewById(R.id.progressBar);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // onResume also runs after onCreateView, so a first display executes two tasks.
        BackgroundTask yourAsyncTask = new BackgroundTask(this);
        yourAsyncTask.execute();

        return rootView;
    }

    /**
     * Maps 1 to Sunday through 7 to Saturday, the numbering java.util.Calendar uses for
     * DAY_OF_WEEK; any other value throws ArrayIndexOutOfBoundsException. Names come from the
     * fragment's string resources.
     */
    public static String dayName(CalendarFragment fragment, int day) {
        String[] dayNames = new String[] {fragment.getString(R.string.SUNDAY), fragment.getString(R.string.MONDAY), fragment.getString(R.string.TUESDAY), fragment.getString(R.string.WEDNESDAY), fragment.getString(R.string.THURSDAY), fragment.getString(R.string.FRIDAY), fragment.getString(R.string.SATURDAY)};
        return dayNames[day - 1];
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new BackgroundTask is created, because an AsyncTask can execute only once. This runs
        // again each time the fragment resumes.
        BackgroundTask yourAsyncTask = new BackgroundTask(this);
        yourAsyncTask.execute();
    }
}
