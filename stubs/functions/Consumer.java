// Stand-in for RxJava's Consumer: a callback that takes one value.
package functions;

/** Takes one value. */
public interface Consumer {
    void accept(Object value) throws Exception;
}
