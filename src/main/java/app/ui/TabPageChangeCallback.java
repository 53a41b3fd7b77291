/*
 * Forwards ViewPager2 page selections to the device home so its tab follows the visible page;
 * owner must be a DevHomeFragment whenever kind is 3.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.garveria.czi.dev.main.fragment.DevHomeFragment;

/** Kind 3: the device home's pager marks the tab of the page it shows. */
public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object owner;

    public TabPageChangeCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        // A kind-3 callback built with any other owner type fails with a ClassCastException on the
        // first page change.
        if (kind == 3) {
            ((DevHomeFragment) owner).selectTab(position);
        }
    }
}
