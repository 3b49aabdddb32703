/*
 * Offers four place choices in a two-column grid after a device type was chosen on GNOSISN. Any
 * tap waits for loadDefaultReward, then starts GNOSISP with the "type" extra it received and
 * finishes itself. Which place was tapped is not passed on. The back image closes the screen, and
 * initData hands a FrameLayout to loadNative.
 */
package com.belritec.bnghjn.iiidsa

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belritec.bnghjn.jjkfds.BaseActivity
import com.fhhhgh.ewsazx.StatusBarUtils
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.loadDefaultReward
import com.zbxbka.serdfs.loadNative

class GNOSISO : BaseActivity() {

    private var adapter: CheckItemAdapter? = null

    private var list = mutableListOf<DeviceBean>()

    override fun setLayoutId(): Int {
        return R.layout.bmetso_mamuo
    }

    override fun initView(savedInstanceState: Bundle?) {
        val mContext=this
        StatusBarUtils.setPaddingSmart(mContext,findViewById<RelativeLayout>(R.id.qkobp))

        // This is null if the activity was started without the extra, and it is then forwarded as
        // null.
        val  type=intent.getStringExtra("type")
        findViewById<RecyclerView>(R.id.vehdtqf_jxrkumq).layoutManager  = GridLayoutManager(mContext, 2,GridLayoutManager.VERTICAL,false)
        adapter = CheckItemAdapter()
        findViewById<RecyclerView>(R.id.vehdtqf_jxrkumq).adapter = adapter

        // With span count 2, these four entries fill exactly two rows.
        list.add( DeviceBean(1,"\u5bb6", R.mipmap.qijrjv_motqem_btibh))
        list.add( DeviceBean(2,"\u516c\u53f8", R.mipmap.xpmmcut_ulvdmjc_nwsswk))
        list.add( DeviceBean(3,"\u5b66\u6821", R.mipmap.pfay_ndgnrsg))
        list.add( DeviceBean(4,"\u5176\u5b83", R.mipmap.jpki_smllq_btzm))
        adapter?.setNewInstance(list)
        // All callback arguments are ignored, so every item leads to the same navigation.
        adapter?.setOnItemClickListener { _, _, _ ->
            loadDefaultReward {
                val intent = Intent(mContext, GNOSISP::class.java)
                // Only the device type from the previous screen travels on.
                intent.putExtra("type",type)
                startActivity(intent)
                finish()

            }

        }
        findViewById<ImageView>(R.id.nsba).setOnClickListener {
            finish()
        }
    }



    override fun initData() {
        // Loads into the same container id that GNOSISN uses.
        loadNative(findViewById<FrameLayout>(R.id.acosvkn_igabktp))
    }

}
