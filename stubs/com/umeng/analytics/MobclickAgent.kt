// Stand-in for the analytics SDK: records each event id in memory and sends nothing.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    val events = mutableListOf<String>()

    @JvmStatic
    fun onEvent(context: Context?, eventId: String) {
        events.add(eventId)
    }
}
