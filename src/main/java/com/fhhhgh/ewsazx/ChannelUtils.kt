package com.fhhhgh.ewsazx

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtils {
    private const val CHANNEL_KEY = "UMENG_CHANNEL"

    /** The channel named in the manifest's meta-data, or "" when there is none. */
    @JvmStatic
    fun getChannel(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(CHANNEL_KEY)?.toString() ?: ""
    }
}
