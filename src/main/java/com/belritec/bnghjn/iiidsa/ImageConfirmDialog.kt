package com.belritec.bnghjn.iiidsa

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView

import com.ddfrfv.wesdad.BaseDialog
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.click
import com.zbxbka.serdfs.loadNative

/**
 * Same flow as the text-button variant, but confirm is an ImageView, so the layout must hold an
 * image under that id.
 */
class ImageConfirmDialog(var mContext: Context) : BaseDialog(mContext) {
    private var onClickListener: OnClickListener? = null

    override fun init() {

        (mContext as Activity).loadNative(findViewById<FrameLayout>(R.id.onwziad_fiwdsz), 1)

        findViewById<ImageView>(R.id.umwvjco_myniszc).click {
            dismiss()
        }

        findViewById<ImageView>(R.id.mwik_menim).click {
            // sure() runs before dismiss(); with no listener set, confirm only closes.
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
        return R.layout.vuvpqfo_evwixv_yghgx
    }

    override fun setWidthScale(): Float {
        return 0.8f
    }

    fun setOnSureListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun sure()
    }
}
