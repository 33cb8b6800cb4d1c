/*
 * Runnable that passes its stored string to the owner's target when run. The target is read at run
 * time, not at construction.
 */
package app.ads2;

public final class StringDispatchTask implements Runnable {

    public final StringDispatcher owner;
    public final String input;

    @Override
    public final void run() {
        owner.target.dispatch(input);
    }

    public StringDispatchTask(StringDispatcher owner, String input) {
        this.owner = owner;
        this.input = input;
    }

}
