package com.belritec.bnghjn.rerrdf

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belritec.bnghjn.jjkfds.GNOSIVC
import com.belritec.bnghjn.rerrdf.ttyfhg.GNOSIWK
import com.belritec.bnghjn.rerrdf.uyhfhg.GNOSIWB
import com.belritec.bnghjn.rerrdf.vbgfcx.GNOSIWE
import com.belritec.bnghjn.rerrdf.vbgfcx.GNOSIWF
import com.fhhhgh.ewsazx.GNOSIXD
import com.fhhhgh.ewsazx.GNOSIYP
import com.fhhhgh.ewsazx.GNOSIZF
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.loadNative

import java.text.SimpleDateFormat
import java.util.Timer

class GNOSISY : GNOSIVC() {
    private var historicalDecisionsAdapter: GNOSIWB? = null
    private var timer: Timer? = null
    private var historicalDecisions = ArrayList<GNOSIWF>()
    private val df = SimpleDateFormat("yyyy-MM-dd")

    override fun initView(savedInstanceState: Bundle?) {
        loadNative(findViewById<FrameLayout>(R.id.mwetc))
        GNOSIXD.set("isFirst4", true)
        GNOSIYP.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.enadj))
        GNOSIYP.darkMode(this)
        GNOSIZF.doubleClick(
            findViewById<ImageView>(R.id.ytqk),
            object : GNOSIZF.OnEvent {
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
        // The adapter is created once here. onResume only replaces its list.
        historicalDecisionsAdapter = GNOSIWB(this)
        findViewById<RecyclerView>(R.id.vuowt).setAdapter(historicalDecisionsAdapter)
    }

    override fun onResume() {
        super.onResume()
        setupHistoricalDecisions()
        loadRenderNative()
    }

    private fun setupHistoricalDecisions() {
        // The list is reloaded on every resume, so changes made on other screens show up when
        // returning here.
        historicalDecisions = GNOSIWK.getHistoricalDecisionsList()
        // An empty list hides the recycler and shows the empty-state layout instead.
        if (historicalDecisions.size > 0) {
            findViewById<RecyclerView>(R.id.vuowt).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.qjgne_audeoco).visibility = View.GONE
            // Newest dates first
            historicalDecisions.sortWith { o1, o2 ->
                val d1 = df.parse(o1.date)
                val d2 = df.parse(o2.date)
                // Returning 1 when d1 is earlier puts later dates first. Equal dates give 0, and
                // the stable sort keeps their stored order. A null d1 sorts ahead.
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
    private fun initHistoricalDecisionsDate(historicalDecisions: ArrayList<GNOSIWF>): MutableList<GNOSIWE> {
        val result = mutableListOf<GNOSIWE>()
        val dateList = mutableListOf<String>()
        historicalDecisions.forEach {
            dateList.add(it.date)
        }
        dateList.distinct().forEach {
            result.add(GNOSIWE(it, mutableListOf()))
        }
        // Items are matched to groups by exact date text, not by parsed date. Each group keeps the
        // newest-first order from the sort, and the groups do too.
        for (i in 0 until result.size) {
            for (j in 0 until historicalDecisions.size) {
                if (historicalDecisions[j].date == result[i].date) {
                    result[i].tempScheduleBeanList.add(historicalDecisions[j])
                }
            }
        }
        return result
    }

    private fun loadRenderNative() {
        // A new Timer is made on each resume because the one cancelled in onPause cannot be
        // scheduled again.
        timer = Timer()
    }

    override fun onPause() {
        super.onPause()
        timer?.cancel()
        GNOSIXD.set("isFirst", true)
    }

    override fun initData() {

    }

    override fun setLayoutId(): Int {
        return R.layout.fvjoi_kjbqu_weseq
    }

}
