package app.permission.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.mh.handset.gnosis.App

/** Shows [msg] as a short toast, posted to the main thread so any thread may call it. */
fun postToast(msg: String) {
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(App.context, msg, Toast.LENGTH_SHORT).show()
    }
}
