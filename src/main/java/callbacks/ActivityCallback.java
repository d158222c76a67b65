/*
 * Stores an owner and a kind for whichever screen built it. As an RxJava Consumer, its accept
 * ignores every event, so a subscription using it takes events in with no effect.
 */
package callbacks;

import com.ixravel.account.adapters.AccountDeleteSavedCardsAdapter;

import io.reactivex.functions.Consumer;

/**
 * A screen's callback chosen by kind; owner is the screen. As the delete listener of the saved
 * cards list its owner is the edit-profile screen (DeleteCardClickListener reaches it through
 * owner); kind 8 follows the tracker's events for the account screen, which takes no action on
 * them.
 */
public final class ActivityCallback implements Consumer<Object>, AccountDeleteSavedCardsAdapter.DeleteCardListener {

    public final Object owner;
    public final int kind;

    public ActivityCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
    }
}
