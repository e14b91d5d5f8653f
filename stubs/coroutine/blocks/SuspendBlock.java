// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the name HistoryLoader (a compiled suspend lambda)
// extends: the real SuspendLambda carries it.
package coroutine.blocks;

import coroutine.context.SuspendContinuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda implements SuspendContinuation {

    public SuspendBlock(int arity, SuspendContinuation completion) {
        super(arity, completion);
    }

    /** create(value, completion) */
    public abstract SuspendContinuation create(Object value, SuspendContinuation completion);
}
