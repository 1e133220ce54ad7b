// Stand-in for AndroidX's LocalBroadcastManager: in-process broadcasts to the receivers registered here.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalBroadcastManager {
    public static LocalBroadcastManager instance;
    public final Context context;
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> actions = new HashMap<>();

    public LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Files the receiver under itself and under each action of the filter, under one lock. */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            ReceiverRecord record = new ReceiverRecord(receiver, filter);
            receivers.computeIfAbsent(receiver, key -> new ArrayList<>(1)).add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                actions.computeIfAbsent(filter.getAction(i), key -> new ArrayList<>(1)).add(record);
            }
        }
    }

    /** Delivers the intent to every receiver whose filter matches its action. */
    public boolean sendBroadcast(Intent intent) {
        ArrayList<ReceiverRecord> records;
        synchronized (receivers) {
            ArrayList<ReceiverRecord> found = actions.get(intent.getAction());
            if (found == null) {
                return false;
            }
            records = new ArrayList<>(found);
        }
        // Unlike AndroidX, which queues the broadcast and delivers it later on the main thread,
        // this stub calls each matching receiver at once on the calling thread and checks only the
        // action.
        for (ReceiverRecord record : records) {
            if (record.filter.matchAction(intent.getAction())) {
                record.receiver.onReceive(context, intent);
            }
        }
        return true;
    }

    public static final class ReceiverRecord {
        public final BroadcastReceiver receiver;
        public final IntentFilter filter;

        public ReceiverRecord(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }
}
