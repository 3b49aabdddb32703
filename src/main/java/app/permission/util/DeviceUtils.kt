package app.permission.util

import android.provider.Settings
import com.fhhhgh.ewsazx.KeyValueStore
import com.mh.handset.gnosis.App
import java.util.UUID

object DeviceUtils {
    /** The device's ANDROID_ID, or an id made once for this install when the system has none. */
    @JvmStatic
    fun getDeviceId(): String {
        val androidId = Settings.Secure.getString(App.context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        val stored = KeyValueStore.getString("device_id")
        if (!stored.isNullOrEmpty()) return stored
        val made = UUID.randomUUID().toString()
        KeyValueStore.set("device_id", made)
        return made
    }
}
