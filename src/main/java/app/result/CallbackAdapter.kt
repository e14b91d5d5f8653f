/*
 * Wraps a one-argument function as a LiveData observer that passes every changed value to it.
 * Equality and hash code come from the wrapped function, so a new adapter around the same function
 * counts as equal to an earlier one.
 */
package app.result

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把函数包装成 LiveData 的观察者
 */
class CallbackAdapter(private val kind: Int, private val callback: Function1<Any?, *>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                callback(t)
            }
            else -> {
                callback(t)
            }
        }
    }

    /**
     * Exposes the wrapped function, which equals and hashCode compare.
     */
    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> if (other is Observer<*> && other is FunctionAdapter) callback == (other as CallbackAdapter).callback else false
            else -> if (other is Observer<*> && other is FunctionAdapter) callback == (other as CallbackAdapter).callback else false
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            0 -> callback.hashCode()
            else -> callback.hashCode()
        }
    }
}
