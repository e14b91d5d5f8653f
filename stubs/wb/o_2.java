// Stand-in for kotlinx-coroutines' internal ChildHandleNode (R8-renamed): a list node holding a child job.
package wb;

public class o_2 extends bc.j_2 {
    public final p_2 e;

    public o_2(p_2 child) {
        e = child;
    }
}
