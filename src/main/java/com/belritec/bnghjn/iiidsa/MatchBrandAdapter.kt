package com.belritec.bnghjn.iiidsa

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mh.handset.gnosis.R

/**
 * Brand list of the brand match screen: one brand a row.
 */
class MatchBrandAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.rqzh_wtkqd_ndun) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.vripj_vzwdkbh, item)
    }
}
