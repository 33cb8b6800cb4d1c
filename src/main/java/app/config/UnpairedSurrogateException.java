package app.config;

import strings.Formatter;

/** An exception thrown to indicate that a string contains malformed UTF-16. */
public final class UnpairedSurrogateException extends IllegalArgumentException{
    public UnpairedSurrogateException(int i, int i2) {
        super(Formatter.format(54, "Unpaired surrogate at index ", i, "", i2));
    }
}
