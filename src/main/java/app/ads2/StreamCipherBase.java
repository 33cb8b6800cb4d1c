package app.ads2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

/**
 * The ChaCha20 block function and the stream encryption built on it. Subclasses lay out the
 * initial state for their nonce size (buildState) after the constants and key that loadKey puts
 * in words 0 to 11.
 */
public abstract class StreamCipherBase implements StreamCipherCore {
    public static final int BLOCK_SIZE_IN_BYTES = 64;
    public static final int KEY_SIZE_IN_BYTES = 32;

    /** "expand 32-byte k" as four little-endian words. */
    private static final int[] SIGMA = toIntArray(new byte[] {
            'e', 'x', 'p', 'a', 'n', 'd', ' ', '3', '2', '-', 'b', 'y', 't', 'e', ' ', 'k'});

    /** The key as eight little-endian words. */
    public final int[] key;
    public final int initialCounter;

    public StreamCipherBase(byte[] key, int initialCounter) throws InvalidKeyException {
        if (key.length != KEY_SIZE_IN_BYTES) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        this.key = toIntArray(key);
        this.initialCounter = initialCounter;
    }

    public abstract int[] buildState(int[] nonce, int initialCount);

    @Override
    public abstract int nonceSize();

    public static void loadKey(int[] state, int[] key) {
        System.arraycopy(SIGMA, 0, state, 0, SIGMA.length);
        System.arraycopy(key, 0, state, SIGMA.length, 8);
    }

    public static int[] toIntArray(byte[] input) {
        IntBuffer intBuffer = ByteBuffer.wrap(input).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] ret = new int[intBuffer.remaining()];
        intBuffer.get(ret);
        return ret;
    }

    private static int rotateLeft(int x, int y) {
        return (x << y) | (x >>> -y);
    }

    private static void quarterRound(int[] x, int a, int b, int c, int d) {
        x[a] += x[b];
        x[d] = rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d];
        x[b] = rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b];
        x[d] = rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d];
        x[b] = rotateLeft(x[b] ^ x[c], 7);
    }

    /** Ten double rounds: four column rounds, then four diagonal rounds. */
    public static void shuffleState(int[] state) {
        for (int i = 0; i < 10; i++) {
            quarterRound(state, 0, 4, 8, 12);
            quarterRound(state, 1, 5, 9, 13);
            quarterRound(state, 2, 6, 10, 14);
            quarterRound(state, 3, 7, 11, 15);
            quarterRound(state, 0, 5, 10, 15);
            quarterRound(state, 1, 6, 11, 12);
            quarterRound(state, 2, 7, 8, 13);
            quarterRound(state, 3, 4, 9, 14);
        }
    }

    /** The 64-byte key stream block for the nonce and block counter. */
    @Override
    public ByteBuffer keyStream(byte[] nonce, int counter) {
        int[] state = buildState(toIntArray(nonce), counter);
        int[] working = state.clone();
        shuffleState(working);
        for (int i = 0; i < state.length; i++) {
            state[i] += working[i];
        }
        ByteBuffer out = ByteBuffer.allocate(BLOCK_SIZE_IN_BYTES).order(ByteOrder.LITTLE_ENDIAN);
        out.asIntBuffer().put(state, 0, 16);
        return out;
    }

    /**
     * Writes a fresh random nonce and then the plaintext xor-ed with the key stream, whose
     * blocks count up from the initial counter.
     */
    @Override
    public void encryptInto(ByteBuffer output, byte[] plaintext) throws GeneralSecurityException {
        if (output.remaining() - nonceSize() < plaintext.length) {
            throw new IllegalArgumentException("Given ByteBuffer output is too small");
        }
        byte[] nonce = RandomBytes.randomBytes(nonceSize());
        output.put(nonce);
        ByteBuffer input = ByteBuffer.wrap(plaintext);
        int length = input.remaining();
        int blocks = length / BLOCK_SIZE_IN_BYTES + 1;
        for (int i = 0; i < blocks; i++) {
            ByteBuffer block = keyStream(nonce, this.initialCounter + i);
            int todo = i == blocks - 1 ? length % BLOCK_SIZE_IN_BYTES : BLOCK_SIZE_IN_BYTES;
            for (int j = 0; j < todo; j++) {
                output.put((byte) (input.get() ^ block.get(j)));
            }
        }
    }
}
