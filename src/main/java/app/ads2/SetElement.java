package app.ads2;

// A listener of the set SetProvider7 gathers into a SetHolder.
public interface SetElement {
}
