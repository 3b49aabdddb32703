package com.belritec.bnghjn.rerrdf.ttyfhg

import com.belritec.bnghjn.rerrdf.vbgfcx.GNOSIWF
import com.fhhhgh.ewsazx.GNOSIXD
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar

/**
 * The decision history (newest first) and the wheel's own options, kept as JSON in GNOSIXD.
 */
object GNOSIWK {
    private const val HISTORY_KEY = "decision_history"
    private const val ITEMS_KEY = "decision_items"
    private val gson = Gson()

    fun getHistoricalDecisionsList(): ArrayList<GNOSIWF> {
        val json = GNOSIXD.getString(HISTORY_KEY) ?: return ArrayList()
        return gson.fromJson(json, object : TypeToken<ArrayList<GNOSIWF>>() {}.type)
    }

    /** A record dated today. */
    fun newRecord(): GNOSIWF {
        val calendar = Calendar.getInstance()
        return GNOSIWF(
            beginYear = calendar.get(Calendar.YEAR),
            beginMonth = calendar.get(Calendar.MONTH) + 1,
            beginDay = calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    fun save(record: GNOSIWF) {
        val list = getHistoricalDecisionsList()
        list.add(0, record)
        GNOSIXD.set(HISTORY_KEY, gson.toJson(list))
    }

    /** The saved options, empty when none were saved. */
    fun getItems(): Array<String> {
        val json = GNOSIXD.getString(ITEMS_KEY) ?: return emptyArray()
        return gson.fromJson(json, Array<String>::class.java)
    }

    fun setDecisionList(items: Array<String>) {
        GNOSIXD.set(ITEMS_KEY, gson.toJson(items))
    }
}
