/*
 * Debounces clicks with one shared timestamp, so a click on any view within a second of the last
 * accepted one is dropped.
 */
package com.fhhhgh.ewsazx

import android.os.SystemClock
import android.view.View

/**
 * Click guard: a click within [MIN_CLICK_DELAY_TIME] ms of the last accepted one is dropped.
 */
object ClickGuard {
    private const val MIN_CLICK_DELAY_TIME = 1000L
    private var lastClickTime = 0L

    interface OnEvent {
        fun onEventClick()
    }

    @JvmStatic
    fun isFastClick(now: Long = SystemClock.elapsedRealtime()): Boolean {
        // With the last click at 5000, now 5600 is dropped and now 6000 is accepted. A negative
        // gap is accepted and resets the timestamp.
        if (lastClickTime != 0L && now - lastClickTime in 0 until MIN_CLICK_DELAY_TIME) return true
        lastClickTime = now
        return false
    }

    @JvmStatic
    fun doubleClick(view: View, event: OnEvent) {
        view.setOnClickListener {
            if (!isFastClick()) event.onEventClick()
        }
    }

    @JvmName("doubleClickOn")
    fun View.doubleClick(event: OnEvent) {
        doubleClick(this, event)
    }
}
