/*
 * Keeps a growable ring buffer of queued tasks and a use count for an event-loop dispatcher.
 * enqueue appends a task and doubles the buffer when it fills, and processNextEvent runs at most
 * one task from the head. The count keeps unconfined uses in its upper 32 bits and other uses in
 * the lower bits.
 */
package app.eventloop

import app.queue.ArrayQueue

abstract class EventLoop : BaseDispatcher() {
    var queue: ArrayQueue? = null
    var refCount: Long = 0
    var shutdownPending: Boolean = false

    fun enqueue(task: QueuedTask) {
        val queue = this.queue ?: ArrayQueue().also {
            it.array = arrayOfNulls<Any>(16)
            this.queue = it
        }
        @Suppress("UNCHECKED_CAST")
        val array = queue.array as Array<Any?>
        val tail = queue.tail
        array[tail] = task
        // Capacity starts at 16 and only doubles, so it stays a power of two and masking with size
        // - 1 wraps the index: with size 16, tail 15 wraps to 0.
        val newTail = (array.size - 1) and (tail + 1)
        queue.tail = newTail
        val head = queue.head
        // The ring buffer is full: double it and unwrap it so that it starts at index 0.
        if (newTail == head) {
            val size = array.size
            val newArray = arrayOfNulls<Any>(size shl 1)
            // With size 16 and head 5, elements 5..15 move to 0..10 and elements 0..4 move to
            // 11..15. Then head becomes 0 and tail becomes 16, the first free slot.
            array.copyInto(newArray, startIndex = head)
            array.copyInto(newArray, destinationOffset = array.size - head, endIndex = head)
            queue.array = newArray
            queue.head = 0
            queue.tail = size
        }
    }

    fun decrementUseCount() {
        // Unconfined uses are counted in the upper 32 bits.
        refCount -= 4294967296L
        // shutdown runs only once a non-unconfined increment has set shutdownPending and the count
        // has fallen to zero or below.
        if (refCount <= 0 && shutdownPending) shutdown()
    }

    fun incrementUseCount(unconfined: Boolean) {
        refCount += if (unconfined) 4294967296L else 1L
        if (!unconfined) shutdownPending = true
    }

    fun processNextEvent(): Boolean {
        val queue = this.queue
        var processed = false
        if (queue != null) {
            val head = queue.head
            var task: QueuedTask? = null
            if (head != queue.tail) {
                @Suppress("UNCHECKED_CAST")
                val array = queue.array as Array<Any?>
                val element = array[head]
                array[head] = null
                queue.head = (head + 1) and (array.size - 1)
                task = element as QueuedTask
            }
            if (task != null) {
                task.run()
                processed = true
            }
        }
        return processed
    }

    open fun scheduleResumeAfterDelay(delayMillis: Long, continuation: ScheduledTask) {
        DefaultExecutor.scheduleResumeAfterDelay(delayMillis, continuation)
    }

    abstract fun getThread(): Thread

    abstract fun shutdown()
}
