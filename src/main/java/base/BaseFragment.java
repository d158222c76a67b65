/*
 * Sends loading and dismiss requests from a fragment to its host activity. It also gives
 * subclasses an update hook that does nothing unless overridden.
 */
package base;

import androidx.fragment.app.Fragment;

import app.base.BaseViewListener;

/**
 * Base of the app's fragments: the loading and alert dialogs belong to the hosting activity,
 * so these calls reach it while the fragment is attached.
 */
public class BaseFragment extends Fragment {

    public void showLoadingDialog() {
        // The instanceof check also handles a null activity, so calling this on a detached
        // fragment does nothing.
        if (getActivity() instanceof BaseViewListener) {
            ((BaseViewListener) getActivity()).showLoadingDialog();
        }
    }

    /**
     * Brings the screen's views up to date with the app's state; screens that show such state
     * override it.
     */
    public void update() {
    }

    /**
     * Like showLoadingDialog, this call is silently dropped while no BaseViewListener activity is
     * attached.
     */
    public void dismissDialogs() {
        if (getActivity() instanceof BaseViewListener) {
            ((BaseViewListener) getActivity()).dismissDialogs();
        }
    }
}
