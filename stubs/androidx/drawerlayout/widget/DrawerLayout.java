// Stand-in for AndroidX's DrawerLayout: a child with a start or end layout_gravity is a drawer, hidden until opened.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        closeDrawers();
    }

    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == -1 ? 0 : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private View findDrawerWithGravity(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** Whether a drawer is at the given edge and open. */
    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        return drawer != null && drawer.getVisibility() == View.VISIBLE;
    }

    /** Opens the drawer at the given edge; throws if there is none. */
    public void openDrawer(int gravity) {
        View drawer = findDrawerWithGravity(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + gravityToString(gravity));
        }
        // Opens at once by changing visibility, whereas AndroidX's openDrawer(int) slides the
        // drawer in with an animation.
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int side = side(child);
            if (side == Gravity.LEFT || side == Gravity.RIGHT) {
                // Closed drawers become GONE at once here, whereas AndroidX animates them shut.
                child.setVisibility(View.GONE);
            }
        }
    }

    private static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        return (gravity & Gravity.RIGHT) == Gravity.RIGHT ? "RIGHT" : Integer.toHexString(gravity);
    }
}
