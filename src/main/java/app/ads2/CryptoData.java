package app.ads2;

/** The crypto data of a buffered sample (its users only hold it). */
public final class CryptoData {
}
