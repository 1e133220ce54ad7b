package com.renvolin.stickynotifications.utils;

import androidx.lifecycle.e_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.p_2;

import java.util.Map;

/**
 * Sends lifecycle events to ApplicationClass. Only ON_START is handled, and only
 * onMoveToForeground is called.
 */
public class ApplicationClass_LifecycleAdapter implements e_2 {
    public final ApplicationClass target;

    public ApplicationClass_LifecycleAdapter(ApplicationClass target) {
        this.target = target;
    }

    @Override
    public final void a(g_2.b_2 event, boolean onAny, p_2 logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == g_2.b_2.ON_START) {
            if (hasLogger) {
                // Bit 1 marks that the handler already ran for this event
                Integer calls = (Integer) ((Map) logger.h).get("onMoveToForeground");
                int callMask = calls != null ? calls : 0;
                // With a logger present, later ON_START events that reuse the same map are
                // ignored.
                boolean alreadyCalled = (callMask & 1) != 0;
                ((Map) logger.h).put("onMoveToForeground", callMask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.target.onMoveToForeground();
        }
    }
}
