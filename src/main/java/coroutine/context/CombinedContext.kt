/*
 * Stores a coroutine context as a left-nested chain in which each node adds one element to an
 * older context. Lookups walk from the newest element toward the oldest and return the first
 * match. Removal rebuilds only the nodes it must, and equality compares the sets of elements
 * regardless of order.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    val left: CoroutineContext,
    val element: Element
) : CoroutineContext, Serializable {

    /**
     * Walks the chain in a loop instead of recursing; the final left part answers by itself.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Adding an empty context returns this node unchanged.
     */
    override fun plus(context: CoroutineContext): CoroutineContext = if (context == EmptyCoroutineContext) this else
        context.fold(this, ContextPlusFold)

    /**
     * Reuses nodes where it can: an unchanged left returns this, and a left that becomes empty
     * leaves just the bare element.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    /**
     * Counts the element plus the non-combined left end as 2; for example, with C(C(a,b),c), the
     * walk goes 2, then 3, then stops at a.
     */
    fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    /**
     * Equal sizes plus every element of this found in other make two chains equal, in any order.
     */
    override fun equals(other: Any?): Boolean = other is CombinedContext && other.size() == size() &&
            other.containsAll(this)

    /**
     * Adds up the element hashes down the chain, so C(C(a,b),c) hashes to a+b+c. That matches the
     * order-free equality.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // Treats the non-combined left end as a single element.
                return contains(next as Element)
            }
        }
    }

    /**
     * Folds the left side first, so the operation sees elements oldest first; toString, for
     * example, prints "[a, b]".
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)
    override fun toString() = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
