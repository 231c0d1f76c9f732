package app.resources2;

public final class StringIds {
    /**
     * Compile-time constant, so callers inline its value when compiled.
     */
    public static final int STRING_ID = 2132018741;

    private StringIds() {
    }
}
