package com.fhhhgh.ewsazx

/**
 * The app's key-value store: one SharedPreferences file, values kept by their own type.
 */
object KeyValueStore {
    private const val FILE_NAME = "gnosis_data"

    private val store: SharedPrefs
        get() = SharedPrefs.getInstance(FILE_NAME)

    @JvmStatic
    operator fun set(key: String, value: Any) {
        store.put(key, value)
    }

    /** Null when nothing was stored under [key]. */
    @JvmStatic
    fun getString(key: String): String? = store.sp.getString(key, null)

    @JvmStatic
    fun getBoolean(key: String): Boolean = store.getBoolean(key, false)
}
