package app.ads2;

/** The configuration a renderer is enabled with (MessageWriter.writeAll); it carries no settings yet. */
public final class FieldSink {
}
