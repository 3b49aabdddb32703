/*
 * Robolectric test of the wardrobe tab. Clothes stored as JSON under CLOTHES_KEY are split by
 * category number into six tabs, and clicking a tab shows only its items and its marker. A
 * category with no items shows the empty view in place of the list. Deleting goes through a
 * confirm dialog, and a confirmed delete also rewrites the stored list.
 */
package app.turntable.ui.wardrobe

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.picture.WardrobeBean
import com.fhhhgh.ewsazx.KeyValueStore
import com.google.gson.Gson
import com.mh.handset.gnosis.R
import com.mh.handset.gnosis.idle
import com.mh.handset.gnosis.openMain
import com.mh.handset.gnosis.tab
import com.mh.handset.gnosis.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WardrobeFragmentTest {
    @After fun tearDown() { stopKoin() }

    /**
     * Tab containers in category order; tabs[i] shows the clothes whose category number is i.
     */
    private val tabs = intArrayOf(
        R.id.ll_wardrobe_shangyi, R.id.ll_wardrobe_xiazhuang, R.id.ll_wardrobe_taozhuang,
        R.id.ll_wardrobe_waitao, R.id.ll_wardrobe_peishi, R.id.ll_wardrobe_xiezi
    )
    /**
     * One marker image per tab, in the same order; only the selected tab's marker is visible.
     */
    private val markers = intArrayOf(
        R.id.iv_wardrobe_shangyi, R.id.iv_wardrobe_xiazhuang, R.id.iv_wardrobe_taozhuang,
        R.id.iv_wardrobe_waitao, R.id.iv_wardrobe_peishi, R.id.iv_wardrobe_xiezi
    )

    @Test fun tabsSwitchTheListAndDeleteGoesThroughTheDialog() {
        // Seeded before the fragment opens: two items in category 0, one each in categories 1, 3,
        // 4 and 5, and none in category 2.
        KeyValueStore[WardrobeFragment.CLOTHES_KEY] = Gson().toJson(listOf(
            WardrobeBean("/c/a.png", 0), WardrobeBean("/c/b.png", 0), WardrobeBean("/c/c.png", 1),
            WardrobeBean("/c/d.png", 3), WardrobeBean("/c/e.png", 4), WardrobeBean("/c/f.png", 5)
        ))
        val fragment = openMain(R.id.ll_two).get().tab<WardrobeFragment>()
        val root = fragment.requireView()
        val list = root.findViewById<RecyclerView>(R.id.rv_wardrobe)
        val empty = root.findViewById<View>(R.id.tv_wardrobe_empty)
        // Reads the adapter's data, not the laid-out rows, so it works without a layout pass.
        fun shown() = fragment.wardrobeAdapter!!.data.toList()
        fun marked() = markers.filter { root.findViewById<View>(it).visibility == View.VISIBLE }
        assertEquals(listOf("/c/a.png", "/c/b.png"), shown())
        assertEquals(listOf(R.id.iv_wardrobe_shangyi), marked())

        val expected = listOf(listOf("/c/a.png", "/c/b.png"), listOf("/c/c.png"), emptyList(),
            listOf("/c/d.png"), listOf("/c/e.png"), listOf("/c/f.png"))
        // Walks the tabs from last to first, so the loop ends with tab 0 selected again.
        for (i in 5 downTo 0) {
            root.findViewById<View>(tabs[i]).performClick()
            assertEquals(expected[i], shown())
            assertEquals(listOf(markers[i]), marked())
            // Only category 2 has no items, so only at i == 2 is the empty view shown and the list
            // hidden.
            assertEquals(if (i == 2) View.VISIBLE else View.GONE, empty.visibility)
            assertEquals(if (i == 2) View.GONE else View.VISIBLE, list.visibility)
        }

        // Tab 0 again: rows are bound (Glide shows the placeholder / error image for the paths).
        idle()
        assertNotNull(list.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<ImageView>(R.id.wardrobe_item_imageview).drawable)
        // Delete the second item through the dialog; cancel first keeps it.
        fun delete(position: Int): DialogHelper {
            tap(list.findViewHolderForAdapterPosition(position)!!.itemView
                .findViewById(R.id.wardrobe_item_button_ll))
            // Tapping a row's delete button opens a DialogHelper, which is returned so that the
            // caller can press cancel or confirm.
            return ShadowDialog.getLatestDialog() as DialogHelper
        }
        delete(1).findViewById<View>(R.id.tv_wardrobe_cancel).performClick()
        assertEquals(listOf("/c/a.png", "/c/b.png"), shown())
        // Confirm removes /c/b.png from the shown list and from storage, and the other five stored
        // items keep their order.
        delete(1).findViewById<View>(R.id.tv_wardrobe_confirm).performClick()
        idle()
        assertEquals(listOf("/c/a.png"), shown())
        assertFalse(fragment.wardrobeDialog!!.isShowing)
        assertEquals(listOf(WardrobeBean("/c/a.png", 0), WardrobeBean("/c/c.png", 1), WardrobeBean("/c/d.png", 3),
            WardrobeBean("/c/e.png", 4), WardrobeBean("/c/f.png", 5)), WardrobeFragment.storedClothes())

        // Deleting the only item of a category leaves its empty state.
        root.findViewById<View>(tabs[1]).performClick()
        idle()
        // Deleting the only category-1 item leaves four of the six seeded items stored.
        delete(0).findViewById<View>(R.id.tv_wardrobe_confirm).performClick()
        assertEquals(emptyList<String>(), shown())
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(4, WardrobeFragment.storedClothes().size)
    }
}
