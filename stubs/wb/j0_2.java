// Stand-in for kotlinx.coroutines.DisposableHandle as R8 renamed it (dispose() -> c()).
package wb;

public interface j0_2 {
    void c();
}
