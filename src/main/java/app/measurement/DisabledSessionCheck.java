/*
 * Component whose prepare step always returns false without doing any work.
 */
package app.measurement;

public final class DisabledSessionCheck extends InitializableComponent2 {

    public DisabledSessionCheck(BatchConfig manager) {
        super(manager);
    }

    @Override
    public final boolean prepare() {
        return false;
    }
}
