// Stand-in for the consent service's ConsentRequestParameters and its Builder.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
