package app.blocklist;

import android.view.View;
import android.widget.EditText;

import com.renvolin.stickynotifications.R;

/**
 * Swaps the title field's background to edit_textbg_black while it has focus and back to bg21white
 * when focus leaves; ShowSystemEditDialogTask attaches it to etTitle.
 */
public final class SystemTitleFocusListener implements View.OnFocusChangeListener {

    public final EditText editText;

    public SystemTitleFocusListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        editText.setBackgroundResource(hasFocus ? R.drawable.edit_textbg_black : R.drawable.bg21white);
    }
}
