package c2;

public final class StringBuilders {
    private StringBuilders() {}

    /** Appends each of the parts to the builder, in order. */
    public static StringBuilder appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
