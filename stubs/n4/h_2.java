// Stand-in for Google Mobile Ads' AdRequest (R8-named n4.h_2 in the app); GMA is not served here.
package n4;

public final class h_2 {
    public final g_2 builder;

    public h_2(g_2 builder) {
        this.builder = builder;
    }
}
