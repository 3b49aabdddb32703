package app.permission.util

import android.os.Handler
import android.os.Looper
import com.fhhhgh.ewsazx.GNOSIXO

/** Shows [msg] as a short toast, posted to the main thread so any thread may call it. */
fun postToast(msg: String) {
    Handler(Looper.getMainLooper()).post {
        GNOSIXO.showShort(msg)
    }
}
