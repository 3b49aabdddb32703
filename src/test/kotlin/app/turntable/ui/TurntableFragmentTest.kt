/*
 * Robolectric tests of the turntable tab inside the main screen. A spin records a decision and
 * opens the option editor, and the wheel draws its slice and centre colours. An edited title is
 * kept for a newly started screen, and returning from the history screen shows one interstitial.
 * Each test starts from host(), which opens the main activity on the ll_three tab, and tearDown
 * stops Koin so that the next test's App.onCreate can start it again.
 */
package app.turntable.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.turntable.ui.view.WheelSurfaceView
import com.belritec.bnghjn.GNOSISC
import com.belritec.bnghjn.rerrdf.GNOSISY
import com.belritec.bnghjn.rerrdf.ghbnnc.EditTitleDialog
import com.belritec.bnghjn.rerrdf.ghbnnc.EditOptionsDialog
import com.belritec.bnghjn.rerrdf.hbnhgh.GNOSISF
import com.belritec.bnghjn.rerrdf.ttyfhg.DecisionStore
import com.mh.handset.gnosis.R
import com.mh.handset.gnosis.idle
import com.mh.handset.gnosis.openMain
import com.mh.handset.gnosis.tap
import com.zbxbka.serdfs.AdStandIn
import kotlin.math.cos
import kotlin.math.sin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TurntableFragmentTest {
    @After fun tearDown() { stopKoin() }

    /**
     * The six options the wheel holds before any edit; the first record and the editor's fields
     * are checked against them in this order.
     */
    private val defaults = listOf("徒步登山", "露营", "KTV", "烧烤", "看海", "看电影")
    /**
     * Ids of the editor's six option fields, in the same order as defaults and the stored items.
     */
    private val optionIds = intArrayOf(R.id.hcfnygl, R.id.fqrdju_sjdynmk, R.id.hggr, R.id.fgsc, R.id.sffafo, R.id.jfdpub)

    private fun host(): ActivityController<GNOSISC> = openMain(R.id.ll_three)

    /**
     * Taps start and then advances the clock five seconds, so the turning animation ends and its
     * record is stored before the caller checks.
     */
    private fun spin(activity: FragmentActivity) {
        tap(activity.findViewById(R.id.tv_turntable_start_deciding))
        idle(Duration.ofSeconds(5))
    }

    @Test fun spinSavesRecordUnderShownTitleAndConfirmRebuildsWheel() {
        val activity = host().get()
        val title = activity.findViewById<TextView>(R.id.tv_turntable_activity).text.toString()
        assertEquals("晴天做什么", title)
        spin(activity)
        val record = DecisionStore.getHistoricalDecisionsList().single()
        assertEquals(title, record.title)
        assertTrue(record.content in defaults)
        val today = Calendar.getInstance()
        // The stored date is not zero-padded, and Calendar.MONTH counts from 0, so 1 is added to
        // get the month shown in the record.
        assertEquals("${today.get(Calendar.YEAR)}-${today.get(Calendar.MONTH) + 1}-${today.get(Calendar.DAY_OF_MONTH)}", record.date)

        // Finishing the spin opens the options editor, already filled with the current items.
        val dialog = ShadowDialog.getLatestDialog() as EditOptionsDialog
        assertTrue(dialog.isShowing)
        assertEquals(defaults, optionIds.map { dialog.findViewById<GNOSISF>(it).text.toString() })
        val edited = (1..6).map { "选项$it" }
        optionIds.forEachIndexed { i, id -> dialog.findViewById<GNOSISF>(id).setText(edited[i]) }
        // Confirming closes the editor and stores the six edited texts as the items in field
        // order.
        tap(dialog.findViewById(R.id.shcs_nwyhq))
        assertFalse(dialog.isShowing)
        assertEquals(edited, DecisionStore.getItems().toList())

        // The rebuilt wheel decides among the edited options.
        spin(activity)
        // The first record's content came from defaults and the edited texts differ from them, so
        // records[0] being in edited shows the list puts the newest record first.
        val records = DecisionStore.getHistoricalDecisionsList()
        assertEquals(2, records.size)
        assertTrue(records[0].content in edited)
    }

    /**
     * NATIVE graphics mode makes the draw calls paint real pixels, which the colour checks read
     * back from the bitmap.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun shownTabDrawsTheFragmentsSliceColoursAndCentre() {
        val activity = host().get()
        val decor = activity.window.decorView
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        val wheel = activity.findViewById<WheelSurfaceView>(R.id.wheel_sv_turntable)
        val shot = Bitmap.createBitmap(wheel.width, wheel.height, Bitmap.Config.ARGB_8888).also { wheel.draw(Canvas(it)) }
        val cx = wheel.width / 2
        val cy = wheel.height / 2
        // The sample lies at 0.6 of 92% of half the smaller side, at -65 degrees; screen y grows
        // downward, so a negative angle points up into the top slice.
        val radius = minOf(wheel.width, wheel.height) / 2 * 0.92
        // In the top slice, beside its picture and below its text.
        val angle = Math.toRadians(-65.0)
        val slice = shot.getPixel((cx + 0.6 * radius * cos(angle)).toInt(), (cy + 0.6 * radius * sin(angle)).toInt())
        // The sample passes if it shows either of the two slice fills.
        assertTrue(slice in listOf(Color.parseColor("#FFFFFF"), Color.parseColor("#EDF8FF")))
        assertEquals(Color.parseColor("#00A9F7"), shot.getPixel(cx, cy))
    }

    @Test fun editedTitleShowsAndSurvivesRestartEmptyDisablesConfirm() {
        val activity = host().get()
        tap(activity.findViewById(R.id.tv_turntable_activity_edit))
        val dialog = ShadowDialog.getLatestDialog() as EditTitleDialog
        val field = dialog.findViewById<GNOSISF>(R.id.klqx_quandr)
        val confirm = dialog.findViewById<TextView>(R.id.siizch)
        assertEquals("晴天做什么", field.text.toString())
        // Confirm is enabled only while the title field holds text.
        field.setText("")
        assertFalse(confirm.isEnabled)
        field.setText("周末吃什么")
        assertTrue(confirm.isEnabled)
        tap(confirm)
        assertFalse(dialog.isShowing)
        assertEquals("周末吃什么", activity.findViewById<TextView>(R.id.tv_turntable_activity).text.toString())

        // A second host started from scratch shows the edited title, so the title was stored
        // rather than only set on the first view.
        val restarted = host().get()
        assertEquals("周末吃什么", restarted.findViewById<TextView>(R.id.tv_turntable_activity).text.toString())
    }

    /**
     * AdStandIn.shown collects the ads shown; it is cleared before each phase so that only that
     * phase's ads are counted.
     */
    @Test fun returningFromAnotherScreenShowsOneInterstitial() {
        val controller = host()
        AdStandIn.shown.clear()
        tap(controller.get().findViewById(R.id.tv_turntable_history))
        // Tapping history starts GNOSISY and shows one interstitial at once.
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(GNOSISY::class.java.name, next.component!!.className)
        assertEquals(listOf("inter"), AdStandIn.shown)
        // Goes to the history screen and back: the main screen stops while GNOSISY runs its whole
        // lifecycle.
        controller.pause().stop()
        Robolectric.buildActivity(GNOSISY::class.java, next).setup().pause().stop().destroy()

        AdStandIn.shown.clear()
        // Restarting after the stop shows exactly one interstitial; a later pause and resume adds
        // none, because the list still holds one entry without being cleared.
        controller.restart().resume()
        idle()
        assertEquals(listOf("inter"), AdStandIn.shown)
        controller.pause().resume()
        idle()
        assertEquals(listOf("inter"), AdStandIn.shown)
    }
}
