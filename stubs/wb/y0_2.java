// Stand-in for the kotlinx.coroutines.Job type as R8 renamed it (only used as a type here).
package wb;

public interface y0_2 {
}
