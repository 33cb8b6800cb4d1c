package app.ads2;

/** What ContextCache keeps for one Context; nothing reads an entry yet. */
public final class ContextEntry {
}
