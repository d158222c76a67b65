/*
 * Kotlin one-argument function that takes a BaseActivity and posts a MenuAppBarHeightUpdater for
 * the stored fragment to that activity's UI thread, so the app-bar resize runs there whichever
 * thread calls invoke; it returns Unit.
 */
package app.home;

import com.ixravel.base.BaseActivity;
import com.ixravel.newmenu.views.NewMenuFragment;

public final class MenuActivityLayoutAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final NewMenuFragment fragment;

    public MenuActivityLayoutAction(NewMenuFragment newMenuFragment) {
        super(1);
        this.fragment = newMenuFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        BaseActivity baseActivity = (BaseActivity) obj;
        baseActivity.runOnUiThread(new MenuAppBarHeightUpdater(baseActivity, this.fragment));
        return kotlin.Unit.INSTANCE;
    }
}
