// Stand-in for kotlinx-coroutines' internal Removed marker (R8-renamed): wraps the next node of a
// removed list node.
package bc;

public final class q_2 {
    public final j_2 ref;

    public q_2(j_2 ref) {
        this.ref = ref;
    }
}
