package com.mh.handset.gnosis

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belritec.bnghjn.GNOSISC
import com.fhhhgh.ewsazx.ClickGuard
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Moves the clock on by [duration] and runs what the main looper has due. */
fun idle(duration: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(duration)

/**
 * The click guard is one static clock for the whole app while each test's clock starts anew:
 * push a click left by an earlier test far into the past.
 */
fun resetClickGuard() {
    ClickGuard.isFastClick(Long.MIN_VALUE / 4)
}

/** The main screen as the app opens it after the agreement, switched to the tab [tabId]. */
fun openMain(tabId: Int = R.id.ll_one): ActivityController<GNOSISC> {
    resetClickGuard()
    val controller = Robolectric.buildActivity(GNOSISC::class.java).setup()
    controller.get().findViewById<View>(tabId).performClick()
    idle()
    return controller
}

/** A user's tap, past the app's one-second double-click guard. */
fun tap(view: View) {
    resetClickGuard()
    ShadowSystemClock.advanceBy(Duration.ofMillis(1001))
    view.performClick()
    idle()
}

inline fun <reified T : Fragment> FragmentActivity.tab(): T =
    supportFragmentManager.fragments.filterIsInstance<T>().single()
