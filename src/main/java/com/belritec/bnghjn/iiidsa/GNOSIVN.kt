package com.belritec.bnghjn.iiidsa

/**
 * Orders entries by their pinyin, so entries with the same first letter end up together.
 */
class GNOSIVN : Comparator<GNOSIVJ> {
    override fun compare(o1: GNOSIVJ, o2: GNOSIVJ): Int {
        return o1.pinyin.compareTo(o2.pinyin)
    }
}
