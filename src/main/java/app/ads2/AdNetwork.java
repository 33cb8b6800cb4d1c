package app.ads2;

/** Network access of an ads session. */
public interface AdNetwork {
}
