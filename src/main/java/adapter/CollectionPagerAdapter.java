package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * The reader's pages: one fragment per article url; a page whose fragment is replaced in
 * {@link #fragments} is built anew on the next notifyDataSetChanged().
 */
public final class CollectionPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> urls = new ArrayList<>();

    public CollectionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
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
    public int getItemPosition(Object object) {
        int position = fragments.indexOf(object);
        return position >= 0 ? position : POSITION_NONE;
    }
}
