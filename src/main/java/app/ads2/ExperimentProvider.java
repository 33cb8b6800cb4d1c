package app.ads2;

/** The experiment provider type of the ads graph; its users only hold and pass it. */
public interface ExperimentProvider {
}
