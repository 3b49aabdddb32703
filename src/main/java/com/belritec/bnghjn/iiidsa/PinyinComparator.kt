package com.belritec.bnghjn.iiidsa

/**
 * Orders entries by their pinyin, so entries with the same first letter end up together.
 */
class PinyinComparator : Comparator<BrandEntry> {
    override fun compare(o1: BrandEntry, o2: BrandEntry): Int {
        return o1.pinyin.compareTo(o2.pinyin)
    }
}
