/*
 * Supplies a ViewPager2 with exactly four pages, and FragmentStateAdapter asks for a new fragment
 * whenever a position needs one: TtsFragment, RealShotFragment, RecordFragment and MusicFragment
 * for positions 0 to 3.
 */
package app.localmusic.upload;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.schedule.BaseFragment;

public final class DevHomePagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        return 4;
    }

    @Override
    public final BaseFragment createFragment(int position) {
        if (position == 0) {
            return new TtsFragment();
        }
        if (position == 1) {
            return new RealShotFragment();
        }
        if (position == 2) {
            return new RecordFragment();
        }
        // Any position outside 0 to 3 falls back to a TtsFragment.
        if (position != 3) {
            return new TtsFragment();
        }
        return new MusicFragment();
    }

    public DevHomePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
