// Stand-in for the R8-named kotlin.jvm.functions.Function1 the decompiled code implements.
package ob;

public interface k_2 extends kotlin.jvm.functions.Function1 {
}
