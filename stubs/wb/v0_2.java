// Stand-in for kotlinx-coroutines' internal Incomplete state (R8-renamed): isActive -> b(), list -> e().
package wb;

public interface v0_2 {
    boolean b();

    l1_2 e();
}
