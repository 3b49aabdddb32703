/*
 * Shows three device types in a two-column grid. Tapping one starts GNOSISO with the item's name
 * in the "type" extra and closes this screen. Two BasisTask switches decide whether the tap first
 * waits on loadReward or first checks for an IR emitter. The screen also sets two KeyValueStore
 * flags, one in initView and one in onPause, and initData hands a FrameLayout to loadNative.
 */
package com.belritec.bnghjn.iiidsa

import android.content.Context
import android.content.Intent
import android.hardware.ConsumerIrManager
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidx.basis.BasisTask
import com.belritec.bnghjn.jjkfds.BaseActivity
import com.fhhhgh.ewsazx.KeyValueStore
import com.fhhhgh.ewsazx.StatusBarUtils
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.loadNative
import com.zbxbka.serdfs.loadReward
import org.jetbrains.anko.startActivity

class GNOSISN : BaseActivity() {

    private var adapter: DeviceAdapter? = null

    private var list = mutableListOf<DeviceBean>()

    override fun setLayoutId(): Int {
        return R.layout.buvyoj_pebetwc_jycxi
    }
    override fun onPause() {
        super.onPause()
        // Written on every pause, not only the first one.
        KeyValueStore.set("isFirst",true)

    }
    override fun initView(savedInstanceState: Bundle?) {
        // Written on each view setup, before the list is built.
        KeyValueStore.set("isFirst1",true)
        val mContext=this
        StatusBarUtils.setPaddingSmart(mContext,findViewById<RelativeLayout>(R.id.qkobp))
        StatusBarUtils.darkMode(this,false)
        // With span count 2, the three entries fill one full row and half of a second.
        findViewById<RecyclerView>(R.id.inhuur_owcwdmd).layoutManager  = GridLayoutManager(mContext, 2,GridLayoutManager.VERTICAL,false)
        adapter = DeviceAdapter()
        findViewById<RecyclerView>(R.id.inhuur_owcwdmd).adapter = adapter

        // The names given here become the "type" extra passed to GNOSISO.
        list.add( DeviceBean(1,"\u7a7a\u8c03", R.mipmap.wyixjt_enmhff_rvqeeyl))
        list.add( DeviceBean(2,"\u7535\u89c6", R.mipmap.yhmvejv_rylzvm))
        list.add( DeviceBean(3,"\u673a\u9876\u76d2", R.mipmap.ckfdrpi_laoty))
        adapter?.setNewInstance(list)
        // When both BasisTask switches are on, navigation waits for the loadReward callback and
        // skips the IR check. Otherwise, a device without an IR emitter gets a ConfirmDialog
        // and stays here; confirming that dialog opens GNOSISV.
        adapter?.setOnItemClickListener { adapter, _, position ->
            if (BasisTask.isTotalWOnoff()&&BasisTask.isInsideLOnoff()){

                // Navigation happens only if loadReward invokes this block.
                loadReward {
                    val model=  adapter.getItem(position) as DeviceBean
                    val intent = Intent(mContext, GNOSISO::class.java)
                    intent.putExtra("type",model.name)
                    startActivity(intent)
                    finish()
                }
            }else{
                // isIrSupported is checked again on every tap, not cached.
                if (!isIrSupported(mContext)){
                    val mDialog = ConfirmDialog(mContext)
                    mDialog.setOnSureListener(object : ConfirmDialog.OnClickListener {
                        override fun sure() {
                            startActivity<GNOSISV>()
                        }
                    })
                    mDialog.show()
                }else{
                    // Same hand-off as the reward branch, so GNOSISO receives the same "type"
                    // extra either way.
                    val model=  adapter.getItem(position) as DeviceBean
                    val intent = Intent(mContext, GNOSISO::class.java)
                    intent.putExtra("type",model.name)
                    startActivity(intent)
                    finish()
                }
            }
        }
        findViewById<ImageView>(R.id.nsba).setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // The container R.id.acosvkn_igabktp is handed to loadNative.
        loadNative(findViewById<FrameLayout>(R.id.acosvkn_igabktp))
    }

    /**

    @param [context]

    判断是否支持红外遥控 */
    private fun isIrSupported(context: Context): Boolean {
        // The null check covers devices without the service, and hasIrEmitter then reports whether
        // the hardware exists.
        return context.getSystemService(CONSUMER_IR_SERVICE) != null && (context.getSystemService(
            CONSUMER_IR_SERVICE
        ) as ConsumerIrManager).hasIrEmitter()
}
}
