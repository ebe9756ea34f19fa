/*
 * Pages through fragments that its owner adds to two parallel lists: fragments gives the page at
 * each position and items gives that page's tab title, so both lists must be filled in step. The
 * page count follows fragments alone.
 */
package app.gallery;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import app.collection.PhaseContent;

/**
 * The phase page's tabs: one fragment per phase (week or month), titled with the phase's page title.
 */
public final class FaseTabPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<PhaseContent> items = new ArrayList<>();

    public FaseTabPagerAdapter(Context context, FragmentManager fragmentManager) {
        // Only the page on screen reaches the resumed state; the other pages stay at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // items must hold at least as many entries as fragments, or asking for a title throws
        // IndexOutOfBoundsException.
        return items.get(position).getPageTitle();
    }
}
