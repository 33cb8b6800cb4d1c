package app.ads2;

/** A track selector's own information about a selection it made, handed back when it is used. */
public class SelectionInfo {
}
