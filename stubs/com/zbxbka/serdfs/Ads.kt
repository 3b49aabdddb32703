// Stand-in for the ad SDK behind the app's load* calls: no ad is shown. Every call is recorded in
// AdStandIn.shown and runs its callback at once, as if the ad had been closed; native ads leave
// their container empty.
package com.zbxbka.serdfs

import android.app.Activity
import android.widget.FrameLayout

object AdStandIn {
    /** The kind of each ad asked for, in order: "native", "inter", "full", "reward". */
    val shown = mutableListOf<String>()
}

@JvmName("loadNativeOn")
fun Activity.loadNative(container: FrameLayout?, type: Int = 0) {
    AdStandIn.shown.add("native")
    container?.removeAllViews()
}

fun loadNative(activity: Activity, container: FrameLayout?, type: Int = 0) {
    activity.loadNative(container, type)
}

fun Activity.loadInter(callback: () -> Unit) {
    AdStandIn.shown.add("inter")
    callback()
}

@JvmName("loadFullOn")
fun Activity.loadFull(isSplash: Boolean, callback: () -> Unit) {
    AdStandIn.shown.add("full")
    callback()
}

fun loadFull(activity: Activity, isSplash: Boolean, callback: () -> Unit) {
    activity.loadFull(isSplash, callback)
}

fun Activity.loadReward(callback: () -> Unit) {
    AdStandIn.shown.add("reward")
    callback()
}

fun Activity.loadDefaultReward(callback: () -> Unit) {
    loadReward(callback)
}
