/*
 * Shows a short toast through the application context kept by App.
 */
package com.fhhhgh.ewsazx

import android.widget.Toast
import com.mh.handset.gnosis.App

object ToastUtils {
    @JvmStatic
    fun showShort(msg: CharSequence) {
        Toast.makeText(App.context, msg, Toast.LENGTH_SHORT).show()
    }
}
