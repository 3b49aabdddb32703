package com.belritec.bnghjn.iiidsa

/**
 * An entry of an indexed list: the text its index letter comes from, and the text shown.
 */
interface IndexItem {
    fun getItemForIndex(): String

    fun getDisplayInfo(): String
}
