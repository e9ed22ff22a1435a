// Stand-in for RxJava's DisposableContainer: the type of an object that holds disposables.
package helpers;

/** Holds disposables that are added and removed one by one. */
public interface DisposableContainer {
}
