package app.player;

/**
 * The screen that holds the main pager (MainActivity). A page keeps it to move the pager to
 * the more-features page (page 2).
 */
public interface MainPagerHost {
}
