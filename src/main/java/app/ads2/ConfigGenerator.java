package app.ads2;

/** The config generator type of the ads graph; its users only hold and pass it. */
public interface ConfigGenerator {
}
