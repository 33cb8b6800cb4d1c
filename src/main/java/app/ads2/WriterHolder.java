package app.ads2;

/**
 * The Writer over one CodedOutput; the output keeps it in its holder field, so nested messages
 * written to the same output reuse it.
 */
public final class WriterHolder implements Writer {
    public final CodedOutput output;

    public WriterHolder(CodedOutput output) {
        this.output = output;
        output.holder = this;
    }
}
