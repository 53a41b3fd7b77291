/*
 * Supplies the two pages of the activity's ViewPager2: position 0 gives the device list fragment
 * and position 1 the center navigation fragment, both taken from holders on the activity. Any
 * other position throws, and the item count of 2 keeps normal paging from asking for one.
 */
package app.dev.tasks;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garveria.czi.dev.common.activity.ListAndCenterActivity;

import app.schedule.BaseFragment;
import app.device.CenterNavFragment;
import app.device.DeviceListFragment;

public final class ListPagerAdapter extends FragmentStateAdapter {
    public final ListAndCenterActivity activity;

    public ListPagerAdapter(ListAndCenterActivity activity) {
        // The activity's own fragment manager and lifecycle govern the page fragments' saved
        // state.
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        this.activity = activity;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        return 2;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final BaseFragment createFragment(int position) {
        ListAndCenterActivity listAndCenterActivity = this.activity;
        if (position != 0) {
            if (position == 1) {
                return (CenterNavFragment) listAndCenterActivity.centerHolder.getValue();
            }
            throw new RuntimeException("page index error");
        }
        return (DeviceListFragment) listAndCenterActivity.devListHolder.getValue();
    }
}
