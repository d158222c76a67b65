/*
 * Click listener that ignores every click. Its two shared instances, built with types 0 and 1, can
 * be reused wherever a listener that does nothing is needed.
 */
package app.ui.main;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {

    public static final PlaceholderClickListener noOpInstance = new PlaceholderClickListener(0);
    public static final PlaceholderClickListener fragmentInstance = new PlaceholderClickListener(1);

    public final int type;

    public PlaceholderClickListener(int type) {
        this.type = type;
    }

    // Both variants only consume the click and do nothing else.
    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                return;
            default:
                return;
        }
    }
}
