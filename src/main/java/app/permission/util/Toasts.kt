package app.permission.util

import android.os.Handler
import android.os.Looper
import com.fhhhgh.ewsazx.ToastUtils

/** Shows [msg] as a short toast, posted to the main thread so any thread may call it. */
fun postToast(msg: String) {
    Handler(Looper.getMainLooper()).post {
        ToastUtils.showShort(msg)
    }
}
