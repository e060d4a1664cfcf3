/*
 * Holds three int constants; each value, written in hex, is the digits in its name.
 */
package res.ids;

public final class ResourceIdsSmall {
    public static final int res7f0c0004 = 2131492868;
    public static final int res7f0c00fa = 2131493114;
    public static final int res7f0c0106 = 2131493126;
}
