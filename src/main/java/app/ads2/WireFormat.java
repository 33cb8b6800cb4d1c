package app.ads2;

/** The format of an EncodedMessage's payload; DEFAULT is the proto default (0). */
public enum WireFormat {
    DEFAULT(0);

    public final int number;

    WireFormat(int number) {
        this.number = number;
    }
}
