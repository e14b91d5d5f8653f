// Stand-in for kotlinx.coroutines.ChildJob, which the library marks as internal API (only used as a
// type here).
package wb;

public interface ChildJob {
}
