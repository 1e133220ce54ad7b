// Stand-in for Material's dropdown end-icon delegate: e the field, j whether the popup showed, t(checked), u() toggles the popup.
package n5;

import android.widget.AutoCompleteTextView;

public class p_2 {
    public final AutoCompleteTextView e;
    public boolean j;
    public boolean checked;

    public p_2(AutoCompleteTextView field) {
        this.e = field;
    }

    public void t(boolean checked) {
        this.checked = checked;
    }

    public void u() {
        if (e.isPopupShowing()) {
            e.dismissDropDown();
        } else {
            e.showDropDown();
        }
    }
}
