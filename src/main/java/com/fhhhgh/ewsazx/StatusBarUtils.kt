package com.fhhhgh.ewsazx

import android.app.Activity
import android.content.Context
import android.view.View
import com.gyf.immersionbar.ImmersionBar

/**
 * Status bar helpers: the content is drawn under a transparent status bar, so a screen's top view
 * gets the bar's height added to its top padding.
 */
object StatusBarUtils {
    @JvmStatic
    fun setPaddingSmart(context: Context, view: View?) {
        if (view == null || context !is Activity) return
        val height = ImmersionBar.getStatusBarHeight(context)
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    @JvmOverloads
    fun darkMode(activity: Activity, dark: Boolean = true) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(dark).init()
    }
}
