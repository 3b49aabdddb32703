package com.ddfrfv.wesdad

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.mh.handset.gnosis.R

/**
 * Update dialog: shows the new version and what it brings; its button opens [url] to download it.
 * A [mustUpdate] version cannot be put off: no cancel button, and back or a touch outside does
 * not close it.
 */
class UpdateDialog(
    activity: Activity,
    private val versionId: String,
    private val body: String,
    private val url: String,
    private val mustUpdate: Boolean
) : BaseDialog(activity) {

    override fun init() {
        setCancelable(!mustUpdate)
        findViewById<TextView>(R.id.dialog_title).text = "发现新版本 V$versionId"
        findViewById<TextView>(R.id.dialog_content).text = body
        findViewById<TextView>(R.id.dialog_sure).text = "立即更新"
        val cancel = findViewById<TextView>(R.id.dialog_cancel)
        cancel.text = "以后再说"
        cancel.visibility = if (mustUpdate) View.GONE else View.VISIBLE
        cancel.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.dialog_sure).setOnClickListener {
            mcontext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            if (!mustUpdate) dismiss()
        }
    }

    override fun getContentViewId(): Int = R.layout.dialog_mine

    override fun setWidthScale(): Float = 0.8f

    override fun setEnterAnim(): AnimatorSet? = null

    override fun setExitAnim(): AnimatorSet? = null
}
