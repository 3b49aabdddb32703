/*
 * Lets the user pick one of four rooms in a two-column grid and then opens GNOSISQ. The item click
 * handler keeps the selection to a single room by clearing isCheck on every DeviceBean before
 * setting it on the tapped one. The guarded confirm button scans those same flags and proceeds
 * only when one is set, passing on the "type" extra this screen received unchanged. initData
 * separately hands a layout container to loadNative.
 */
package com.belritec.bnghjn.iiidsa

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.belritec.bnghjn.jjkfds.BaseActivity
import com.fhhhgh.ewsazx.ToastUtils
import com.fhhhgh.ewsazx.StatusBarUtils
import com.fhhhgh.ewsazx.ClickGuard
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.loadNative
import kotlinx.android.synthetic.main.bluwf_sxudq_ixgge.*

class GNOSISP : BaseActivity(){

    private var adapter: CheckItemAdapter? = null
    private var list = mutableListOf<DeviceBean>()
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setPaddingSmart(this, qkobp)
        // type is read once here and captured by the confirm handler below. It can be null, and it
        // is forwarded exactly as read.
        val type = intent.getStringExtra("type")
        kqrni_sazzrvs.layoutManager =
            GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        adapter = CheckItemAdapter()
        kqrni_sazzrvs.adapter = adapter
        list.add(DeviceBean(1, "客厅", R.mipmap.ffopu_ndddhlo))
        list.add(DeviceBean(2, "卧室", R.mipmap.giutd_shvaktn_ldkq))
        list.add(DeviceBean(3, "餐厅", R.mipmap.ogdn_hxvt))
        list.add(DeviceBean(4, "书房", R.mipmap.hpzupfs_xneocej))
        // The adapter is given the same list object that list holds, so the isCheck flags changed
        // in the handlers are the ones it displays.
        adapter?.setNewInstance(list)
        adapter?.setOnItemClickListener { adapter1, _, position ->
            val locationBean = adapter1.getItem(position) as DeviceBean
            // Clearing every item before checking the tapped one means at most one room is checked
            // at any time. notifyDataSetChanged redraws the whole grid because both the old and
            // the new row change.
            for(i in adapter1.data as MutableList<DeviceBean>){
                i.isCheck = false
            }
            locationBean.isCheck = true
            adapter1.notifyDataSetChanged()
        }
        nsba.setOnClickListener {
            finish()
        }
        ClickGuard.doubleClick(ruzv_okms, object : ClickGuard.OnEvent {
            override fun onEventClick() {
                // Scans every item, so any single checked room is enough to continue.
                var check = false
                for(i in adapter?.data as MutableList<DeviceBean>){
                    if(i.isCheck){
                        check = true
                    }
                }
                // Without a selection the screen stays open and a toast asks the user to choose
                // the room where the device is.
                if(!check){
                    ToastUtils.showShort("请选择设备所在的房间")
                }else {
                    startActivity(
                        Intent(
                            this@GNOSISP,
                            GNOSISQ::class.java
                        ).putExtra("type", type)
                    )
                    // Closing this screen means pressing back from GNOSISQ does not return to the
                    // room picker.
                    finish()
                }
            }

        })
    }

    override fun initData() {
        val container = findViewById<FrameLayout>(R.id.acosvkn_igabktp)
        loadNative(container)
    }

    override fun setLayoutId(): Int {
        return R.layout.bluwf_sxudq_ixgge
    }
}
