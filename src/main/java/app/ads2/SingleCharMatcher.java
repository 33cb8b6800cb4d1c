/*
 * Matches one exact character and describes itself as CharMatcher.is with that character written
 * as a four-digit uppercase escape.
 */
package app.ads2;

public final class SingleCharMatcher extends CharMatcher {

    public final char character;

    public SingleCharMatcher(char character) {
        this.character = character;
    }

    @Override
    public final boolean matches(char c) {
        return c == character;
    }

    @Override
    public final String toString() {
        String truth = "CharMatcher.is('";

        char[] tmpBuf = {'\\', 'u', 0, 0, 0, 0};
        char[] tmpHexDigits = new char[]
            { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

        int tmpN = character;
        for (int i = 0; i < 4; ++i)
        {
            tmpBuf[5-i] = tmpHexDigits[tmpN & 15];
            tmpN >>= 4;
        }

        String tmpUC = String.copyValueOf(tmpBuf);

        // The capacity covers the prefix, the six escape characters and the two closing
        // characters.
        return (
            new StringBuilder(truth.length() + tmpUC.length() + 2).append(truth).append(tmpUC).append("')").toString());
    }
}
