/*
 * Supplies the walkthrough's pages. The count comes from the constructor, and getItem makes a new
 * fragment whose only argument is its position under "argument_position".
 */
package pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.article.content.WalkthroughFragment;

/**
 * The walkthrough's slides: one {@link WalkthroughFragment} for each position.
 */
public final class WalkthroughPagerAdapter extends FragmentPagerAdapter {
    private final int count;

    public WalkthroughPagerAdapter(FragmentManager fragmentManager, int count) {
        // With this behavior only the page on screen reaches RESUMED; the others stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        arguments.putInt("argument_position", position);
        WalkthroughFragment fragment = new WalkthroughFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }
}
