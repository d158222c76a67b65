package listeners;

import android.view.View;

import com.ixravel.auth.views.SignInFragment;

/**
 * One click listener for several screens; kind picks the action and what target is cast to:
 * 4 the sign-in tab's Google button.
 */
public final class IndexedClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                SignInFragment fragment = (SignInFragment) target;
                fragment.shouldAnimate = true;
                if (fragment.listener != null) {
                    fragment.listener.onSignUp();
                }
                return;
            }
            case 21:
                // The menu's popup: its action button closes it and hands its action on.
                com.ixravel.popup.PopupFragment.handleActionClick((com.ixravel.popup.PopupFragment) target, view);
                return;
            default:
                throw new IllegalStateException("No click action of kind " + kind);
        }
    }
}
