package com.belritec.bnghjn.bghbnv

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fhhhgh.ewsazx.ToastUtils

/**
 * Told by the launcher, through the pin request's callback, that the widget was added.
 */
class AppWgBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == ACTION_CREATE_WG_ONE) {
            ToastUtils.showShort("小组件添加成功")
        }
    }
}
