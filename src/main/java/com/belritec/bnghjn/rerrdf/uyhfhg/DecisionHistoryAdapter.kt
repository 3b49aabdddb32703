/*
 * Binds each DecisionDay to a row that shows its date and, under it, a stacked row per record with
 * its title and content.
 */
package com.belritec.bnghjn.rerrdf.uyhfhg

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.belritec.bnghjn.rerrdf.vbgfcx.DecisionDay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mh.handset.gnosis.R

/**
 * History list: one row per date with the decisions of that date under it.
 */
class DecisionHistoryAdapter(private val mContext: Context) : BaseQuickAdapter<DecisionDay, BaseViewHolder>(R.layout.item_decision_day) {

    override fun convert(holder: BaseViewHolder, item: DecisionDay) {
        holder.setText(R.id.tv_decision_date, item.date)
        val records = holder.getView<LinearLayout>(R.id.ll_decision_records)
        // Rows are recycled, so the old record views are removed first. Without this, a reused row
        // would also show the previous day's records.
        records.removeAllViews()
        for (record in item.tempScheduleBeanList) {
            // attachToRoot is false because the row is added by addView below, using records as
            // its parent for layout params.
            val row = LayoutInflater.from(mContext).inflate(R.layout.item_decision_record, records, false)
            row.findViewById<TextView>(R.id.tv_record_title).text = record.title
            row.findViewById<TextView>(R.id.tv_record_content).text = record.content
            records.addView(row)
        }
    }
}
