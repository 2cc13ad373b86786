package unnamed;

/**
 * Starts a StringBuilder holding the given text.
 */
public final class StringBuilderHelper {
    public static StringBuilder create(final String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder startWith(final String text) {
        return create(text);
    }

    public static StringBuilder newBuilder(final String text) {
        return create(text);
    }
}
