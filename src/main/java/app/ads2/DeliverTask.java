/*
 * Runnable that hands a stored ad error to the listener reached through the owner's relay, so
 * delivery happens on whatever thread runs the task.
 */
package app.ads2;

public final class DeliverTask implements Runnable {

    public final DeliveryOwner owner;
    public final AdError2 response;

    public DeliverTask(DeliveryOwner owner, AdError2 response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        final DeliveryOwner owner = this.owner;
        final AdError2 response = this.response;
        owner.relay.listener.onResult2(response);
    }
}
