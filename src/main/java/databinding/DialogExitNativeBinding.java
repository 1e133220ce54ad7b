/*
 * Holds the exit dialog layout's views in final fields, each set once by the constructor. Callers
 * can then hand the frame, progress bar and buttons straight to listeners instead of looking each
 * one up.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of dialog_exit_native.
 */
public final class DialogExitNativeBinding {

    public final LinearLayout root;
    public final CardView adCard;
    public final FrameLayout adFrame;
    public final TextView btnNo;
    public final TextView btnYes;
    public final ProgressBar pbNative;

    public DialogExitNativeBinding(LinearLayout root, CardView adCard, FrameLayout adFrame, TextView btnNo,
                                   TextView btnYes, ProgressBar pbNative) {
        this.root = root;
        this.adCard = adCard;
        this.adFrame = adFrame;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.pbNative = pbNative;
    }
}
