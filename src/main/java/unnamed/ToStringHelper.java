package unnamed;

public final class ToStringHelper {
    /** Appends the last value and the closing character, and returns the text. */
    public static String finish(final StringBuilder builder, final boolean value, final char close) {
        return builder.append(value).append(close).toString();
    }
}
