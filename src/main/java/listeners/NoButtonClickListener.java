/*
 * Click listener whose kind chooses the action: 0 dismisses MainActivity's exitDialog, and any
 * other value calls u() on an n5.p_2 target.
 */
package listeners;

import android.view.View;

import com.renvolin.stickynotifications.Activities.MainActivity;

public final class NoButtonClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    /**
     * target must be of the type its kind casts to; otherwise onClick throws ClassCastException.
     */
    public NoButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((MainActivity) obj).exitDialog.dismiss();
                return;
            default:
                ((n5.p_2) obj).u();
                return;
        }
    }
}
