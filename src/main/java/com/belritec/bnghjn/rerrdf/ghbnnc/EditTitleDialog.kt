/*
 * Edits one title, prefilled from the constructor. A watcher enables the siizch button only while
 * the field has text. Clicking that button cancels timer and passes the field's text to the modify
 * listener. A native ad is loaded into a frame first, which needs mcontext to be an Activity, and
 * the dismiss override cancels timer as well.
 */
package com.belritec.bnghjn.rerrdf.ghbnnc

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.FrameLayout
import android.widget.TextView
import com.ddfrfv.wesdad.BaseDialog
import com.belritec.bnghjn.rerrdf.hbnhgh.GNOSISF
import com.zbxbka.serdfs.click
import com.zbxbka.serdfs.loadNative
import java.util.Timer

class EditTitleDialog(var mContext: Context, title: String) : BaseDialog(mContext) {

    private var onClickListener: OnClickListener? = null
    private val title: String

    /**
     * Called first in init, so timer exists before the button or dismiss can cancel it.
     */
    private fun loadATNative() {
        timer = Timer()
        loadNative(
            mcontext as Activity,
            findViewById<FrameLayout>(com.mh.handset.gnosis.R.id.onwziad_fiwdsz),
            1
        )
    }

    private var timer: Timer? = null


    override fun init() {

        loadATNative()

        // The title is set before the watcher is added, so it does not change the button's enabled
        // state. That state follows the layout until the first edit.
        findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.klqx_quandr).setText(title)
        findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.klqx_quandr).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(com.mh.handset.gnosis.R.id.siizch).setEnabled(isCanModifyTitle())
            }
        })

        click(findViewById<TextView>(com.mh.handset.gnosis.R.id.siizch)) {
            timer?.cancel()
            // The field's current text goes to the listener. With no listener set, the click only
            // cancels timer.
            onClickListener?.modify(findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.klqx_quandr).getText().toString())
        }
    }

    /**
     * length counts spaces too, so a title of a single space enables the button, while an empty
     * field disables it.
     */
    private fun isCanModifyTitle(): Boolean {
        return findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.klqx_quandr).getText().length > 0
    }

    fun setOnModifyListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun getContentViewId(): Int {
        return com.mh.handset.gnosis.R.layout.pfxjmk_sqlwy
    }

    override fun setWidthScale(): Float {
        return 0.8f
    }

    override fun setEnterAnim(): AnimatorSet? {
        return null
    }

    override fun setExitAnim(): AnimatorSet? {
        return null
    }

    override fun dismiss() {
        // The back key and an outside touch dismiss too; timer's thread ends with the dialog.
        timer?.cancel()
        super.dismiss()
    }

    /**
     * Runs at construction, before onCreate calls init, so title is ready when init sets it.
     */
    init {
        this.title = title
    }

    interface OnClickListener {
        fun modify(content: String?)
    }
}
