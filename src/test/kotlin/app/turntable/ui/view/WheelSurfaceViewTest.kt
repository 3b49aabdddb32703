/*
 * Robolectric test of WheelSurfaceView on its own. A six-slice wheel is told to stop at slices 3,
 * 6 and 1 in turn. The listener must report onDecided and then onStop with that index and the
 * slice's text, and the last animated angle must place that slice at the pointer.
 */
package app.turntable.ui.view

import android.animation.ValueAnimator
import android.graphics.Color
import android.widget.ImageView
import app.turntable.ui.listener.RotateListener
import com.mh.handset.gnosis.App
import com.mh.handset.gnosis.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WheelSurfaceViewTest {
    @After fun tearDown() { stopKoin() }

    @Test fun stopsWithTheChosenSliceAtThePointerAndReportsItsText() {
        val texts = arrayOf("a", "b", "c", "d", "e", "f")
        val wheel = WheelSurfaceView(App.context)
        wheel.setConfig(WheelSurfaceView.WheelConfig().setColors(Array(6) { Color.WHITE }).setTexts(texts).setPieCount(6).build())
        val events = mutableListOf<String>()
        var angle = 0f
        wheel.setRotateListener(object : RotateListener {
            override fun onImageClick(view: ImageView) {}
            override fun onStop(index: Int) { events.add("stop $index") }
            override fun onDecided(index: Int, des: String) { events.add("decided $index $des") }
            override fun onAnimationUpdate(animator: ValueAnimator) { angle = animator.animatedValue as Float }
        })
        // Each spin starts where the last one stopped, so the angle is compared modulo 360; index
        // 3 expects (360 - 2 * 60) % 360 = 240 degrees.
        for (index in listOf(3, 6, 1)) {
            events.clear()
            wheel.startRotate(index)
            wheel.startRotate(2) // ignored while turning
            idle(Duration.ofSeconds(5))
            // The 1-based index selects texts[index - 1], so index 3 reports "c".
            assertEquals(listOf("decided $index ${texts[index - 1]}", "stop $index"), events)
            // Slice i (1-based) is at the top when the wheel has turned by -(i - 1) * 60 degrees.
            assertEquals((360f - (index - 1) * 60f) % 360f, (angle % 360f + 360f) % 360f, 0.01f)
        }
    }
}
