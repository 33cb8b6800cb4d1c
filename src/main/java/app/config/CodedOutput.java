package app.config;

/** Somewhere that a message's bytes go. */
public abstract class CodedOutput {
}
