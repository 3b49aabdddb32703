/*
 * Robolectric tests that walk the add-device flow: a device type, then location and room, then
 * brand match. Each step checks which screen is started and which type and brand extras it
 * carries. ShadowServiceManager either turns the IR service off or supplies an emitter.
 * switches(true) turns on the mode in which a dialog comes before the next screen, and tearDown
 * turns it off again.
 */
package com.belritec.bnghjn.iiidsa

import android.content.Context
import android.content.Intent
import android.hardware.IConsumerIrService
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mh.handset.gnosis.R
import com.mh.handset.gnosis.tap
import com.zbxbka.serdfs.dsBrandList
import com.zbxbka.serdfs.ktBrandList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowToast

/** The add-device screen, the location and room screens, and the one-click brand match screen. */
@RunWith(RobolectricTestRunner::class)
class AddDeviceTest {
    /**
     * Resetting switches in tearDown means a failing test does not leave them on for the next
     * test.
     */
    @After fun tearDown() {
        switches(false)
        stopKoin()
    }

    /**
     * Registers a consumer IR binder that reports an emitter, transmits nothing and lists no
     * carrier frequencies.
     */
    private fun withIrEmitter() = ShadowServiceManager.addBinderService(
        Context.CONSUMER_IR_SERVICE, IConsumerIrService::class.java,
        object : IConsumerIrService.Stub() {
            override fun hasIrEmitter() = true
            override fun transmit(packageName: String?, carrierFrequency: Int, pattern: IntArray?) {}
            override fun getCarrierFrequencies() = IntArray(0)
        })

    @Test fun withoutIrEmitterTheDialogLeadsToTheInfoPageUnlessSwitchesAreOn() {
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, false)
        val add = start<GNOSISN>()
        // With no IR service, tapping the first type starts nothing; the dialog's button then
        // opens GNOSISV, which shows the 红外发射器 text.
        add.findViewById<RecyclerView>(R.id.inhuur_owcwdmd).tap(0)
        assertNull(nextStarted())
        latestDialog().tap(R.id.mwik_menim)
        val page = open(nextStarted())
        assertTrue(page is GNOSISV)
        assertTrue(page.window.decorView.findViewsWithText("红外发射器").isNotEmpty())

        // both switches on: the reward ad comes first and the IR check is skipped
        switches(true)
        val add2 = start<GNOSISN>()
        // With switches on, no dialog is tapped, yet the started screen already carries the type
        // 机顶盒 for index 2, and the add screen finishes.
        add2.findViewById<RecyclerView>(R.id.inhuur_owcwdmd).tap(2)
        assertEquals("机顶盒", open(nextStarted()).intent.getStringExtra("type"))
        assertTrue(add2.isFinishing)
    }

    private fun View.findViewsWithText(t: String) =
        ArrayList<View>().also { findViewsWithText(it, t, View.FIND_VIEWS_WITH_TEXT) }

    @Test fun withIrEmitterTheTypeGoesToLocationThenRoomMustBeChosen() {
        withIrEmitter()
        val add = start<GNOSISN>()
        // Index 1 is 电视; with an emitter the add screen goes straight to the location screen
        // GNOSISO and finishes.
        add.findViewById<RecyclerView>(R.id.inhuur_owcwdmd).tap(1)
        val location = open(nextStarted())
        assertTrue(location is GNOSISO && add.isFinishing)
        assertEquals("电视", location.intent.getStringExtra("type"))

        location.findViewById<RecyclerView>(R.id.vehdtqf_jxrkumq).tap(3)
        val room = open(nextStarted())
        assertTrue(room is GNOSISP)
        // Confirming with no room chosen only shows a toast and starts no screen.
        tap(room.findViewById<View>(R.id.ruzv_okms))
        assertEquals("请选择设备所在的房间", ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())

        val rooms = room.findViewById<RecyclerView>(R.id.kqrni_sazzrvs)
        // Only one room can be chosen: after rows 0 and 2 are tapped, only row 2's check is
        // visible, and the others are INVISIBLE rather than GONE.
        rooms.tap(0)
        rooms.tap(2)
        val checks = (0..3).map { rooms.row(it).itemView.findViewById<View>(R.id.ltioza).visibility }
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE), checks)
        tap(room.findViewById<View>(R.id.ruzv_okms))
        // The type extra passes through location and room to the match screen GNOSISQ.
        val match = nextStarted()!!
        assertEquals(GNOSISQ::class.java.name, match.component!!.className)
        assertEquals("电视", match.getStringExtra("type"))
    }

    @Test fun brandMatchOpensTheTappedBrandOrARandomOneAfterTheDialog() {
        val tv = start<GNOSISQ>(Intent().putExtra("type", "电视"))
        // For 电视 the one-click match button stays hidden, and the grid lists every name in
        // dsBrandList in its order.
        assertEquals(View.GONE, tv.findViewById<View>(R.id.mgly).visibility)
        val brands = tv.findViewById<RecyclerView>(R.id.vkdcjv_ulgjn)
        assertEquals(dsBrandList.size, brands.adapter!!.itemCount)
        assertEquals(dsBrandList[1], brands.row(1).itemView.findViewById<TextView>(R.id.vripj_vzwdkbh).text)
        // A tapped TV brand opens GNOSISS at once with both type and brand.
        brands.tap(1)
        val remote = nextStarted()!!
        assertEquals(GNOSISS::class.java.name, remote.component!!.className)
        assertEquals(listOf("电视", dsBrandList[1]), listOf(remote.getStringExtra("type"), remote.getStringExtra("brand")))

        switches(true)
        // For 空调 with switches on, one-click starts nothing until the dialog button is pressed;
        // then it opens GNOSISR with some brand from ktBrandList and finishes this screen.
        val ac = start<GNOSISQ>(Intent().putExtra("type", "空调"))
        val oneClick = ac.findViewById<TextView>(R.id.mgly)
        assertEquals(View.VISIBLE, oneClick.visibility)
        tap(oneClick)
        assertNull(nextStarted())
        latestDialog().tap(R.id.mwik_menim)
        val acRemote = nextStarted()!!
        assertEquals(GNOSISR::class.java.name, acRemote.component!!.className)
        assertTrue(acRemote.getStringExtra("brand") in ktBrandList)
        assertTrue(ac.isFinishing)
    }
}
