/*
 * Launches the app through its launcher intent against a local ApiServer, then walks through each
 * screen it opens, printing the screen's visible texts and saving a PNG of it under
 * target/screenshots. If the agreement dialog shows, it is accepted. After that, every activity
 * started by the current one is built and shown in turn until none is started. The server and the
 * gnosis.api.url property are cleared in finally, even when a step throws. Native graphics mode
 * makes draw produce real pixels on a 360x640 dp xhdpi screen.
 */
package com.mh.handset.gnosis

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rhfhgd.server.ApiServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as its host would (not a test: the default test run skips it). Run with
 * `mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartExample {
    @After fun tearDown() { stopKoin() }

    @Test fun start() {
        // Port 0 binds any free port, and server.url then carries that port to the app.
        val server = ApiServer(0, File("stubs/server-data/config.json"), null)
        System.setProperty("gnosis.api.url", server.url)
        try {
            val app = App.context
            // The launcher intent resolves the manifest's entry activity, so the walk starts
            // wherever the app itself starts rather than at a named class.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            var activity: Activity = Robolectric.buildActivity(
                Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
            ).setup().get()
            idle()
            show(activity)
            // Only a dialog that is still showing is handled; one that was already dismissed is
            // skipped.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                show(dialog)
                println("-> tap 同意并继续")
                dialog.findViewById<View>(R.id.tv_agree).performClick()
                idle()
            }
            while (true) {
                // nextStartedActivity removes the intent it returns, so each started activity is
                // built once; the loop ends when the current activity starts nothing.
                val next = shadowOf(activity).nextStartedActivity ?: break
                activity = Robolectric.buildActivity(
                    Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
                ).setup().get()
                idle()
                show(activity)
            }
        } finally {
            server.stop()
            System.clearProperty("gnosis.api.url")
        }
    }

    private fun show(activity: Activity) = show(activity.javaClass.simpleName, activity.window.decorView)

    private fun show(dialog: Dialog) = show("dialog", dialog.window!!.decorView)

    private fun show(name: String, root: View) {
        println("== $name")
        texts(root).forEach { println("   $it") }
        try {
            // Both sizes are raised to at least 1 because createBitmap throws on a zero width or
            // height, as with a view that has not been laid out.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/screenshots/$name.png")
            out.parentFile!!.mkdirs()
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   screenshot: ${out.path}")
        } catch (e: Throwable) {
            println("   no screenshot: $e")
        }
    }

    /**
     * Collects texts depth-first in child order; a view that is not shown is skipped together with
     * its children, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
