/*
 * Builds a plain AlertDialog each time the DialogFragment needs one, with the app name as its
 * title and a text resource as its message.
 */
package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brinodor.haibundaapps.R;

/**
 * The profile's "about" dialog: the app's name and what it offers.
 */
public final class AboutDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null listener still closes the dialog when OK is tapped.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.HAIBUNDA_ABOUT_TEXT)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
