/*
 * Copies a collection's elements into an array, using the reported size only as a first guess
 * because the iterator may yield more or fewer elements. If more come, the array grows by half
 * again. If fewer come, the result is trimmed. toArrayInto fills the caller's array when it is
 * large enough and marks the end with a null, and otherwise makes a new array of the same
 * component type.
 */
package app.collect

import java.util.Arrays

object CollectionToArray {
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // An empty collection gets the shared zero-length array rather than a new one.
        if (size == 0) return EMPTY_ARRAY
        val it = collection.iterator()
        if (!it.hasNext()) return EMPTY_ARRAY
        var j = 0
        var ret: Array<Any?> = arrayOfNulls<Any>(size)
        while (true) {
            ret[j++] = it.next()
            if (j >= ret.size) {
                if (!it.hasNext()) {
                    return ret
                }
                // This grows the array by half, rounded up: for j = 10, (31 ushr 1) gives 15.
                var cap = (j * 3 + 1) ushr 1
                // If 1.5 × j wraps past Int.MAX_VALUE, cap falls to Int.MAX_VALUE - 2; once j is
                // already there, it throws.
                if (cap <= j) { // overflow
                    if (j >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    cap = Int.MAX_VALUE - 2
                }
                ret = Arrays.copyOf(ret, cap)
            } else if (!it.hasNext()) {
                // The iterator ended early, so the result is cut to the j elements actually read.
                return Arrays.copyOf(ret, j)
            }
        }
    }

    fun toArrayInto(collection: Collection<*>, a: Array<*>): Array<*> {
        val size = collection.size
        if (size == 0) {
            // The null in slot 0 marks that no elements were written.
            if (a.isNotEmpty())  {
                @Suppress("UNCHECKED_CAST") (a as Array<Any?>)[0] = null
            }
            return a
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            if (a.isNotEmpty())  {
                @Suppress("UNCHECKED_CAST") (a as Array<Any?>)[0] = null
            }
            return a
        }
        // A caller array at least size long is filled in place, and a shorter one is replaced.
        var result = if (size <= a.size) {
            @Suppress("UNCHECKED_CAST") (a as Array<Any?>)
        } else {
            @Suppress("UNCHECKED_CAST") java.lang.reflect.Array.newInstance(a.javaClass.componentType, size) as Array<Any?>
        }
        var j = 0
        while (true) {
            result[j++] = it.next()
            if (j >= result.size) {
                if (!it.hasNext()) {
                    return result
                }
                var cap = (j * 3 + 1) ushr 1
                if (cap <= j) { // overflow
                    if (j >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    cap = Int.MAX_VALUE - 2
                }
                result = Arrays.copyOf(result, cap)
            } else if (!it.hasNext()) {
                // A caller-supplied array keeps its length, and the null after the last element
                // marks where the data ends.
                if (result === a) {
                    result[j] = null
                    return result
                }
                return Arrays.copyOf(result, j)
            }
        }
    }
}
