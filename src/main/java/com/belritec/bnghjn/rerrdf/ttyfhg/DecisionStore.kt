/*
 * Keeps two JSON values in KeyValueStore, the history list under one key and the wheel's options
 * under the other. One shared Gson reads and rewrites each of them whole.
 */
package com.belritec.bnghjn.rerrdf.ttyfhg

import com.belritec.bnghjn.rerrdf.vbgfcx.DecisionRecord
import com.fhhhgh.ewsazx.KeyValueStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar

/**
 * The decision history (newest first) and the wheel's own options, kept as JSON in KeyValueStore.
 */
object DecisionStore {
    private const val HISTORY_KEY = "decision_history"
    private const val ITEMS_KEY = "decision_items"
    private val gson = Gson()

    fun getHistoricalDecisionsList(): ArrayList<DecisionRecord> {
        // A missing key gives an empty list. Otherwise the whole stored JSON array is parsed back.
        val json = KeyValueStore.getString(HISTORY_KEY) ?: return ArrayList()
        return gson.fromJson(json, object : TypeToken<ArrayList<DecisionRecord>>() {}.type)
    }

    /** A record dated today. */
    fun newRecord(): DecisionRecord {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is 0-based, so one is added: January becomes 1.
        return DecisionRecord(
            beginYear = calendar.get(Calendar.YEAR),
            beginMonth = calendar.get(Calendar.MONTH) + 1,
            beginDay = calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    fun save(record: DecisionRecord) {
        val list = getHistoricalDecisionsList()
        // Inserting at index 0 keeps the newest record first. Each save rewrites the entire list.
        list.add(0, record)
        KeyValueStore.set(HISTORY_KEY, gson.toJson(list))
    }

    /** The saved options, empty when none were saved. */
    fun getItems(): Array<String> {
        val json = KeyValueStore.getString(ITEMS_KEY) ?: return emptyArray()
        return gson.fromJson(json, Array<String>::class.java)
    }

    fun setDecisionList(items: Array<String>) {
        KeyValueStore.set(ITEMS_KEY, gson.toJson(items))
    }
}
