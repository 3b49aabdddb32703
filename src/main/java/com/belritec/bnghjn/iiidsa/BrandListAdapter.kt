package com.belritec.bnghjn.iiidsa

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mh.handset.gnosis.R

class BrandListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.rqzh_wtkqd_ndun) {

    private var list: List<String> = ArrayList()

    /**
     * Used only to find the last row, so it must match the adapter's data whenever that changes.
     */
    fun setList(brandList: List<String>) {
        this.list = brandList
    }


    override fun convert(holder: BaseViewHolder, item: String) {
        val position = holder.layoutPosition
        holder.setText(R.id.vripj_vzwdkbh, item)
        // The divider is hidden after the last brand
        if (position == list.size - 1) {
           holder.setVisible(R.id.muuctbn,false)
        }else{
            holder.setVisible(R.id.muuctbn,true)
        }
    }
}
