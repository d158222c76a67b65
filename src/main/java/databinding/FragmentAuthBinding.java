/*
 * Holds the auth screen's views, each non-null and assigned once in the constructor. Unlike in
 * PopularNowBinding, the root here is a public field with no getter.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the auth screen (fragment_auth): the close button and the sign-in/register tabs over
 * their pager; the root doubles as the main layout.
 */
public final class FragmentAuthBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton close;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The caller passes in every view, so the constructor does no lookup and no checks beyond the
     * annotations.
     */
    public FragmentAuthBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageButton close,
            @NonNull ConstraintLayout mainLayout, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.root = root;
        this.close = close;
        this.mainLayout = mainLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
