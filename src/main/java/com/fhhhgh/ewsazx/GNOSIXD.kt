package com.fhhhgh.ewsazx

import android.content.Context
import android.content.SharedPreferences
import com.mh.handset.gnosis.App

/**
 * The app's key-value store: one SharedPreferences file, values kept by their own type.
 */
object GNOSIXD {
    private const val FILE_NAME = "gnosis_data"

    private val sp: SharedPreferences
        get() = App.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    operator fun set(key: String, value: Any) {
        GNOSIYX.getInstance(FILE_NAME).put(key, value)
    }

    /** Null when nothing was stored under [key]. */
    @JvmStatic
    fun getString(key: String): String? = sp.getString(key, null)

    @JvmStatic
    fun getBoolean(key: String): Boolean = sp.getBoolean(key, false)
}
