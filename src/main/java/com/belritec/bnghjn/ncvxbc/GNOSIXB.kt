/*
 * Shows a web page in a WebView: either a URL passed in directly, or a value fetched from the
 * server under a config key. The companion's showWeb and showUrl put the title and the url or key
 * into the Intent extras. initView reads the title, and initData reads the url or key. A url extra
 * takes priority, and when one is present no request is sent.
 */
package com.belritec.bnghjn.ncvxbc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.belritec.bnghjn.jjkfds.BaseActivity
import com.fhhhgh.ewsazx.ChannelUtils
import com.fhhhgh.ewsazx.StatusBarUtils
import com.mh.handset.gnosis.R
import com.rhfhgd.vbfhgd.ApiClient
import com.vvmbjn.dgfgds.ConfigRequest
import kotlinx.coroutines.launch

/**
 * Web page screen: shows a URL, or the page that the server keeps under a config key (the user
 * agreement, the privacy policy, ...).
 */
class GNOSIXB : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_web

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setPaddingSmart(this, findViewById<LinearLayout>(R.id.web_top))
        StatusBarUtils.darkMode(this)
        findViewById<TextView>(R.id.web_title).text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<ImageView>(R.id.web_back).setOnClickListener { finish() }
    }

    override fun initData() {
        val webView = findViewById<WebView>(R.id.web_view)
        val url = intent.getStringExtra(EXTRA_URL)
        if (url != null) {
            webView.loadUrl(url)
            return
        }
        val request = ConfigRequest()
        request.appSource = "lzykq"
        request.channelName = ChannelUtils.getChannel(this)
        request.configKey = intent.getStringExtra(EXTRA_KEY)
        // The coroutine is tied to the activity's lifecycle and runs on the main thread, which is
        // where the WebView calls below have to be made.
        lifecycleScope.launch {
            val page = try {
                val response = ApiClient(1).service.getUpdate(request)
                // Only code 200 counts. Any other code, or a null data, gives null, the same as a
                // thrown exception, so every kind of failure ends on the error page.
                if (response.code == 200) response.data?.configValue else null
            } catch (e: Exception) {
                null
            }
            when {
                // A null page covers network errors and non-200 answers alike, and a short inline
                // HTML message is shown in their place.
                page == null -> webView.loadDataWithBaseURL(null, "<p>网络连接失败</p>", "text/html", "utf-8", null)
                // A value starting with "http", https included, is loaded as an address. Anything
                // else is rendered as HTML with no base URL.
                page.startsWith("http") -> webView.loadUrl(page)
                else -> webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
            }
        }
    }

    companion object {
        private const val EXTRA_KEY = "key"
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_TYPE = "type"

        /** Opens the page kept on the server under config [key]. */
        @JvmStatic
        @JvmOverloads
        fun showWeb(context: Context, key: String, title: String, type: Int = 0) {
            context.startActivity(
                Intent(context, GNOSIXB::class.java)
                    .putExtra(EXTRA_KEY, key)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_TYPE, type)
            )
        }

        /** Opens [url]. */
        @JvmStatic
        fun showUrl(context: Context, url: String, title: String) {
            context.startActivity(
                Intent(context, GNOSIXB::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }
}
