package com.belritec.bnghjn.iiidsa

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mh.handset.gnosis.R

class CheckItemAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.sbeshp_owoougo) {

    override fun convert(holder: BaseViewHolder, item: DeviceBean) {
        // The "add" entry shows only its icon; its name view is removed from the layout.
        if (item.name == "add") {
            holder.setGone(R.id.vripj_vzwdkbh, true)
        } else {
            holder.setGone(R.id.vripj_vzwdkbh, false)
        }
        holder.setImageResource(R.id.hoszuee_dtpjkqc, item.icon)
        holder.setText(R.id.vripj_vzwdkbh, item.name)
        // Set on both branches because recycled rows keep the previous item's check state.
        if (item.isCheck) {
            holder.setVisible(R.id.ltioza,true)
        }else{
            holder.setVisible(R.id.ltioza,false)
        }
    }
}
