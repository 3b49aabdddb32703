package com.zbxbka.serdfs

import android.view.View
import android.widget.Toast
import com.fhhhgh.ewsazx.KeyValueStore
import com.mh.handset.gnosis.App
import java.util.Random

@JvmName("clickOn")
fun View.click(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

fun click(view: View, block: (View) -> Unit) {
    view.click(block)
}

/** A random number from [min] to [max], both included. */
fun getRandom(min: Int, max: Int): Int = Random().nextInt(max - min + 1) + min

fun isLogin(): Boolean = KeyValueStore.getBoolean("is_login")

/** "13812345678" -> "138****5678"; a number shorter than 11 characters is returned as it is. */
fun setPhone(phone: String?): String {
    if (phone == null || phone.length < 11) return phone ?: ""
    return phone.substring(0, 3) + "****" + phone.substring(7)
}

fun showLongToast(msg: String?) {
    Toast.makeText(App.context, msg ?: "", Toast.LENGTH_LONG).show()
}

/**
 * True when the server says the login token is no longer valid (code 401): the stored login is
 * cleared and the server's message shown. Any other code is left to the caller.
 */
fun tokenStatusInvalid(code: Int, msg: String?): Boolean {
    if (code != 401) return false
    KeyValueStore["is_login"] = false
    KeyValueStore["login_token"] = ""
    KeyValueStore["login_phone"] = ""
    showLongToast(msg)
    return true
}
