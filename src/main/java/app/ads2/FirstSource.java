package app.ads2;

/** The first source type of the ads graph; its users only hold and pass it. */
public interface FirstSource {
}
