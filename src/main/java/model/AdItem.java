/*
 * Immutable pair set once through the constructor; neither string is checked for null here.
 */
package model;

/**
 * A promoted app of the exit and quiz dialogs: the logo that is shown and the link that a tap opens.
 */
public final class AdItem {
    public final String imageUrl;
    public final String link;

    public AdItem(String imageUrl, String link) {
        this.imageUrl = imageUrl;
        this.link = link;
    }
}
