// Stand-in for the kotlinx.coroutines.Job type, which JobSupport's stand-in cannot implement
// (only used as a type here).
package wb;

public interface Job {
}
