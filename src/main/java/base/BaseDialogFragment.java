/*
 * Sends loading and dismiss requests from a dialog fragment to its host activity when that
 * activity implements BaseViewListener.
 */
package base;

import androidx.fragment.app.DialogFragment;

import app.base.BaseViewListener;

/**
 * Base of the app's dialog fragments: the loading and alert dialogs belong to the hosting
 * activity, so these calls reach it while the dialog is attached.
 */
public class BaseDialogFragment extends DialogFragment {

    public void showLoadingDialog() {
        // When the dialog is detached, getActivity is null and the instanceof check fails, so
        // nothing is shown and nothing throws.
        if (getActivity() instanceof BaseViewListener) {
            ((BaseViewListener) getActivity()).showLoadingDialog();
        }
    }

    public void dismissDialogs() {
        if (getActivity() instanceof BaseViewListener) {
            ((BaseViewListener) getActivity()).dismissDialogs();
        }
    }
}
