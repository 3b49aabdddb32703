/*
 * A home-screen widget provider whose layout opens SplashActivityZs when R.id.buiwag is tapped.
 * onUpdate builds the RemoteViews once per provider instance and pushes it to every widget of this
 * provider through its ComponentName. onEnabled and onDisabled record in KeyValueStore, under
 * "isCreateWg", whether any widget of this provider exists.
 */
package com.belritec.bnghjn.bghbnv

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.fhhhgh.ewsazx.KeyValueStore
import com.mh.handset.gnosis.R
import com.mh.handset.gnosis.ui.splash.SplashActivityZs

/**
 * Implementation of App Widget functionality.
 */
class GNOSITF : AppWidgetProvider() {

    /**
     * Built lazily on the first onUpdate and reused by later updates on the same instance.
     */
    private var xoRemoteViews: RemoteViews? = null

    override fun onUpdate(
        context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (xoRemoteViews == null) {
            // A null context throws here on the first build, because of the not-null assertion.
            xoRemoteViews = RemoteViews(context!!.packageName, R.layout.gpmeldj_kiywjeb_nifccaw)
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                Intent(context, SplashActivityZs::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            xoRemoteViews!!.setOnClickPendingIntent(R.id.buiwag, pendingIntent)
        }

        val componentName = if (context == null) null else ComponentName(
            context,
            GNOSITF::class.java
        )
        // Updating by ComponentName refreshes every instance of this provider at once, so
        // appWidgetIds is not used.
        appWidgetManager!!.updateAppWidget(componentName, xoRemoteViews)
    }

    override fun onEnabled(context: Context?) {
        // Called when the first widget is created
        super.onEnabled(context)
        // The flag is true from the first widget added until the last one is removed.
        KeyValueStore.set("isCreateWg", true)
    }

    override fun onDisabled(context: Context?) {
        // Called when the last widget is removed
        super.onDisabled(context)
        KeyValueStore.set("isCreateWg", false)
    }
}
