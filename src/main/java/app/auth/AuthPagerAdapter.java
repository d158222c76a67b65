/*
 * Serves the two auth pages to a view pager: both fragments are created once in the constructor
 * and handed out by position, while page titles come from translations in AppCache.
 */
package app.auth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.core.AppCache;

import com.ixravel.auth.views.RegisterFragment;
import com.ixravel.auth.views.SignInFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Two fixed tabs: sign-in at position 0, register at position 1. The titles in getPageTitle() and
 * the count in getCount() must stay in step with this list.
 */
public final class AuthPagerAdapter extends FragmentPagerAdapter
{
    /**
     * Filled in the constructor; getItem reads it by index, so its order decides which page each
     * position shows.
     */
    public ArrayList<Fragment> fragments;

    public AuthPagerAdapter(FragmentManager fm) {
        super(fm);
        ArrayList<Fragment> arrayList = new ArrayList<>();
        this.fragments = arrayList;
        arrayList.add(new SignInFragment());
        this.fragments.add(new RegisterFragment());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String str;
        switch (position) {
            case 0 :
                str = AppCache.getInstance().getTranslation("sign_in");
                break;
            case 1:
                // Unlike the sign-in title, this one falls back to "REGISTER" when no translation
                // exists.
                str = AppCache.getInstance().getTranslationOrDefault("register", "REGISTER");
                break;
            default:
                // Any position other than 0 or 1 gets no title.
                str = null;
                break;
        }
        return str;
    }

    @Override
    public int getCount()
    {
        return 2;
    }

    @Override
    @NotNull
    public Fragment getItem(int position) {
        if (position < this.fragments.size()) {
            return (Fragment) this.fragments.get(position);
        }
        return null;
    }
}
