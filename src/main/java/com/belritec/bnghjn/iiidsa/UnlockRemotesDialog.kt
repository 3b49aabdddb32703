/*
 * Shows two check boxes, each recoloring its own row, plus a native ad loaded into a frame and a
 * text view that only dismisses. The other button runs loadDefaultReward; its callback stores true
 * flags in KeyValueStore for the checked boxes, calls the sure listener, then dismisses. init
 * casts mContext to Activity for both ad calls, so the dialog needs an Activity context.
 */
package com.belritec.bnghjn.iiidsa

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.ddfrfv.wesdad.BaseDialog
import com.fhhhgh.ewsazx.KeyValueStore
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.click
import com.zbxbka.serdfs.loadDefaultReward
import com.zbxbka.serdfs.loadNative

import org.jetbrains.anko.sdk27.coroutines.onCheckedChange

class UnlockRemotesDialog(var mContext: Context) : BaseDialog(mContext) {
    private var onClickListener: OnClickListener? = null

    override fun init() {
        (mContext as Activity).loadNative(findViewById<FrameLayout>(R.id.onwziad_fiwdsz), 1)

        // Each row shows sxviecx_ftsifi while its box is checked and czcsw_lqkz_kcqcqur otherwise.
        // Nothing applies this at start, so a row keeps its layout background until its box first
        // changes.
        findViewById<CheckBox>(R.id.qzkmq).onCheckedChange { buttonView, isChecked ->
            if (isChecked) {
                findViewById<LinearLayout>(R.id.ofbhls_igihxfs).setBackgroundResource(R.drawable.sxviecx_ftsifi)
            } else {
                findViewById<LinearLayout>(R.id.ofbhls_igihxfs).setBackgroundResource(R.drawable.czcsw_lqkz_kcqcqur)
            }

        }
        findViewById<CheckBox>(R.id.hfyzxt).onCheckedChange { buttonView, isChecked ->
            if (isChecked) {
                findViewById<LinearLayout>(R.id.hrayk_tgyk).setBackgroundResource(R.drawable.sxviecx_ftsifi)
            } else {
                findViewById<LinearLayout>(R.id.hrayk_tgyk).setBackgroundResource(R.drawable.czcsw_lqkz_kcqcqur)
            }

        }


        findViewById<TextView>(R.id.tjts).click {
            dismiss()
        }

        findViewById<RelativeLayout>(R.id.mwik_menim).click {

            // Once the reward ad completes, store the checked selections
            (mContext as Activity).loadDefaultReward {
                // The boxes are read when this callback runs, not at the click. The first box sets
                // two keys and the second sets one. Values are only ever set to true here, so an
                // unchecked box leaves an earlier stored flag in place.
                if (findViewById<CheckBox>(R.id.qzkmq).isChecked) {
                    KeyValueStore.set("空调", true)
                    KeyValueStore.set("电视", true)
                }

                if (findViewById<CheckBox>(R.id.hfyzxt).isChecked) {
                    KeyValueStore.set("机顶盒", true)
                }
                onClickListener?.sure()
                dismiss()
            }


        }

    }

    override fun setEnterAnim(): AnimatorSet? {
        return null
    }

    override fun setExitAnim(): AnimatorSet? {
        return null
    }

    override fun getContentViewId(): Int {
        return R.layout.vluvud_rxnzxn_ypfs
    }

    override fun setWidthScale(): Float {
        return 0.8f
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    fun setOnSureListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun sure()
    }
}
