/*
 * Dispatches lifecycle events from the observed owner to ApplicationClass: only ON_START reaches
 * onMoveToForeground, and the any-event pass and other events do nothing.
 */
package com.renvolin.stickynotifications.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ApplicationClass_LifecycleAdapter implements GeneratedAdapter {
    public final ApplicationClass target;

    public ApplicationClass_LifecycleAdapter(ApplicationClass target) {
        this.target = target;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // onAny is the pass for catch-all handlers, and ApplicationClass declares none, so nothing
        // runs for it.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger, every ON_START calls through.
            if (hasLogger) {
                // The logger approves the call once, so later ON_START events that reuse it are
                // ignored.
                if (!logger.approveCall("onMoveToForeground", 1)) {
                    return;
                }
            }
            this.target.onMoveToForeground();
        }
    }
}
