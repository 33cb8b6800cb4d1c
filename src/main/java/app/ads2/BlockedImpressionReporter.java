/*
 * Reports a blocked impression by building a client-options message with this app's package name,
 * the blocked-impression event type, and a nested blocked event holding the given reason with a
 * background block reason. It then creates a connector carrying that message and at once requests
 * its disconnect under the connector's lock.
 */
package app.ads2;

import android.content.Context;
import android.os.Looper;

public final class BlockedImpressionReporter {
    public final Context context;
    public final Looper looper;

    public BlockedImpressionReporter(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    public final void reportBlockedImpression(String str) {
        MessageBuilderBase newBuilder = (VersionBuilder) ClientOptions.defaultInstance.newBuilder();
        String packageName = this.context.getPackageName();
        // A builder that was already built must be made mutable again before a setter runs, so
        // every setter below is preceded by this same check.
        if (newBuilder.isBuilt) {
            newBuilder.ensureMutable();
            newBuilder.isBuilt = false;
        }
        ClientOptions.setPackageName((ClientOptions) newBuilder.instance, packageName);
        EventType type = EventType.BLOCKED_IMPRESSION;
        if (newBuilder.isBuilt) {
            newBuilder.ensureMutable();
            newBuilder.isBuilt = false;
        }
        ClientOptions.setEventType((ClientOptions) newBuilder.instance, type);
        MessageBuilderBase newBuilder2 = (BlockedEventBuilder) BlockedEvent.defaultInstance.newBuilder();
        if (newBuilder2.isBuilt) {
            newBuilder2.ensureMutable();
            newBuilder2.isBuilt = false;
        }
        BlockedEvent.setReason((BlockedEvent) newBuilder2.instance, str);
        BlockReason blockReason = BlockReason.BLOCKED_REASON_BACKGROUND;
        if (newBuilder2.isBuilt) {
            newBuilder2.ensureMutable();
            newBuilder2.isBuilt = false;
        }
        BlockedEvent.setBlockReason((BlockedEvent) newBuilder2.instance, blockReason);
        if (newBuilder.isBuilt) {
            newBuilder.ensureMutable();
            newBuilder.isBuilt = false;
        }
        // The nested event is built first, then attached as a finished message.
        ClientOptions.setBlockedEvent((ClientOptions) newBuilder.instance, (BlockedEvent) newBuilder2.build());
        ClientConnector connector = new ClientConnector(this.context, this.looper, (ClientOptions) newBuilder.build());
        // The flag is read and set under the lock, so disconnect2 runs at most once for this
        // connector even if another thread reaches it.
        synchronized (connector.lock) {
            if (!connector.disconnectRequested) {
                connector.disconnectRequested = true;
                connector.client.disconnect2();
            }
        }
    }
}
