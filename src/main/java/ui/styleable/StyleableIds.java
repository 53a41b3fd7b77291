/*
 * Holds static int arrays of attribute resource ids, one per group.
 */
package ui.styleable;

public abstract class StyleableIds
{
    
    /**
     * Each array keeps its ids in ascending order, so a new id must go in its sorted place to keep
     * that order. The first id here is also the first entry of iconAttrs.
     */
    public static final int[] androidAttrs = { 16843173, 16843551, 16844359, 2130968625, 2130969210 };
    public static final int[] colorAttrs = { 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112 };
    public static final int[] textAttrs = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969104, 2130969113, 2130969114, 2130969115, 2130969907 };
    public static final int[] layoutAttrs = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] iconAttrs = { 16843173, 16844052 };

}
