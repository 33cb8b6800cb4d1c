/*
 * Holds the state of an RC4 cipher. The constructor runs the key schedule to permute sBox and
 * zeroes both stream indexes.
 */
package app.ads2;

/**
 * A class that represents the state of an RC4 cipher.
 */
public final class Rc4State {
    public int index;
    public final byte[] sBox;
    public int secondIndex;

    public Rc4State(byte[] key) {
        this.sBox = new byte[256];
        int i = 0;

        for (int k = 0; k < 256; k++) {
            this.sBox[k] = (byte) k;
        }

        for (int k = 0; k < 256; k++) {
            int temp = this.sBox[k];
            // Masking with 0xFF keeps i in 0 to 255 even though bytes are signed. An empty key
            // fails here with ArithmeticException.
            i = (i + temp + key[k % key.length]) & 0xFF;
            this.sBox[k] = this.sBox[i];
            this.sBox[i] = (byte) temp;
        }

        this.index = 0;
        this.secondIndex = 0;
    }
}
