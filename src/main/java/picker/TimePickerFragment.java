/*
 * Rebuilt from the same arguments whenever the fragment needs its dialog, including after
 * recreation.
 */
package picker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.fragment.app.DialogFragment;

/**
 * A time picker that opens at the arguments "initial_hour" and "initial_minute" and hands the
 * chosen time to its activity, which must be a TimePickerDialog.OnTimeSetListener.
 */
public class TimePickerFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no Bundle was set; a Bundle missing a
        // key gives 0, so the picker opens at 00:00.
        Bundle args = requireArguments();
        // A host that is not an OnTimeSetListener throws ClassCastException here.
        return new TimePickerDialog(getActivity(), (TimePickerDialog.OnTimeSetListener) getActivity(),
                args.getInt("initial_hour"), args.getInt("initial_minute"), DateFormat.is24HourFormat(getActivity()));
    }
}
