/*
 * Sends loading and dismiss requests from a bottom sheet to its host activity when that activity
 * implements BaseViewListener.
 */
package base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.base.BaseViewListener;

/**
 * Base of the app's bottom sheets: the loading and alert dialogs belong to the hosting
 * activity, so these calls reach it while the sheet is attached.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    public void showLoadingDialog() {
        // getActivity is null once the sheet is detached, and instanceof is false for null, so the
        // call is then dropped without error.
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
