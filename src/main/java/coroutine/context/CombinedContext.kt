/*
 * Stores a coroutine context as a left-leaning chain in which each node holds one element and the
 * rest of the context in left, ending in a plain element. get walks the chain from the newest
 * element toward the oldest, while fold visits the oldest first. minusKey rebuilds only the nodes
 * above the removed element, so an untouched tail keeps its identity. equals compares element
 * counts first and only then looks up each element in the other context.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(val element: CoroutineContext.Element, val left: CoroutineContext) : CoroutineContext, Serializable {

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        val current = element
        var result: CoroutineContext = current
        val found = result.get(key)
        val rest = left
        // When the head element matches the key, the whole node is dropped and left is returned
        // unchanged.
        if (found != null) {
            return rest
        }
        val newLeft = rest.minusKey(key)
        // Returning this when nothing below changed lets callers up the recursion reuse their
        // nodes too; if left shrank to empty only the element remains, e.g. a chain of A then B
        // minus A's key yields B alone.
        if (newLeft === rest) {
            result = this
        } else if (newLeft !== EmptyCoroutineContext) {
            result = CombinedContext(current, newLeft)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Contexts holding a different number of elements can never be equal.
        var thisSize = 2
        // Each count starts at 2, for the first node's element plus the plain element ending the
        // chain; every further node adds one.
        var otherNode: CombinedContext? = other
        var otherSize = 2
        while (true) {
            otherNode = otherNode!!.left as? CombinedContext
            if (otherNode == null) break
            otherSize++
        }
        var thisNode: CombinedContext? = this
        while (true) {
            thisNode = thisNode!!.left as? CombinedContext
            if (thisNode == null) break
            thisSize++
        }
        if (otherSize != thisSize) return false
        var node = this
        while (true) {
            val current = node.element
            // With equal counts, finding every element of this chain in other with an equal value
            // decides equality; the last left is cast to an element.
            if (other[current.key] != current) return false
            val next = node.left
            if (next !is CombinedContext) {
                val last = next as CoroutineContext.Element
                return other[last.key] == last
            }
            node = next
        }
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var current = this
        // A loop instead of recursion, checking the newest element first and asking the final
        // plain element last.
        while (true) {
            val found = current.element.get(key)
            if (found != null) {
                return found
            }
            val next = current.left
            if (next !is CombinedContext) {
                return next.get(key)
            }
            current = next
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Folds left first, so operation sees elements oldest first: for left A and element B it
        // computes operation(operation(initial, A), B).
        return operation(left.fold(initial, operation), element)
    }


    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }



    override fun plus(context: CoroutineContext): CoroutineContext {
       return CoroutineContextDefaults.plus(this, context)
    }



    override fun toString(): String {
        // Elements A then B produce "[A, B]"; the first element is added without a leading
        // separator.
        return fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" }.let {
            StringBuilder().append("[").append(
                it as String
            ).append("]")
        }.toString()
    }
}
