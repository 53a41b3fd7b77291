package o9

import java.util.NoSuchElementException

class g_2(val c: GeneratorSequence<Any>) : Iterator<Any> {
    /**
     * -2: 尚未计算首个元素
     * -1: 需要计算下一个元素
     * 0: 已无元素
     * 1: 有下一个元素（a 有效）
     */
    var b = -2
    var a: Any? = null

    override fun hasNext(): Boolean {
        // The next element is computed lazily and cached, so repeated hasNext calls never advance.
        if (b < 0) a()
        return b == 1
    }

    override fun next(): Any {
        if (b < 0) a()
        if (b == 0) throw NoSuchElementException()
        val result = a as Any   // 此时 b == 1，a 非空
        b = -1
        return result
    }

    fun a() {
        // The first element comes from c.b, and later ones come from c.c given the previous
        // element. A null ends the iteration.
        a =
            if (b == -2) c.b.invoke()
            else c.c.invoke(a!!)
        b = if (a == null) 0 else 1
    }
}
