// Stand-in for kotlin.jvm.functions.Function2 under the name HistoryLoader (a compiled suspend lambda) implements.
package app.functions;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2<Object, Object, Object> {
}
