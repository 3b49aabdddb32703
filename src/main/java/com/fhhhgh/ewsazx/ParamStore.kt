/*
 * A single shared instance reads and writes settings in the app_param preferences file, and its
 * writes go through SharedPrefs.put.
 */
package com.fhhhgh.ewsazx

/**
 * Settings read and written by parameter name; the default's type decides how a value is read.
 */
class ParamStore private constructor() {

    private val store: SharedPrefs
        get() = SharedPrefs.getInstance(FILE_NAME)

    fun getParam(key: String, defaultObject: Any): Any {
        val sp = store.sp
        // A stored value of another type than the default's makes SharedPreferences throw
        // ClassCastException. For a default of any other type the result is a String, the
        // default's text when the key is missing.
        return when (defaultObject) {
            is Boolean -> sp.getBoolean(key, defaultObject)
            is Int -> sp.getInt(key, defaultObject)
            is Long -> sp.getLong(key, defaultObject)
            is Float -> sp.getFloat(key, defaultObject)
            else -> sp.getString(key, defaultObject.toString()) ?: defaultObject
        }
    }

    fun setParam(key: String, value: Any) {
        store.put(key, value)
    }

    companion object {
        private const val FILE_NAME = "app_param"
        private val instance = ParamStore()

        @JvmStatic
        fun getInstance(): ParamStore = instance
    }
}
