package app.ads2;

/** The display metrics source type of the ads graph; its users only hold and pass it. */
public interface DisplayMetricsSource {
}
