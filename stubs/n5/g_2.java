// Stand-in for Material's clear-text end-icon delegate: t(visible) shows or hides the icon.
package n5;

public class g_2 {
    public boolean visible;

    public void t(boolean visible) {
        this.visible = visible;
    }
}
