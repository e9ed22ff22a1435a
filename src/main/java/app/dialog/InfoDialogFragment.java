/*
 * A DialogFragment whose view comes from dialog_info. onCreateView fills the two texts from the
 * arguments and wires the feedback and close buttons.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalteria.autoazanalarm.R;

import app.player.MultiActionClickListener;

/**
 * A dialog with the title and message of its arguments "title" and "message", a button that
 * writes feedback to the developer by e-mail and a button that closes it.
 */
public class InfoDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_info, container, false);
        ((TextView) view.findViewById(R.id.infoTitle)).setText(requireArguments().getString("title"));
        ((TextView) view.findViewById(R.id.infoMessage)).setText(requireArguments().getString("message"));
        view.findViewById(R.id.btnInfoFeedback).setOnClickListener(new MultiActionClickListener(2, this));
        view.findViewById(R.id.btnInfoClose).setOnClickListener(closed -> dismiss());
        return view;
    }
}
