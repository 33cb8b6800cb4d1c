/*
 * A text flag: parseValue casts the raw value to String, so non-strings throw ClassCastException.
 */
package app.config;

public final class StringFlag extends FlagBase<String> {
    public StringFlag(FlagFactory factory, String name, String defaultValue) {
        super(factory, name, defaultValue);
    }

    @Override
    public final Object parseValue(Object rawValue) {
        return (String) rawValue;
    }
}
