/*
 * Holds one optional OnSelectQuitListener that both setters write and both buttons read. Because
 * it is read at tap time, replacing it after the dialog is shown still takes effect. init casts
 * tcontext to Activity before wiring the buttons.
 */
package com.belritec.bnghjn.iiidsa

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

import com.ddfrfv.wesdad.BaseDialog
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.loadNative

/**
 * Quit prompt; both buttons notify the listener, if one is set, and then always dismiss.
 */
class QuitDialog(context: Context) : BaseDialog(context) {
    private var listener: OnSelectQuitListener? = null
    private val contentViewId = R.layout.tvcwuv_xbolwi_tspz
    /**
     * tcontext is a public var that init reads. It must still hold an Activity when init runs, or
     * the cast throws before the buttons get handlers.
     */
    var tcontext: Context? = context
    override fun getContentViewId(): Int {
        return contentViewId
    }

    /**
     * Returns the current listener, or null if none was set or null was passed to a setter.
     */
    fun getListener(): OnSelectQuitListener? {
        return listener
    }

    fun setListener(listener: OnSelectQuitListener?) {
        this.listener = listener
    }

    override fun init() {
        (tcontext as Activity).loadNative(findViewById<FrameLayout>(R.id.momjnx_qdym), 1)
        findViewById<TextView>(R.id.umqqhsu_uwiemvq).setOnClickListener {
            listener?.sure()
            dismiss()
        }
        findViewById<TextView>(R.id.lpeecpw).setOnClickListener {
            listener?.cancel()
            dismiss()
        }
    }

    /**
     * Same effect as setListener; passing null leaves both buttons only dismissing.
     */
    fun setOnSelectButtonListener(listener: OnSelectQuitListener?) {
        this.listener = listener
    }

    interface OnSelectQuitListener {
        fun sure()

        fun cancel()
    }

    override fun setEnterAnim(): AnimatorSet? {
        return null
    }

    override fun setExitAnim(): AnimatorSet? {
        return null
    }

    override fun setWidthScale(): Float {
        return 0.8f
    }
}
