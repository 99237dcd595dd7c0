package com.valderel.android.util

/**
 * Guards against repeated taps: a click on the same id within the given window (ms) counts as a
 * double click.
 */
object FalseClickListener {
    private var lastId = 0
    private var lastTime = 0L

    @JvmStatic
    fun isFastDoubleClick(id: Int, time: Long): Boolean {
        val now = System.currentTimeMillis()
        val fast = id == lastId && now - lastTime in 0 until time
        if (!fast) {
            lastId = id
            lastTime = now
        }
        return fast
    }
}
