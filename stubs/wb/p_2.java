// Stand-in for kotlinx.coroutines.ChildJob as R8 renamed it (only used as a type here).
package wb;

public interface p_2 {
}
