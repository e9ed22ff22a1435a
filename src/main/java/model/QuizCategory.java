/*
 * Holds an id and a name; with the no-argument constructor name stays null, and toString then
 * returns null.
 */
package model;

/**
 * A quiz category row of quiz_categories. The start dialog's spinner shows it by toString, which
 * gives the name.
 */
public final class QuizCategory {
    public int id;
    public String name;

    public QuizCategory() {
    }

    public QuizCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
