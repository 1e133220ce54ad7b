package helpers;

import android.view.View;

/**
 * Click listener that hands every click to onClicked().
 */
public abstract class ClickAction implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        onClicked();
    }

    public abstract void onClicked();
}
