package com.belritec.bnghjn.iiidsa

import com.mh.handset.gnosis.R

/**
 * Device record; id is the key DeviceStore uses to match, replace and delete entries.
 */
class DeviceBean(
    var id: Int = 0,
    var name: String = "",
    var icon: Int = R.mipmap.wyixjt_enmhff_rvqeeyl,
    var brand: String = "",
    var isCheck:Boolean = false
)
