// Stand-in for the value that a named database hook (database.DatabaseObserver) is handed; no
// code reads any member of it.
package quiz;

/** The value handed to a DatabaseObserver. */
public final class QuizCategory {
}
