/*
 * Asks the launcher to pin a GNOSITF widget and registers a receiver for the broadcast that
 * reports a successful pin. showApWidget returns whether the pin request was accepted. The
 * receiver is kept in the public createWpReceiver.
 */
package com.belritec.bnghjn.bghbnv

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

const val ACTION_CREATE_WG_ONE = "creat_wg_one"
private var appWidgetManager: AppWidgetManager? = null

public var createWpReceiver: AppWgBroadcastReceiver? = null

fun showApWidget(context: Context):Boolean {
    appWidgetManager = AppWidgetManager.getInstance(context)
    try {
        val componentName = ComponentName(context, GNOSITF::class.java)
        val filter = IntentFilter()
        filter.addAction(ACTION_CREATE_WG_ONE)
        createWpReceiver = AppWgBroadcastReceiver()
        // Each call registers a new receiver and overwrites the previous reference, so an earlier
        // receiver is no longer held here.
        context.registerReceiver(createWpReceiver, filter)
        val pinnedShortcutCallbackIntent = Intent()
        pinnedShortcutCallbackIntent.action = ACTION_CREATE_WG_ONE
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent.
        val successCallback = PendingIntent.getBroadcast(
            context, 0, pinnedShortcutCallbackIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // False means the launcher rejected the request; the callback broadcast is sent only once
        // the pin completes.
        if (appWidgetManager!!.requestPinAppWidget(componentName, null, successCallback)) {
            return true
        }
        return false
    }catch (_:Exception){
        return false
    }
}
