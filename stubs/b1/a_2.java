// Stand-in for AndroidX's LocalBroadcastManager: in-process broadcasts to receivers registered in b and c.
package b1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

public final class a_2 {
    public static a_2 instance;
    public final Context context;
    public final HashMap<BroadcastReceiver, ArrayList<c_2>> b = new HashMap<>();
    public final HashMap<String, ArrayList<c_2>> c = new HashMap<>();

    public a_2(Context context) {
        this.context = context;
    }

    /** The instance. */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2(context.getApplicationContext());
        }
        return instance;
    }

    /** Delivers the intent to every receiver whose filter matches its action. */
    public boolean b(Intent intent) {
        ArrayList<c_2> records;
        synchronized (b) {
            ArrayList<c_2> found = c.get(intent.getAction());
            if (found == null) {
                return false;
            }
            records = new ArrayList<>(found);
        }
        for (c_2 record : records) {
            if (record.b.matchAction(intent.getAction())) {
                record.a.onReceive(context, intent);
            }
        }
        return true;
    }

    public static final class c_2 {
        public final BroadcastReceiver a;
        public final IntentFilter b;

        public c_2(BroadcastReceiver receiver, IntentFilter filter) {
            this.a = receiver;
            this.b = filter;
        }
    }
}
