// Stand-in for the ads service's banner size, in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
