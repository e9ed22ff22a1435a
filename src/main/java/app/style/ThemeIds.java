/*
 * Abstract holder of themeAttrs, a static array with one int element.
 */
package app.style;

public abstract class ThemeIds {
   public static final int[] themeAttrs = new int[]{2130969137};
}
