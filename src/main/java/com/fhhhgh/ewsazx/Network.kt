package com.fhhhgh.ewsazx

import android.content.Context
import android.net.ConnectivityManager
import com.mh.handset.gnosis.App

/** True when the device has a connected network. */
@Suppress("DEPRECATION")
fun isInternetAvailable(): Boolean {
    val manager = App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return manager?.activeNetworkInfo?.isConnected == true
}
