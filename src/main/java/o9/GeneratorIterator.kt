/*
 * Walks a GeneratorSequence lazily, computing each element only when hasNext or next needs it.
 * nextState and nextItem hold the single element that has been computed ahead.
 */
package o9

import java.util.NoSuchElementException

class GeneratorIterator(val sequence: GeneratorSequence<Any>) : Iterator<Any> {
    /**
     * -2: 尚未计算首个元素
     * -1: 需要计算下一个元素
     * 0: 已无元素
     * 1: 有下一个元素（nextItem 有效）
     */
    var nextState = -2
    var nextItem: Any? = null

    override fun hasNext(): Boolean {
        // The next element is computed lazily and cached, so repeated hasNext calls never advance.
        if (nextState < 0) calcNext()
        return nextState == 1
    }

    override fun next(): Any {
        if (nextState < 0) calcNext()
        // After a null the state stays 0, so every later call throws without asking the sequence
        // again.
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem as Any   // 此时 nextState == 1，nextItem 非空
        // Marking -1 makes the next calcNext start from the element just returned, which nextItem
        // still holds.
        nextState = -1
        return result
    }

    fun calcNext() {
        // The first element comes from sequence.b, and later ones come from sequence.c given the
        // previous element. A null ends the iteration.
        nextItem =
            if (nextState == -2) sequence.b.invoke()
            else sequence.c.invoke(nextItem!!)
        nextState = if (nextItem == null) 0 else 1
    }
}
