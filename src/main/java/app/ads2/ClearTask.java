/*
 * Runnable that clears Flags2 state for the context held by the given TaskContext.
 */
package app.ads2;

public final class ClearTask implements Runnable {
    public final TaskContext state;

    public ClearTask(TaskContext state) {
        this.state = state;
    }

    @Override
    public void run() {
        Flags2.clear(state.context);
    }
}
