/*
 * Wraps one string with value-based equality, hashing and a readable toString, so two instances
 * holding equal strings compare equal and hash alike.
 */
package app.media;

public final class StringHeaderFactory {
    public final String value;

    public StringHeaderFactory(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof StringHeaderFactory)) {
            StringHeaderFactory factory = (StringHeaderFactory) other;
            // value must be non-null, because equals and hashCode call methods on it.
            return this.value.equals(factory.value);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "StringHeaderFactory{value='" + this.value + "'}";
    }
}
