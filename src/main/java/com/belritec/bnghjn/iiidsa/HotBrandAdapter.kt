/*
 * Binds each brand string to the text view of one hot-brand grid cell.
 */
package com.belritec.bnghjn.iiidsa

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mh.handset.gnosis.R

/**
 * Hot brand grid.
 */
class HotBrandAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hot_brand) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.vripj_vzwdkbh, item)
    }
}
