/*
 * Runnable that runs one of two NewMenuFragment steps chosen by type. Type 0 shows the menu layout
 * and then loads the menu categories, in that order. Any other type calls setupViews. A null
 * fragment makes checkNotNullParameter throw first.
 */
package app.home;

import com.ixravel.newmenu.views.NewMenuFragment;

public final class MenuFragmentSetupTask implements Runnable {

    public final int type;
    public final NewMenuFragment fragment;

    /**
     * Arguments are fragment then type.
     */
    public MenuFragmentSetupTask(NewMenuFragment newMenuFragment, int i) {
        this.type = i;
        this.fragment = newMenuFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                final NewMenuFragment fragment = this.fragment;
                int i = NewMenuFragment.NO_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showMenuLayout();
                fragment.loadMenuCategories();
                return;
            }
            default: {
                NewMenuFragment fragment = this.fragment;
                int i = NewMenuFragment.NO_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.setupViews();
                return;
            }
        }
    }
}
