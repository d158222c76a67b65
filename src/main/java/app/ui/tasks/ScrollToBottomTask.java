/*
 * Scrolls a dialog's mainScroll to its bottom. target is cast to CarMakerDialog whatever value
 * kind holds.
 */
package app.ui.tasks;

import android.view.View;

import com.ixravel.curbside.dialog.CarMakerDialog;

/**
 * Posted after views below the visible part were shown, so they are laid out first; kind 7: the
 * car maker dialog scrolls to its typed-maker entry.
 */
public final class ScrollToBottomTask implements Runnable {
    public final Object target;
    public final int kind;

    public ScrollToBottomTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        CarMakerDialog dialog = (CarMakerDialog) target;
        // FOCUS_DOWN makes fullScroll jump to the end of the content. Running this after layout
        // means the newly shown views' heights are counted.
        dialog.mainScroll.fullScroll(View.FOCUS_DOWN);
    }
}
