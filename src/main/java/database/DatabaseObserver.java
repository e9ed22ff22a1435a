/*
 * Contract for objects that take a QuizCategory through setObserver and report a name.
 */
package database;

import quiz.QuizCategory;

public interface DatabaseObserver {
    void setObserver(QuizCategory categoriesWithQuizQuery);
    String getName();
}
