package com.belritec.bnghjn.iiidsa

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mh.handset.gnosis.idle
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Shared steps of the remote-control tests: drive the screens the way a user does. */

fun switches(on: Boolean) {
    for (k in listOf("basis.totalWOnoff", "basis.insideLOnoff")) {
        if (on) System.setProperty(k, "true") else System.clearProperty(k)
    }
}

/** Lays the list out [height] px tall, so that its rows exist. */
fun RecyclerView.layOut(height: Int = 4000) {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, height)
}

fun RecyclerView.row(pos: Int): RecyclerView.ViewHolder {
    layOut()
    return findViewHolderForAdapterPosition(pos)!!
}

fun RecyclerView.tap(pos: Int) {
    row(pos).itemView.performClick()
    idle()
}

fun View.touch(action: Int) {
    dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
    idle()
}

/** Presses and releases a key. */
fun View.press() {
    touch(MotionEvent.ACTION_DOWN)
    touch(MotionEvent.ACTION_UP)
}

fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

inline fun <reified T : Activity> start(intent: Intent = Intent()): T =
    Robolectric.buildActivity(T::class.java, intent.setClass(RuntimeEnvironment.getApplication(), T::class.java))
        .setup().get().also { idle() }

/** Opens the screen that [intent] asks for, with that intent. */
@Suppress("UNCHECKED_CAST")
fun open(intent: Intent?): Activity {
    val cls = Class.forName(intent!!.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
}

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

fun Dialog.tap(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}
