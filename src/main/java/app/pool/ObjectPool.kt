/*
 * A fixed-capacity object pool that keeps released instances in an array used as a stack. release
 * pushes at size, and acquire pops the most recently released instance or returns null when the
 * pool is empty. Variant 0 stores any instance, null included, without checks. Any other variant
 * rejects null and throws when the same instance, compared by identity, is already pooled.
 */
package app.pool

import app.pooling.Pool

class ObjectPool(maxPoolSize: Int, val variant: Int) : Pool<Any?> {
    val pool: Array<Any?>
    var size = 0

    init {
        when (variant){
            0 -> {
                run {
                    // A capacity of zero or less throws IllegalArgumentException before the array
                    // is created.
                    require(maxPoolSize > 0) { "The max pool size must be > 0" }
                    pool = arrayOfNulls(maxPoolSize)
                }
            }
            else -> {
                require(maxPoolSize > 0) { "The max pool size must be > 0" }
                pool = arrayOfNulls(maxPoolSize)
            }
        }

    }

    override fun acquire(): Any? {
        when (variant){
            0 -> {
                return if (size > 0) {
                    val lastPooledIndex: Int = --size
                    val instance = pool[lastPooledIndex]
                    // Clearing the slot stops the pool from keeping a reference to an instance it
                    // has handed out.
                    pool[lastPooledIndex] = null
                    instance
                } else null
            }
            else -> {
                return if (size > 0)
                {
                    val lastPooledIndex: Int = --size
                    val instance = pool[lastPooledIndex]
                    pool[lastPooledIndex] = null
                    instance
                }
                else null
            }
        }

    }

    override fun release(instance: Any?): Boolean {
        when (variant){
            0 -> {
                // When the pool is full, the instance is dropped and false is returned; with
                // capacity 2, a third release returns false.
                return if (size < pool.size) {
                    pool[size] = instance
                    size++
                    true
                } else false
            }
            else -> {
                if (instance == null) throw NullPointerException("instance")
                var inPool = false
                for (i in 0 until size) {
                    if (pool[i] === instance) {
                        inPool = true
                        break
                    }
                }
                if (inPool) {
                    error("Already in the pool!")
                }
                return if (size < pool.size) {
                    pool[size] = instance
                    size++
                    true
                } else false
            }
        }

    }
}
