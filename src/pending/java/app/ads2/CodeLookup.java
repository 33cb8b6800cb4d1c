package app.ads2;

/**
 * The enum that ProtoMessage8's number field holds (IntPredicateImpl checks numbers against it).
 * Only the zero value that every enum of these messages has is known from the tree.
 */
public enum CodeLookup {
    CODE_UNSPECIFIED(0);

    public final int value;

    CodeLookup(int value) {
        this.value = value;
    }

    /** The code written as number, or null for a number no code has. */
    public static CodeLookup forNumber(int number) {
        for (CodeLookup code : values()) {
            if (code.value == number) {
                return code;
            }
        }
        return null;
    }
}
