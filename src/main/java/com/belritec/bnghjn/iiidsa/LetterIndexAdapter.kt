package com.belritec.bnghjn.iiidsa

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mh.handset.gnosis.R

/**
 * List must be sorted by pinyin so that items sharing a first letter are contiguous.
 */
class LetterIndexAdapter(val list: List<BrandEntry>) :
    BaseQuickAdapter<BrandEntry, BaseViewHolder>(R.layout.ygwyp_enpr_qvkpt) {

    private val letterIndexes = HashMap<String, Int>()

    // Records the index of the first item for each initial letter
    fun initLetter() {
        val size = list.size
        for (i in 0 until size) {
            val letter = PinyinUtils.getFirstLetter(list[i].pinyin)
            var nextLetter = ""
            // Item 0 is compared with "", so its letter is always recorded; e.g. pinyins An, Bo,
            // Bu give A→0, B→1.
            if (i >= 1) {
                nextLetter = PinyinUtils.getFirstLetter(list[i - 1].pinyin)
            }
            if (!TextUtils.equals(letter, nextLetter)) {
                letterIndexes[letter] = i
            }
        }
    }

    /**
     * Returns an index into list, or -1 when no item has that letter.
     */
    fun getLetterPosition(letter: String): Int {
        return letterIndexes[letter] ?: -1
    }

    override fun convert(holder: BaseViewHolder, item: BrandEntry) {
        val position = holder.layoutPosition
        // Layout position 1 is list[0], so the first item always shows its letter header.
        if (position == 1) {
            holder.getView<TextView>(R.id.ysywj_lqmyy).visibility = View.VISIBLE
            holder.getView<View>(R.id.muuctbn).visibility = View.VISIBLE
            holder.setText(R.id.ysywj_lqmyy, PinyinUtils.getFirstLetter(item.pinyin))
        }
        if (position >= 2) {
            // Position p shows list[p - 1], so list[p - 2] is the previous item; e.g. position 3
            // compares list[2] with list[1].
            val lastItem = list[position - 2]
            val lastLetter = PinyinUtils.getFirstLetter(lastItem.pinyin)
            val letter = PinyinUtils.getFirstLetter(item.pinyin)
            if (!TextUtils.equals(letter, lastLetter)) {
                holder.getView<TextView>(R.id.ysywj_lqmyy).visibility = View.VISIBLE
                holder.getView<View>(R.id.muuctbn).visibility = View.VISIBLE
                holder.setText(R.id.ysywj_lqmyy, letter)
            } else {
                // Header and divider are hidden explicitly because recycled rows may still show
                // them.
                holder.getView<TextView>(R.id.ysywj_lqmyy).visibility = View.GONE
                holder.getView<View>(R.id.muuctbn).visibility = View.GONE
            }
        }
        holder.setText(R.id.vcrooi, item.name)
    }

}
