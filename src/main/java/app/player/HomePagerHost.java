package app.player;

/**
 * The screen that holds the main pager (MainActivity). A page of the learning section keeps it to
 * move the pager to another page.
 */
public interface HomePagerHost {
}
