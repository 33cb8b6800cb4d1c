package app.ads2;

/**
 * Opens a new data source each time the player needs one.
 */
public interface TokenProvider {
    DataSource2 open();
}
