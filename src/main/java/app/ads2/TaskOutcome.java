package app.ads2;

/**
 * The outcome that a signal task records in its message: false, true, or failed to find out.
 * value is the number written into the message.
 */
public enum TaskOutcome {
    ENUM_FALSE(0),
    ENUM_TRUE(1),
    ENUM_FAILURE(2),
    ;

    public final int value;

    private TaskOutcome(int value) {
        this.value = value;
    }
}
