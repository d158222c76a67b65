/*
 * Keyboard action listener for the feedback comment field. The done action hides the keyboard
 * through the activity and consumes the event; any other action returns false, so the default
 * handling still runs.
 */
package app.feedback;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixravel.base.BaseActivity;
import com.ixravel.feedback.FeedbackActivity;

/**
 * The comment field's keyboard action: "done" closes the keyboard.
 */
public final class FeedbackEditorActionListener implements TextView.OnEditorActionListener {
    public final FeedbackActivity activity;

    public FeedbackEditorActionListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            BaseActivity.hideKeyboard(activity);
            return true;
        }
        return false;
    }
}
