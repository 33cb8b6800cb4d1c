package app.ads2;

/** One of the mixing steps MessageCipher runs in turn over a 256-byte block. */
public interface BlockProcessor {
    void permute(byte[] in, byte[] out);
}
