/*
 * Opens GNOSISY and checks its decision history. With nothing in DecisionStore the empty layout
 * shows and the list is gone. After records are saved and the screen resumes, the adapter holds
 * one group per date, with the newest date first and, within a date, the last-saved record first.
 * The test finally lays the list out to check that a group row shows its date and one child per
 * record.
 */
package com.belritec.bnghjn.rerrdf

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belritec.bnghjn.rerrdf.ttyfhg.DecisionStore
import com.belritec.bnghjn.rerrdf.uyhfhg.DecisionHistoryAdapter
import com.belritec.bnghjn.rerrdf.vbgfcx.DecisionRecord
import com.mh.handset.gnosis.R
import com.mh.handset.gnosis.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GNOSISYTest {
    @After fun tearDown() { stopKoin() }

    @Test fun historyGroupsByDateNewestFirstOrShowsEmptyState() {
        val controller = Robolectric.buildActivity(GNOSISY::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.vuowt)
        assertEquals(View.VISIBLE, activity.findViewById<LinearLayout>(R.id.qjgne_audeoco).visibility)
        assertEquals(View.GONE, list.visibility)

        // Saved oldest first; months and days are not zero-padded, as the wheel writes them.
        listOf("2024-3-5" to "a", "2024-12-1" to "b", "2024-3-5" to "c", "2023-12-31" to "d").forEach { (date, content) ->
            DecisionStore.save(DecisionRecord(date = date, title = "t", content = content))
        }
        // Resuming makes the screen reload from DecisionStore, and idle runs the work it posts.
        controller.pause().resume()
        idle()
        assertEquals(View.GONE, activity.findViewById<LinearLayout>(R.id.qjgne_audeoco).visibility)
        assertEquals(View.VISIBLE, list.visibility)
        val groups = (list.adapter as DecisionHistoryAdapter).data
        // Dates are ordered by value, not as text: as strings "2024-3-5" would come after
        // "2024-12-1", yet 2024-12-1 is expected first, and 2023-12-31 is last.
        assertEquals(listOf("2024-12-1", "2024-3-5", "2023-12-31"), groups.map { it.date })
        // Within 2024-3-5, c was saved after a and comes first.
        assertEquals(listOf("c", "a"), groups[1].tempScheduleBeanList.map { it.content })

        // Rows exist only after a measure and layout pass, so this is needed before
        // findViewHolderForAdapterPosition can return one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("2024-3-5", second.findViewById<TextView>(R.id.tv_decision_date).text.toString())
        // The group row adds one child to ll_decision_records for each record, which is two for
        // this date.
        assertEquals(2, second.findViewById<LinearLayout>(R.id.ll_decision_records).childCount)
    }
}
