/*
 * Caches one SharedPrefs per file name in a synchronized map. sp looks the file up from the app
 * context on each access, and put writes asynchronously.
 */
package com.fhhhgh.ewsazx

import android.content.Context
import android.content.SharedPreferences
import com.mh.handset.gnosis.App

/**
 * SharedPreferences by file name; one instance per name.
 */
class SharedPrefs private constructor(private val name: String) {

    val sp: SharedPreferences
        get() = App.context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    /**
     * -1 is also what a missing key returns, so a stored -1 cannot be told apart from no value.
     */
    fun getInt(key: String): Int = sp.getInt(key, -1)

    fun put(key: String, value: Any) {
        val editor = sp.edit()
        // Any other type, Double included, is stored as its toString text and has to be read back
        // as a string.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply updates memory at once and writes to disk in the background, so a read right after
        // put already sees the new value.
        editor.apply()
    }

    companion object {
        private val instances = HashMap<String, SharedPrefs>()

        @JvmStatic
        fun getInstance(name: String): SharedPrefs = synchronized(instances) {
            instances.getOrPut(name) { SharedPrefs(name) }
        }
    }
}
