/*
 * On any boolean result, whatever the flag, sets the owner Finisher again to its own current
 * value.
 */
package app.ads2;

public final class ChangeListener implements BooleanCallback
{
    public final Finisher owner;

    @Override
    public final void onResult(final boolean b) {
        final Finisher owner = this.owner;
        owner.set(owner.value);
    }

    public ChangeListener(final Finisher owner) {
        this.owner = owner;
    }
}
