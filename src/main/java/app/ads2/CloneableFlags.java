/*
 * Holds two boolean flags, and both clone and copy make shallow copies through Object.clone. The
 * class implements Cloneable, so that call cannot fail, and the catch only turns the impossible
 * case into AssertionError.
 */
package app.ads2;

public final class CloneableFlags implements Cloneable {
    public boolean isConst;
    public boolean isFinal;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        try {
            return (CloneableFlags) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    public final CloneableFlags copy() {
        try {
            return (CloneableFlags) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
