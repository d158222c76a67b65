/*
 * Feeds a ViewPager2 a fixed number of onboarding pages. Each page is a new OnboardingFragment
 * whose pageIndex field is set to its position before the fragment is returned.
 */
package onboarding;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixravel.onboarding.views.OnboardingFragment;

/**
 * The onboarding pages: one OnboardingFragment per page, told its index.
 */
public final class OnboardingAdapter extends FragmentStateAdapter {
    /**
     * Changing this value alone changes how many pages the pager shows.
     */
    public static final int PAGE_COUNT = 2;

    public OnboardingAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        OnboardingFragment fragment = new OnboardingFragment();
        // Positions run from 0 to PAGE_COUNT - 1, so with 2 pages the indexes are 0 and 1.
        fragment.pageIndex = position;
        return fragment;
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }
}
