// Stand-in for the dependency-injection null check that generated providers run on each value.
package ads;

/** Checks the values that providers return. */
public final class ActivityAdHelper {
    private ActivityAdHelper() {
    }

    /** Returns value, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
