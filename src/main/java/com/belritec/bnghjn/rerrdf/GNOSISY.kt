/*
 * Shows stored decision records grouped by day, newest day first, or an empty-state layout when
 * there are none. initView sets up the RecyclerView's vertical layout manager and adapter once.
 * onResume reloads the records from DecisionStore each time the screen is shown, sorts them,
 * groups them into DecisionDay entries and hands those to the adapter. A Timer is created on each
 * resume and cancelled on each pause.
 */
package com.belritec.bnghjn.rerrdf

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belritec.bnghjn.jjkfds.BaseActivity
import com.belritec.bnghjn.rerrdf.ttyfhg.DecisionStore
import com.belritec.bnghjn.rerrdf.uyhfhg.DecisionHistoryAdapter
import com.belritec.bnghjn.rerrdf.vbgfcx.DecisionDay
import com.belritec.bnghjn.rerrdf.vbgfcx.DecisionRecord
import com.fhhhgh.ewsazx.KeyValueStore
import com.fhhhgh.ewsazx.StatusBarUtils
import com.fhhhgh.ewsazx.ClickGuard
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.loadNative

import java.text.SimpleDateFormat
import java.util.Timer

class GNOSISY : BaseActivity() {
    private var historicalDecisionsAdapter: DecisionHistoryAdapter? = null
    private var timer: Timer? = null
    private var historicalDecisions = ArrayList<DecisionRecord>()
    /**
     * Record dates are parsed with this pattern while sorting; SimpleDateFormat.parse throws
     * ParseException on a string it cannot read, and nothing here catches it.
     */
    private val df = SimpleDateFormat("yyyy-MM-dd")

    override fun initView(savedInstanceState: Bundle?) {
        loadNative(findViewById<FrameLayout>(R.id.mwetc))
        KeyValueStore.set("isFirst4", true)
        StatusBarUtils.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.enadj))
        StatusBarUtils.darkMode(this)
        ClickGuard.doubleClick(
            findViewById<ImageView>(R.id.ytqk),
            object : ClickGuard.OnEvent {
                // Tapping the ytqk image through ClickGuard closes this screen.
                override fun onEventClick() {
                    finish()
                }
            })
        findViewById<RecyclerView>(R.id.vuowt).setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        historicalDecisionsAdapter = DecisionHistoryAdapter(this)
        findViewById<RecyclerView>(R.id.vuowt).setAdapter(historicalDecisionsAdapter)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than in initView means records changed while the screen was away
        // are shown when it returns.
        setupHistoricalDecisions()
        loadRenderNative()
    }

    private fun setupHistoricalDecisions() {
        historicalDecisions = DecisionStore.getHistoricalDecisionsList()
        // Exactly one of the list and the qjgne_audeoco layout is visible, depending on whether
        // any records exist.
        if (historicalDecisions.size > 0) {
            findViewById<RecyclerView>(R.id.vuowt).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.qjgne_audeoco).visibility = View.GONE
            // Newest dates first
            historicalDecisions.sortWith { o1, o2 ->
                val d1 = df.parse(o1.date)
                val d2 = df.parse(o2.date)
                // A descending comparator: if o1 is a day before o2 it returns 1, so o1 moves
                // after o2; equal dates return 0, and a later o1 returns -1 and comes first.
                if (d1 != null && d1.before(d2)) 1 else if (d1 != null && d1 == d2) 0 else -1
            }
            historicalDecisionsAdapter?.setList(
                initHistoricalDecisionsDate(
                    historicalDecisions
                )
            )
        } else {
            findViewById<RecyclerView>(R.id.vuowt).visibility = View.GONE
            findViewById<LinearLayout>(R.id.qjgne_audeoco).visibility = View.VISIBLE
        }
    }

    // Groups the decisions by their date, keeping the order of first appearance
    private fun initHistoricalDecisionsDate(historicalDecisions: ArrayList<DecisionRecord>): MutableList<DecisionDay> {
        val result = mutableListOf<DecisionDay>()
        val dateList = mutableListOf<String>()
        historicalDecisions.forEach {
            dateList.add(it.date)
        }
        // distinct keeps each date's first occurrence, so the days follow the sorted order;
        // records dated A, A, B give day A with two records, then day B with one.
        dateList.distinct().forEach {
            result.add(DecisionDay(it, mutableListOf()))
        }
        for (i in 0 until result.size) {
            // Every record is checked against every day, and matches are added in sorted order.
            for (j in 0 until historicalDecisions.size) {
                if (historicalDecisions[j].date == result[i].date) {
                    result[i].tempScheduleBeanList.add(historicalDecisions[j])
                }
            }
        }
        return result
    }

    private fun loadRenderNative() {
        timer = Timer()
    }

    override fun onPause() {
        super.onPause()
        // A cancelled java.util.Timer cannot be reused, which is why onResume builds a new one
        // each time.
        timer?.cancel()
        KeyValueStore.set("isFirst", true)
    }

    override fun initData() {

    }

    override fun setLayoutId(): Int {
        return R.layout.fvjoi_kjbqu_weseq
    }

}
