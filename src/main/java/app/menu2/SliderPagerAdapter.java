/*
 * Turns a list of slides into ViewPager2 pages. The constructor creates one SliderFragment per
 * slide up front, and the fragments are handed out by position.
 */
package app.menu2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixravel.newmenu.views.SliderFragment;
import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;

import app.slider.SlideSelectListener;

public final class SliderPagerAdapter extends FragmentStateAdapter {

    public ArrayList<Fragment> fragments = new ArrayList<>();

    public SliderPagerAdapter(FragmentActivity fragmentActivity, SlideSelectListener callbacks, ArrayList<Slide> slides){
        super(fragmentActivity);

        // Each fragment gets its slide and the listener by direct field assignment. Fragment order
        // matches slide order, and an empty list gives zero pages.
        for (Slide item : slides) {
            SliderFragment fragment = new SliderFragment();
            fragment.presenter = callbacks;
            fragment.slide = item;
            fragments.add(fragment);
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the prebuilt fragment for that position instead of creating a new one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

}
