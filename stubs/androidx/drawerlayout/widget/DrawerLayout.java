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
        b();
    }

    private int side(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == -1 ? 0 : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    /** Finds the drawer at the given edge, or null. */
    public View e(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** Is the drawer open. */
    public static boolean m(View drawer) {
        return drawer.getVisibility() == View.VISIBLE;
    }

    /** Opens the drawer. */
    public void o(View drawer) {
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
    }

    /** Closes all drawers. */
    public void b() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int side = side(child);
            if (side == Gravity.LEFT || side == Gravity.RIGHT) {
                child.setVisibility(View.GONE);
            }
        }
    }

    /** Names a gravity. */
    public static String j(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        return (gravity & Gravity.RIGHT) == Gravity.RIGHT ? "RIGHT" : Integer.toHexString(gravity);
    }
}
