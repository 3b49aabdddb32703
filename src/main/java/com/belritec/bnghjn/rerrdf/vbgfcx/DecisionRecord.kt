package com.belritec.bnghjn.rerrdf.vbgfcx

/**
 * One decision: the wheel's title and the slice it stopped on, on the day it was made. [date] is
 * "beginYear-beginMonth-beginDay" (month 1-based), read back with the pattern yyyy-MM-dd.
 */
class DecisionRecord(
    var date: String = "",
    var title: String = "",
    var content: String = "",
    var beginYear: Int = 0,
    var beginMonth: Int = 0,
    var beginDay: Int = 0
)
