package com.belritec.bnghjn.uuhjgh

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.mh.handset.gnosis.R
import com.mh.handset.gnosis.idle
import com.mh.handset.gnosis.openMain
import com.mh.handset.gnosis.resetClickGuard
import com.mh.handset.gnosis.tap
import com.rhfhgd.server.ApiServer
import org.junit.Assert.fail
import java.io.File

/** Starts the API server stand-in on a free port with the shipped data and points the app at it. */
fun startServer(): ApiServer {
    val server = ApiServer(0, File("stubs/server-data/config.json"), null)
    System.setProperty("gnosis.api.url", server.url)
    resetClickGuard()
    return server
}

fun stopServer(server: ApiServer) {
    server.stop()
    System.clearProperty("gnosis.api.url")
}

/** The main screen on its mine tab. */
fun openMine(): FragmentActivity = openMain(R.id.ll_five).get()

fun Activity.tap(id: Int) = tap(findViewById<View>(id))

/** Work on real threads (the server, OkHttp) ends on the main looper: idle it until [done]. */
fun waitFor(done: () -> Boolean) {
    repeat(250) {
        idle()
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out")
}
