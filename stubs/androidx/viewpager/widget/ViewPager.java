// Stand-in for AndroidX's ViewPager: holds every page of its adapter and shows the current one.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {
    public final ArrayList<OnPageChangeListener> onPageChangeListeners = new ArrayList<>();
    public int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        removeAllViews();
        // Unlike AndroidX, which instantiates only the pages near the current one, this stub adds
        // every page at once.
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.instantiateItem(this, i));
        }
        current = 0;
        showCurrent();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListeners.add(listener);
    }

    public void setCurrentItem(int item) {
        if (item == current) {
            return;
        }
        current = item;
        showCurrent();
        for (OnPageChangeListener listener : onPageChangeListeners) {
            listener.onPageSelected(item);
        }
    }

    private void showCurrent() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
