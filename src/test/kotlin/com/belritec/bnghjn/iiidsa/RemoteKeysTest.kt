/*
 * Drives the two remote screens, GNOSISR and GNOSISS, through Robolectric the way a user does.
 * Before a code is matched, the other keys only raise the hint toast and swap their images while
 * held. Each "no" on the power dialog moves the counter in the title, and a "yes" fixes the code
 * and drops the counter. Both tests read DeviceStore to check the id that each screen stores when
 * it starts, and Koin is stopped after each test.
 */
package com.belritec.bnghjn.iiidsa

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.mh.handset.gnosis.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The air-conditioner remote screen and the TV / set-top-box remote screen. */
@RunWith(RobolectricTestRunner::class)
class RemoteKeysTest {
    @After fun tearDown() { stopKoin() }

    /**
     * The toast expected whenever a key other than power is used before a code is matched; both
     * tests compare against it.
     */
    private val hint = "请点击电源键进行适配"

    /** Presses power and answers the match dialog: [yes] = "是", otherwise "否". */
    private fun Activity.powerAndAnswer(yes: Boolean) {
        findViewById<View>(R.id.zexmzvs_pskpjhv).press()
        val dialog = latestDialog()
        // Picks the yes or no button by id, and the next line checks its label, so a swapped
        // layout fails here instead of silently giving the wrong answer.
        val answer = dialog.findViewById<TextView>(if (yes) R.id.umqqhsu_uwiemvq else R.id.lpeecpw)
        assertEquals(if (yes) "是" else "否", answer.text.toString())
        dialog.tap(answer.id)
    }

    private fun Activity.title() = findViewById<TextView>(R.id.gcna_zehq).text.toString()

    @Test fun airConditionerMatchesCodesUpToNThenPowersOnAndUnlocksTemperature() {
        val remote = start<GNOSISR>(Intent().putExtra("brand", "格力"))
        // On start the title reads brand(1/n), and the regex pulls out n, the number of candidate
        // codes the test later steps through; a title ending in (1/40) gives n = 40.
        val n = Regex("""格力\(1/(\d+)\)""").matchEntire(remote.title())!!.groupValues[1].toInt()
        // Only a range is asserted, so the exact number of codes is free to vary within it.
        assertTrue(n in 25..65)
        // Starting the air-conditioner screen stores exactly one device, with id 1.
        assertEquals(listOf("1 空调 格力"), DeviceStore.getDeviceList().map { "${it.id} ${it.name} ${it.brand}" })

        val mode = remote.findViewById<ImageView>(R.id.ufyzrmx)
        // Before a match, holding the mode key shows the hint and switches its icon, and releasing
        // it restores the icon; the temperature bar stays disabled.
        mode.touch(MotionEvent.ACTION_DOWN)
        assertEquals(hint, ShadowToast.getTextOfLatestToast())
        assertEquals(R.mipmap.tmgxlem_yyqbbkd_wbuum, shadowOf(mode.drawable).createdFromResId)
        mode.touch(MotionEvent.ACTION_UP)
        assertEquals(R.mipmap.yrncr_ozqhfvt, shadowOf(mode.drawable).createdFromResId)
        val bar = remote.findViewById<SeekBar>(R.id.mhdwmbo)
        assertFalse(bar.isEnabled)

        remote.powerAndAnswer(yes = false)
        assertEquals("格力(2/$n)", remote.title())
        // The counter stops at n instead of wrapping: after the one refusal above and n more, that
        // is n + 1 refusals, the title still reads n/n, so with n = 30 it shows 30/30.
        repeat(n) { remote.powerAndAnswer(yes = false) }
        assertEquals("格力($n/$n)", remote.title())

        // Saying yes removes the counter from the title, enables the bar and hides tjts.
        remote.powerAndAnswer(yes = true)
        assertEquals("格力", remote.title())
        assertTrue(bar.isEnabled)
        assertEquals(View.GONE, remote.findViewById<View>(R.id.tjts).visibility)
        // The bar's progress is shown as degrees, so progress 24 shows "24°".
        bar.progress = 24
        assertEquals("24°", remote.findViewById<TextView>(R.id.rfsozkw).text.toString())
        // Toasts are reset first, so a null afterwards proves that the mode key gives no hint once
        // a code is matched.
        ShadowToast.reset()
        mode.press()
        assertNull(ShadowToast.getTextOfLatestToast())

        // once matched, power toggles without the dialog
        val dialog = latestDialog()
        remote.findViewById<View>(R.id.zexmzvs_pskpjhv).press()
        // The latest dialog is still the earlier one, so no new dialog opened; power now turns the
        // unit off, which disables the bar and shows tjts again.
        assertEquals(dialog, latestDialog())
        assertFalse(bar.isEnabled)
        assertEquals(View.VISIBLE, remote.findViewById<View>(R.id.tjts).visibility)
    }

    @Test fun tvRemoteStoresCode2AndBoxCode3AndMatchesLikeTheAirConditioner() {
        // Each GNOSISS start stores a device for its type extra: the TV gets id 2 and the box gets
        // id 3, even though no air conditioner was added in this test.
        val tv = start<GNOSISS>(Intent().putExtra("type", "电视").putExtra("brand", "海信"))
        start<GNOSISS>(Intent().putExtra("type", "机顶盒").putExtra("brand", "华为"))
        assertEquals(listOf("2 电视 海信", "3 机顶盒 华为"), DeviceStore.getDeviceList().map { "${it.id} ${it.name} ${it.brand}" })

        // Holding rxjb before a match gives the hint and switches the volume key's background,
        // which is restored on release.
        tv.findViewById<View>(R.id.rxjb).touch(MotionEvent.ACTION_DOWN)
        assertEquals(hint, ShadowToast.getTextOfLatestToast())
        val volume = tv.findViewById<View>(R.id.lggame_jiadnud)
        assertEquals(R.mipmap.ivvrvkv_knhcafm, shadowOf(volume.background).createdFromResId)
        tv.findViewById<View>(R.id.rxjb).touch(MotionEvent.ACTION_UP)
        assertEquals(R.mipmap.ikofx_rdysyda_wqoadk, shadowOf(volume.background).createdFromResId)

        // n is read without a regex, as the text after "/" with the closing bracket trimmed, so a
        // title ending in (1/12) gives "12".
        val n = tv.title().substringAfter("/").trimEnd(')')
        tv.powerAndAnswer(yes = false)
        assertEquals("海信(2/$n)", tv.title())
        val power = tv.findViewById<TextView>(R.id.tscpl)
        // The power key's text color is coohmis_irrkplx while unmatched and cgxxd after the match.
        assertEquals(tv.getColor(R.color.coohmis_irrkplx), power.currentTextColor)
        tv.powerAndAnswer(yes = true)
        assertEquals("海信", tv.title())
        assertEquals(tv.getColor(R.color.cgxxd), power.currentTextColor)
        ShadowToast.reset()
        // After the match intpd raises no toast; the reset just before makes the null meaningful.
        tv.findViewById<View>(R.id.intpd).press()
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
