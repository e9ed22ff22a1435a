package app.player;

/**
 * The screen that holds the main pager (MainActivity). A page keeps it to move the pager to
 * the 30-day calendar page (page 1).
 */
public interface ThirtyDaysPagerHost {
}
