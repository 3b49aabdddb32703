/*
 * Robolectric tests of the brand list GNOSIST and the brand search GNOSISU. Brands are sorted by
 * pinyin, and a letter header shows only on the first row of each letter. The letter bar scrolls
 * the list and shows the touched letter in an overlay. With switches on, a pick opens the remote
 * after a single unlock dialog, and otherwise at once. Search matches brand names by substring.
 */
package com.belritec.bnghjn.iiidsa

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fhhhgh.ewsazx.KeyValueStore
import com.mh.handset.gnosis.R
import com.mh.handset.gnosis.tap
import com.zbxbka.serdfs.getHotKtBrandList
import com.zbxbka.serdfs.ktBrandList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The brand list screen and its brand search. */
@RunWith(RobolectricTestRunner::class)
class BrandListTest {
    @After fun tearDown() {
        switches(false)
        stopKoin()
    }

    /**
     * Row 0 is the adapter's header layout, so brand data[k] sits at row k + 1.
     */
    private fun RecyclerView.header(pos: Int) = row(pos).itemView.findViewById<TextView>(R.id.ysywj_lqmyy)

    @Test fun brandsAreSortedByPinyinUnderLetterHeadersAndTheLetterBarScrolls() {
        val screen = start<GNOSIST>(Intent().putExtra("type", "空调"))
        val list = screen.findViewById<RecyclerView>(R.id.vkdcjv_ulgjn)
        val adapter = list.adapter as LetterIndexAdapter
        val pinyins = adapter.data.map { it.pinyin }
        // Order is checked on the pinyin keys, while the names only need to form the same set as
        // ktBrandList.
        assertEquals(pinyins.sorted(), pinyins)
        assertEquals(ktBrandList.sorted(), adapter.data.map { it.name }.sorted())
        // 澳柯玛 and 奥克斯 share the header A; the next brand starts a new letter
        assertEquals(listOf("澳柯玛", "奥克斯"), adapter.data.take(2).map { it.name })
        assertEquals("A", list.header(1).text.toString())
        assertEquals(View.GONE, list.header(2).visibility)
        assertEquals(View.VISIBLE, list.header(3).visibility)
        // The hot grid lives in the adapter's header layout and holds every getHotKtBrandList
        // name.
        val hot = adapter.headerLayout!!.findViewById<RecyclerView>(R.id.yepydl_vymctsq)
        assertEquals(getHotKtBrandList().size, hot.adapter!!.itemCount)

        val bar = screen.findViewById<GNOSISE>(R.id.esxvlr)
        // The bar is laid out 2600 px tall, 100 px for each of 26 letters, so a touch at y = 18 *
        // 100 + 50 = 1850 falls in the middle of the 19th band, which is S.
        bar.measure(0, 0)
        bar.layout(0, 0, 60, 2600)
        val overlay = screen.findViewById<TextView>(R.id.bnyja_myug)
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30f, 18 * 100f + 50f, 0))
        assertEquals("S" to View.VISIBLE, overlay.text.toString() to overlay.visibility)
        // After a layout pass the first visible row is the S header, one past
        // getLetterPosition("S") because of the header layout row.
        list.layOut(300)
        val first = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertEquals(adapter.getLetterPosition("S") + 1, first)
        assertEquals("S", list.header(first).text.toString())
        // Lifting the finger hides the letter overlay.
        bar.touch(MotionEvent.ACTION_UP)
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test fun aPickOpensTheRemoteAtOnceOrAfterUnlockingWhenSwitchesAreOn() {
        val screen = start<GNOSIST>(Intent().putExtra("type", "电视"))
        val list = screen.findViewById<RecyclerView>(R.id.vkdcjv_ulgjn)
        val first = (list.adapter as LetterIndexAdapter).data[0].name
        // Row 1 holds the first brand; with switches off it opens the TV remote GNOSISS at once.
        list.tap(1)
        val tv = nextStarted()!!
        assertEquals(GNOSISS::class.java.name, tv.component!!.className)
        assertEquals(listOf("电视", first), listOf(tv.getStringExtra("type"), tv.getStringExtra("brand")))

        switches(true)
        val hot = (list.adapter as LetterIndexAdapter).headerLayout!!.findViewById<RecyclerView>(R.id.yepydl_vymctsq)
        // With switches on, the first pick opens a dialog instead; its button stores unlock as
        // true and then opens the tapped hot brand 海信.
        hot.tap(0)
        assertNull(nextStarted())
        latestDialog().tap(R.id.mwik_menim)
        assertTrue(KeyValueStore.getBoolean("unlock"))
        assertEquals("海信", nextStarted()!!.getStringExtra("brand"))
        // Once unlocked, a list pick opens its remote without a new dialog, so the latest dialog
        // is still the earlier one.
        val dialog = latestDialog()
        list.tap(2)
        assertEquals(dialog, latestDialog())
        assertEquals((list.adapter as LetterIndexAdapter).data[1].name, nextStarted()!!.getStringExtra("brand"))

        // The stbn view opens the search screen GNOSISU with the same type.
        tap(screen.findViewById<View>(R.id.stbn))
        val search = nextStarted()!!
        assertEquals(GNOSISU::class.java.name, search.component!!.className)
        assertEquals("电视", search.getStringExtra("type"))
    }

    @Test fun searchFiltersBySubstringShowsHotGridWhenEmptyAndEmptyViewOnNoMatch() {
        val screen = start<GNOSISU>(Intent().putExtra("type", "空调"))
        val query = screen.findViewById<EditText>(R.id.ofmddqg_cyyit)
        val hot = screen.findViewById<View>(R.id.ilyi)
        val results = screen.findViewById<RecyclerView>(R.id.vkdcjv_ulgjn)
        // An empty query shows the hot grid and hides the results.
        assertEquals(View.VISIBLE to View.GONE, hot.visibility to results.visibility)

        query.setText("三菱")
        assertEquals(View.GONE to View.VISIBLE, hot.visibility to results.visibility)
        // 三菱 matches the two names that contain it.
        assertEquals(listOf("三菱电机", "三菱重工"), (results.adapter as BrandListAdapter).data)

        query.setText("不存在")
        // No match still gives one row, and that row shows 没有找到相关品牌.
        val empty = results.row(0).itemView
        assertTrue(empty.findViewsWith("没有找到相关品牌"))

        query.setText("")
        assertEquals(View.VISIBLE to View.GONE, hot.visibility to results.visibility)

        // An air-conditioner result opens GNOSISR with the picked brand.
        query.setText("格力")
        results.tap(0)
        val remote = nextStarted()!!
        assertEquals(GNOSISR::class.java.name, remote.component!!.className)
        assertEquals("格力", remote.getStringExtra("brand"))
    }

    private fun View.findViewsWith(text: String) =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
}
