package com.belritec.bnghjn.iiidsa

import java.io.Serializable

class BrandEntry : IndexItem, Serializable {

    /**
     * The index letter comes from the pinyin, not the displayed name.
     */
    override fun getItemForIndex(): String {
        return pinyin
    }

    override fun getDisplayInfo(): String {
        return name.toString()
    }

    var name: String = ""
    var pinyin: String = ""

}
