/*
 * Runnable whose type field picks one of three jobs on a shared target object and int value. Type
 * 0 takes a NewMenuFragment and schedules a type 1 task for the same position on the main looper
 * 250 ms later. Type 1 smooth-scrolls the menu list to that position and selects the tab with the
 * same index. Any other type treats the target as a SideSheetBehavior and the value as the state
 * to set.
 */
package app.home;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.ixravel.newmenu.views.NewMenuFragment;

import app.binding.NewMenuBinding;
import app.ui.ScrollUtils;

public final class MenuDispatchTask implements Runnable {

    public final int type;
    public final int value;
    public final Object target;

    /**
     * The argument order is target, value, type, which differs from the field order. For example,
     * new MenuDispatchTask(fragment, 3, 1) scrolls to position 3.
     */
    public MenuDispatchTask(Object obj, int i, int i2) {
        this.type = i2;
        this.target = obj;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                NewMenuFragment fragment = (NewMenuFragment) this.target;
                int position = this.value;
                int i = NewMenuFragment.NO_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The scroll therefore runs on the main thread at least 250 ms after this run, not
                // inside it.
                new Handler(Looper.getMainLooper()).postDelayed(new MenuDispatchTask(fragment, position, 1), 250);
                return;
            }
            case 1: {
                NewMenuFragment fragment = (NewMenuFragment) this.target;
                int position = this.value;
                int i = NewMenuFragment.NO_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                NewMenuBinding newMenuBinding = fragment.binding;
                if (newMenuBinding != null) {
                    RecyclerView recyclerView = newMenuBinding.menuRecyclerView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.menuRecyclerView");
                    // A null binding at either read throws UninitializedPropertyAccessException
                    // naming binding, and in the second case the scroll has already been
                    // requested.
                    ScrollUtils.smoothScrollTo(recyclerView, position);
                    NewMenuBinding newMenuBinding2 = fragment.binding;
                    if (newMenuBinding2 != null) {
                        TabLayout tabLayout = newMenuBinding2.tabLayout;
                        // The same position indexes both the list and the tabs, and passing true
                        // for updateIndicator moves the tab indicator as well.
                        tabLayout.selectTab(tabLayout.getTabAt(position), true);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                int state = this.value;
                // The sheet settles to the state; with its view gone only the state is kept.
                behavior.setState(state);
                return;
            }
        }
    }
}
