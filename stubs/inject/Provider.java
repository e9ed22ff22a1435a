// Stand-in for the dependency-injection Provider interface: supplies one kind of value.
package inject;

/** Supplies a value on each call. */
public interface Provider {
    Object get();
}
