/*
 * Responds to a new segment in a modifier selector on the menu item screen by resetting that
 * item's modifier toggles and then selecting a size by modifier id through the fragment's
 * presenter. All the state lives on the fragment: isCartLocked gates the whole handler,
 * selectedPosition and isLoaded decide whether toggles are reset, and selectedModifierId records
 * the chosen item. For Arabic, segment positions are mirrored when the item has two or three
 * modifier items.
 */
package menu;

import androidx.activity.f;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.core.LanguageManager;
import app.menu.MenuPresenter;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import helper.ModifierHelper;

public final class ModifierSelectionListener implements SegmentedButtonGroup.OnPositionChangedListener {
    public final MenuItemFragment fragment;

    public final MenuItem menuItem;

    public ModifierSelectionListener(MenuItemFragment menuItemFragment, MenuItem menuItem) {
        this.fragment = menuItemFragment;
        this.menuItem = menuItem;
    }

    @Override
    public final void onPositionChanged(int i) {

        MenuItemFragment this$0 = this.fragment;
        MenuItem menuItem = this.menuItem;
        int i3 = MenuItemFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "$menuItem");
        // Unless the fragment's isCartLocked flag is set, the tap changes no state at all.
        if (this$0.isCartLocked) {
            boolean z = false;
            // isLoaded becomes true only when the tapped segment differs from selectedPosition, so
            // tapping the current segment again skips the reset below but still reselects the
            // size. For example, with selectedPosition 1, tapping 2 gives true and tapping 1 gives
            // false.
            if (this$0.selectedPosition != i) {
                z = true;
            }
            this$0.isLoaded = z;
            this$0.selectedPosition = i;
            for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                // indexOf returns the first equal group, so two equal groups would both report the
                // first group's index.
                int indexOf = menuItem.getModifierGroups().indexOf(modifierGroup);
                int i5 = 0;
                if (this$0.isLoaded) {
                    // Groups with minimum 1 and at least one item take the second branch. Every
                    // other group takes this one, where an empty group makes no calls.
                    if (modifierGroup.getAttributes().getMinimum() != 1 || !(modifierGroup.getModifierItems().size() >= 1)) {
                        int size = modifierGroup.getModifierItems().size();
                        while (i5 < size) {
                            MenuPresenter menuPresenter = this$0.menuPresenter;
                            if (menuPresenter != null) {
                                // Each item in the group is reported as deselected, with its own
                                // index and item.
                                menuPresenter.onModifierItemToggled(false, indexOf, modifierGroup, i5, (ModifierItem) modifierGroup.getModifierItems().get(i5));
                                i5++;
                            } else {
                                // A presenter that has not yet been assigned throws an
                                // uninitialized-property error rather than being skipped.
                                Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                                throw null;
                            }
                        }
                    } else {
                        // Makes one deselect call per index, the same number as the branch above.
                        int size2 = modifierGroup.getModifierItems().size();
                        while (i5 < size2) {
                            MenuPresenter menuPresenter2 = this$0.menuPresenter;
                            if (menuPresenter2 != null) {
                                menuPresenter2.onModifierItemToggled(false, indexOf, modifierGroup, i5, (ModifierItem) modifierGroup.getModifierItems().get(0));
                                i5++;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                                throw null;
                            }
                        }
                    }

                    // Then re-selects as many leading items as the group has defaults, pairing
                    // index i6 with the item at that index, after all the deselects. The group
                    // must have at least as many items as defaults, or get throws.
                    int size3 = modifierGroup.getDefaultModifiers().size();
                    for (int i6 = 0; i6 < size3; i6++) {
                        MenuPresenter menuPresenter3 = this$0.menuPresenter;
                        if (menuPresenter3 != null) {
                            menuPresenter3.onModifierItemToggled(true, indexOf, modifierGroup, i6, (ModifierItem) modifierGroup.getModifierItems().get(i6));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                            throw null;
                        }
                    }
                }
            }
            // Cleared after the loop, so isLoaded is true only while the reset runs.
            this$0.isLoaded = false;
            // The adapter is refreshed on every locked tap, even when no toggles were reset; a
            // null adapter is skipped.
            RecyclerView.Adapter<?> fVar = this$0.selectionAdapter;
            if (fVar != null) {
                fVar.notifyDataSetChanged();
            }
            // Outside Arabic, the segment position is used directly for both the stored id and
            // selectSize.
            if (!LanguageManager.getInstance().isArabic()) {
                // selectedModifierId is stored before selectSize is called, so the fragment
                // already holds the new id when the presenter runs.
                this$0.selectedModifierId = ((ModifierItem) f.b(menuItem, i)).getId();
                MenuPresenter menuPresenter4 = this$0.menuPresenter;
                if (menuPresenter4 != null) {
                    menuPresenter4.selectSize(((ModifierItem) f.b(menuItem, i)).getId());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                    throw null;
                }
            } else if (ModifierHelper.getModifierItemCount(menuItem) > 1) {
                // Right-to-left layouts list the segments in reverse order.
                if (ModifierHelper.getModifierItemCount(menuItem) == 2) {
                    // With two segments, position 0 selects item 1 and position 1 selects item 0;
                    // any other position returns without selecting anything.
                    if (i == 0) {
                        this$0.selectedModifierId = ((ModifierItem) f.b(menuItem, 1)).getId();
                        MenuPresenter menuPresenter5 = this$0.menuPresenter;
                        if (menuPresenter5 != null) {
                            menuPresenter5.selectSize(((ModifierItem) f.b(menuItem, 1)).getId());
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                            throw null;
                        }
                    } else if (i == 1) {
                        this$0.selectedModifierId = ((ModifierItem) f.b(menuItem, 0)).getId();
                        MenuPresenter menuPresenter6 = this$0.menuPresenter;
                        if (menuPresenter6 != null) {
                            menuPresenter6.selectSize(((ModifierItem) f.b(menuItem, 0)).getId());
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else if (ModifierHelper.getModifierItemCount(menuItem) != 3) {
                    // Arabic items with a count other than 2 or 3 end here without storing an id
                    // or selecting a size.
                    return;
                } else {
                    // With three segments the mapping is 0 to 2, 1 to 1 and 2 to 0; for example,
                    // position 0 picks item 2.
                    if (i == 0) {
                        this$0.selectedModifierId = ((ModifierItem) f.b(menuItem, 2)).getId();
                        MenuPresenter menuPresenter7 = this$0.menuPresenter;
                        if (menuPresenter7 != null) {
                            menuPresenter7.selectSize(((ModifierItem) f.b(menuItem, 2)).getId());
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                            throw null;
                        }
                    } else if (i == 1) {
                        this$0.selectedModifierId = ((ModifierItem) f.b(menuItem, 1)).getId();
                        MenuPresenter menuPresenter8 = this$0.menuPresenter;
                        if (menuPresenter8 != null) {
                            menuPresenter8.selectSize(((ModifierItem) f.b(menuItem, 1)).getId());
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                            throw null;
                        }
                    } else if (i == 2) {
                        this$0.selectedModifierId = ((ModifierItem) f.b(menuItem, 0)).getId();
                        MenuPresenter menuPresenter9 = this$0.menuPresenter;
                        if (menuPresenter9 != null) {
                            menuPresenter9.selectSize(((ModifierItem) f.b(menuItem, 0)).getId());
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                            throw null;
                        }
                    } else {
                        return;
                    }
                }
            } else {
                // An Arabic item with at most one modifier item uses the position unmirrored, as
                // other languages do.
                this$0.selectedModifierId = ((ModifierItem) f.b(menuItem, i)).getId();
                MenuPresenter menuPresenter10 = this$0.menuPresenter;
                if (menuPresenter10 != null) {
                    menuPresenter10.selectSize(((ModifierItem) f.b(menuItem, i)).getId());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                    throw null;
                }
            }
        }
    }
}
