/*
 * Holds coroutine context elements as a chain: each node holds one element and a left context that
 * is another node or a bare element. Lookup, size and equality walk leftward in a loop, while fold
 * recurses so the innermost-left element is visited first.
 */
package app.coroutines

import java.io.Serializable

public class CombinedContext(
    private val element: Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {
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
     * Because left is folded first, a chain built from A then B yields
     * operation(operation(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // A match here means dropping this node leaves exactly left; otherwise the removal is
        // pushed leftward.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning the same instance when nothing was removed lets callers detect "key
            // absent" by identity.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun contains(element: Element): Boolean =
        this[element.key].let { it == element }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // The sizes must match and each element of this must be found by key in other, so element
        // order does not affect equality.
        return this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    // Number of elements in the chain; the innermost left is a single element.
    private fun size(): Int {
        var cur = left
        var size = 2
        while (true) {
            cur = if (cur is CombinedContext) cur.left else return size
            size++
        }
    }

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
