/*
 * Runnable that calls update with the fixed value 5 on its target AdController.
 */
package app.ads2;

public final class DelayedRunnable implements Runnable {
    public final AdController target;

    @Override // java.lang.Runnable
    public final void run() {
        this.target.update(5);
    }

    public DelayedRunnable(AdController adController) {
        this.target = adController;
    }
}
