/*
 * Shows a confirm dialog with a native ad loaded into its frame when init runs. It returns 0.8 as
 * its width scale and no enter or exit animations. The optional listener is stored by
 * setOnSureListener and read only when confirm is tapped.
 */
package com.belritec.bnghjn.iiidsa

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.ddfrfv.wesdad.BaseDialog
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.click
import com.zbxbka.serdfs.loadNative

/**
 * Confirm dialog; the close icon dismisses without a callback, the confirm text calls sure()
 * first.
 */
class ConfirmDialog(var mContext: Context) : BaseDialog(mContext) {
    private var onClickListener: OnClickListener? = null

    /**
     * init casts mContext to Activity, so the dialog must be built with an Activity context; any
     * other context throws before either click handler is attached.
     */
    override fun init() {


        (mContext as Activity).loadNative(findViewById<FrameLayout>(R.id.onwziad_fiwdsz), 1)

        findViewById<ImageView>(R.id.umwvjco_myniszc).click {
            dismiss()
        }

        findViewById<TextView>(R.id.mwik_menim).click {
            // With no listener set, confirm just dismisses like the close icon.
            onClickListener?.sure()
            dismiss()
        }

    }

    override fun setEnterAnim(): AnimatorSet? {
        return null
    }

    override fun setExitAnim(): AnimatorSet? {
        return null
    }

    override fun getContentViewId(): Int {
        return R.layout.pbif_njmy
    }

    override fun setWidthScale(): Float {
        return 0.8f
    }

    /**
     * This replaces any earlier listener. Because the confirm handler reads the field at tap time,
     * the listener can be set at any point before the user taps.
     */
    fun setOnSureListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun sure()
    }
}
