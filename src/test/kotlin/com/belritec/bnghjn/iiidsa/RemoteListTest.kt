/*
 * Checks the remote tab of the main screen against DeviceStore. The tab shows either the empty
 * text or the device list, and hides the add bar once all three device types are stored. Rows are
 * tapped through the shared RecyclerView helpers, and each started screen is read back as an
 * intent. With the switches off, a tap opens the next screen at once; with them on, a dialog comes
 * first, and confirming it stores flags in KeyValueStore, records ads and opens GNOSIST. The last
 * test exercises DeviceStore on its own.
 */
package com.belritec.bnghjn.iiidsa

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belritec.bnghjn.GNOSISC
import com.belritec.bnghjn.ncvxbc.GNOSIXB
import com.fhhhgh.ewsazx.KeyValueStore
import com.mh.handset.gnosis.R
import com.mh.handset.gnosis.idle
import com.mh.handset.gnosis.openMain
import com.mh.handset.gnosis.tab
import com.mh.handset.gnosis.tap
import com.zbxbka.serdfs.AdStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The remote tab's device list, and the store that keeps the devices. */
@RunWith(RobolectricTestRunner::class)
class RemoteListTest {
    @After fun tearDown() {
        // switches(true) sets system properties, which outlive a single test; clearing them here
        // keeps later tests on the path with the switches off.
        switches(false)
        stopKoin()
    }

    /**
     * Both fields are set only by showTab, so a test must call it before using either.
     */
    private lateinit var host: ActivityController<GNOSISC>
    private lateinit var tab: RemoteFragment

    private fun showTab() {
        host = openMain()
        tab = host.get().tab()
    }

    /**
     * Searches the tab's own view, so requireView throws if the tab has no view yet.
     */
    private fun <T : View> find(id: Int): T = tab.requireView().findViewById(id)

    @Test fun listShowsStoredDevicesOrEmptyTextAndAddBarUntilAllThreeTypes() {
        showTab()
        // With an empty store, the empty text is visible and the list is gone.
        assertEquals(View.VISIBLE, find<TextView>(R.id.lyvf_eugpte).visibility)
        assertEquals("暂无设备，点击下方添加设备", find<TextView>(R.id.lyvf_eugpte).text.toString())
        assertEquals(View.GONE, find<RecyclerView>(R.id.inhuur_owcwdmd).visibility)

        DeviceStore.insertDevice(DeviceBean(1, "空调", R.mipmap.wyixjt_enmhff_rvqeeyl, "格力"))
        DeviceStore.insertDevice(DeviceBean(2, "电视", R.mipmap.yhmvejv_rylzvm, "海信"))
        // The tab picks up newly inserted devices when it resumes, so the test cycles the host
        // after inserting.
        host.pause().resume()
        idle()
        val list = find<RecyclerView>(R.id.inhuur_owcwdmd)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, find<TextView>(R.id.lyvf_eugpte).visibility)
        // Row 1 is the second device inserted, so the rows follow insertion order.
        assertEquals("海信", list.row(1).itemView.findViewById<TextView>(R.id.device_brand).text.toString())
        // The add bar stays visible while only two types are stored.
        assertEquals(View.VISIBLE, find<View>(R.id.codr).visibility)

        DeviceStore.insertDevice(DeviceBean(3, "机顶盒", R.mipmap.ckfdrpi_laoty, "华为"))
        host.pause().resume()
        assertEquals(3, list.adapter!!.itemCount)
        // Once the third type is stored, the add bar is hidden.
        assertEquals(View.GONE, find<View>(R.id.codr).visibility)

        // add bar -> add screen; 备案 link -> web page
        tap(find<View>(R.id.codr))
        // The add bar opens GNOSISN, and the next tap opens GNOSIXB.
        assertEquals(GNOSISN::class.java.name, nextStarted()!!.component!!.className)
        tap(find<View>(R.id.wqtr_lpcepoh))
        assertEquals(GNOSIXB::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test fun deviceTapOpensBrandListAtOnceWithSwitchesOffAfterUnlockWithThemOn() {
        DeviceStore.insertDevice(DeviceBean(3, "机顶盒", R.mipmap.ckfdrpi_laoty, "华为"))
        showTab()
        val list = find<RecyclerView>(R.id.inhuur_owcwdmd)
        // With the switches off, the tap starts the next screen at once, with the device name as
        // its type extra.
        list.tap(0)
        assertEquals("机顶盒", nextStarted()!!.getStringExtra("type"))

        switches(true)
        AdStandIn.shown.clear()
        list.tap(0)
        // With the switches on, the tap starts nothing and shows a dialog instead.
        assertNull(nextStarted())
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        // Checking qzkmq before confirming stores flags for the other two types but not for the
        // tapped box itself, as the next asserts show.
        dialog.findViewById<CheckBox>(R.id.qzkmq).isChecked = true
        dialog.tap(R.id.mwik_menim)
        assertTrue(KeyValueStore.getBoolean("空调") && KeyValueStore.getBoolean("电视"))
        assertFalse(KeyValueStore.getBoolean("机顶盒"))
        // Confirming shows the four ad kinds in exactly this order, then starts GNOSIST and closes
        // the dialog.
        assertEquals(listOf("inter", "native", "reward", "full"), AdStandIn.shown)
        assertEquals(GNOSIST::class.java.name, nextStarted()!!.component!!.className)
        assertFalse(dialog.isShowing)

        // a device whose flag is stored skips the dialog
        DeviceStore.insertDevice(DeviceBean(1, "空调", R.mipmap.wyixjt_enmhff_rvqeeyl, "格力"))
        host.pause().resume()
        // Row 1 is now the air conditioner, inserted after the box. Its flag is stored, so the tap
        // starts the screen directly and the latest dialog is still the earlier one.
        list.tap(1)
        assertEquals("空调", nextStarted()!!.getStringExtra("type"))
        assertEquals(dialog, latestDialog())
    }

    @Test fun deviceStoreReplacesSameIdUpdatesDeletesAndClears() {
        DeviceStore.insertDevice(DeviceBean(1, "空调", brand = "格力"))
        DeviceStore.insertDevice(DeviceBean(2, "电视", brand = "海信"))
        // Inserting id 1 again replaces the old entry and moves it to the end: inserting 1, 2,
        // then 1 leaves [2, 1], with the newer brand.
        DeviceStore.insertDevice(DeviceBean(1, "空调", brand = "美的"))
        assertEquals(listOf(2 to "海信", 1 to "美的"), DeviceStore.getDeviceList().map { it.id to it.brand })

        DeviceStore.updateDevice(DeviceBean(2, "电视", brand = "TCL"))
        // updateDevice changes an existing id in place, and for the unknown id 9 it adds nothing.
        DeviceStore.updateDevice(DeviceBean(9, "机顶盒", brand = "华为"))
        assertEquals(listOf(2 to "TCL", 1 to "美的"), DeviceStore.getDeviceList().map { it.id to it.brand })

        // Deletion matches on id, so a bean that carries only the id removes the entry.
        DeviceStore.deleteDevice(DeviceBean(2))
        assertEquals(listOf(1), DeviceStore.getDeviceList().map { it.id })
        DeviceStore.insertDevice(DeviceBean(3, "机顶盒"))
        DeviceStore.clearDevice()
        assertTrue(DeviceStore.getDeviceList().isEmpty())
        // After clearDevice, both the list and the stored device key read back empty.
        assertEquals("", KeyValueStore.getString("device"))
    }
}
