package com.fhhhgh.ewsazx

import com.mh.handset.gnosis.App

object AppVersion {
    /** The running app's versionName from the manifest. */
    @JvmStatic
    val appVersionName: String
        get() = App.context.packageManager.getPackageInfo(App.context.packageName, 0).versionName ?: ""
}
