/*
 * Holds two static arrays of integer resource ids, each filled once by the static initializer when
 * the class is first loaded.
 */
package ads2;

public abstract class AdResourceIds
{
    public static final int[] layoutAttrIds;
    public static final int[] styleAttrIds;

    static
    {
        styleAttrIds = new int[]{
                2130969163, 2130969228, 2130969332,
                2130969521, 2130969606, 2130969909
        };
        layoutAttrIds = new int[]{
                2130969316, 2130969320, 2130969325
        };
    }
}
