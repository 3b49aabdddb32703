/*
 * Binds each DeviceBean to a grid cell: its icon, its name and a brand line.
 */
package com.belritec.bnghjn.iiidsa

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mh.handset.gnosis.R

/**
 * Device grid: icon, name and, for a stored device, its brand.
 */
class DeviceAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.item_device) {

    override fun convert(holder: BaseViewHolder, item: DeviceBean) {
        holder.setImageResource(R.id.hoszuee_dtpjkqc, item.icon)
        holder.setText(R.id.vripj_vzwdkbh, item.name)
        holder.setText(R.id.device_brand, item.brand)
        // This runs on every bind, so a recycled cell that showed a brand hides it for an item
        // with an empty brand.
        holder.setGone(R.id.device_brand, item.brand.isEmpty())
    }
}
