/*
 * Runs one deferred action on target, chosen by kind. Kind 12 casts target to PreMadeStep1Activity
 * and opens its bottom panel.
 */
package app.ui.tasks;

import com.ixravel.subscription.premade.views.PreMadeStep1Activity;

/**
 * A delayed step posted by a screen's click; kind picks what runs and what target is:
 * 12 the plan screen's bottom panel opening once the address list has been asked for.
 */
public final class LocaleManager implements Runnable {

    public final Object target;
    public final int kind;

    public LocaleManager(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((PreMadeStep1Activity) target).showBottomPanel();
                return;
            default:
                // Any other kind throws, so the kind given to the constructor must match a case
                // here, and target must have the type that case casts to.
                throw new IllegalStateException("No step of kind " + kind);
        }
    }
}
