// Stand-in for Google Mobile Ads' AdSize (R8-named n4.i_2 in the app); GMA is not served here.
package n4;

public final class i_2 {
    /** BANNER (320x50). */
    public static final i_2 i = new i_2(320, 50);
    /** INVALID. */
    public static final i_2 k = new i_2(0, 0);

    public final int width;
    public final int height;
    /** Whether this is an inline adaptive size. */
    public boolean d;

    public i_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
