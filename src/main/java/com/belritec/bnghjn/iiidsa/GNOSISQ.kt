/*
 * Shows a list of brands chosen by the device type in the intent and hands the chosen brand to the
 * next screen. toNext is reached in two ways: by tapping a list item, or by the mgly button. The
 * mgly path confirms an ImageConfirmDialog, runs loadReward or loadFull, and then picks a random
 * brand. toNext sends air conditioners ("空调") to GNOSISR with only the brand, and every other type
 * to GNOSISS with both type and brand. Two BasisTask switches decide whether mgly is shown and
 * whether the list can scroll.
 */
package com.belritec.bnghjn.iiidsa

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.androidx.basis.BasisTask
import com.belritec.bnghjn.jjkfds.BaseActivity
import com.fhhhgh.ewsazx.StatusBarUtils
import com.fhhhgh.ewsazx.ClickGuard
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.dsBrandList
import com.zbxbka.serdfs.getRandom
import com.zbxbka.serdfs.jdhBrandList
import com.zbxbka.serdfs.ktBrandList
import com.zbxbka.serdfs.loadFull
import com.zbxbka.serdfs.loadReward
import kotlinx.android.synthetic.main.kkqlqpq_dvgarzs.*

class GNOSISQ : BaseActivity(){

    private var adapter: MatchBrandAdapter? = null
    // Keeps its empty initial value when device matches none of the three cases in the when block,
    // and the list then shows no rows.
    var brandList = arrayListOf<String>()
    private var device = ""
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setPaddingSmart(this, qkobp)
        StatusBarUtils.darkMode(this, false)
        // Used only when mgly is visible. In that case the list cannot scroll vertically, so only
        // the rows that fit on screen can be tapped.
        val layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val scrollingLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        // Both switches must be on for mgly to show. If either one is off, the button is hidden
        // and the list scrolls normally.
        if (BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()){
            mgly.visibility = View.VISIBLE
            vkdcjv_ulgjn.layoutManager = layoutManager
        }else{
            mgly.visibility = View.GONE
            vkdcjv_ulgjn.layoutManager = scrollingLayoutManager
        }

        adapter = MatchBrandAdapter()
        vkdcjv_ulgjn.adapter = adapter
        // Calling toString on a missing extra gives the text "null" rather than a null value. That
        // text matches no case below and is not "空调", so toNext would go to GNOSISS.
        device = intent.getStringExtra("type").toString()
        // The three cases are TV ("电视"), air conditioner ("空调") and set-top box ("机顶盒"). Each case
        // points brandList at a shared list from serdfs instead of copying it.
        when (device) {
            "电视" -> brandList = dsBrandList
            "空调" -> brandList = ktBrandList
            "机顶盒" -> brandList = jdhBrandList
        }
        adapter?.setNewInstance(brandList)
        adapter?.setOnItemClickListener { adapter1, _, position ->
            toNext(adapter1.getItem(position) as String)
        }
        nsba.setOnClickListener {
            finish()
        }
        ClickGuard.doubleClick(mgly, object : ClickGuard.OnEvent {
            override fun onEventClick() {
                ImageConfirmDialog(this@GNOSISQ).apply {
                    setOnSureListener(object : ImageConfirmDialog.OnClickListener {
                        override fun sure() {
                            // The result of this call decides whether a reward load or a full load
                            // runs before the random pick. Both branches then do the same thing in
                            // their callback.
                            if (BasisTask.exeTaskEventResultBoolen(null,5)) {
                                this@GNOSISQ.loadReward {
                                    // The random index is drawn between 0 and the last index of
                                    // brandList. The pick happens only inside the load callback,
                                    // after the load step has finished.
                                    toNext(brandList[getRandom(0, brandList.size - 1)])
                                }
                            } else {
                                this@GNOSISQ.loadFull(false) {
                                    toNext(brandList[getRandom(0, brandList.size - 1)])
                                }
                            }
                        }

                    })
                }.show()
            }

        })
    }

    override fun initData() {

    }

    fun toNext(brand: String) {
        // device holds the raw intent text, so this check only matches the exact air conditioner
        // string.
        if (device == "空调") {
            val intent = Intent(this, GNOSISR::class.java)
            intent.putExtra("brand", brand)
            startActivity(intent)
            // Both branches finish this screen after starting the next one, so back navigation
            // skips the brand list.
            finish()
        } else {
            val intent = Intent(this, GNOSISS::class.java)
            intent.putExtra("type", device)
            intent.putExtra("brand", brand)
            startActivity(intent)
            finish()
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.kkqlqpq_dvgarzs
    }
}
