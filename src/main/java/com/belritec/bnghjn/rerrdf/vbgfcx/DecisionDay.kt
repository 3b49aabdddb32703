package com.belritec.bnghjn.rerrdf.vbgfcx

/**
 * The decisions of one date, as the history list shows them.
 */
class DecisionDay(val date: String, val tempScheduleBeanList: MutableList<DecisionRecord>)
