/*
 * Edits six text fields prefilled from mDeses and saves them as a list. Watchers on every field
 * keep the save button enabled only while all six hold text. The save click collects the fields in
 * order, hands the array to DecisionStore.setDecisionList, cancels timer and calls the modify
 * listener. The close icon, the back key and an outside touch dismiss without saving. A native ad
 * is loaded into a frame first, which needs mcontext to be an Activity.
 */
package com.belritec.bnghjn.rerrdf.ghbnnc

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ddfrfv.wesdad.BaseDialog
import com.belritec.bnghjn.rerrdf.hbnhgh.GNOSISF
import com.belritec.bnghjn.rerrdf.ttyfhg.DecisionStore
import com.zbxbka.serdfs.click
import com.zbxbka.serdfs.loadNative
import java.util.Timer

/**
 * mDeses needs at least six entries: init reads indexes 0 to 5, and a shorter array throws an
 * ArrayIndexOutOfBoundsException there.
 */
class EditOptionsDialog(var mContext: Context, mDeses: Array<String>) : BaseDialog(mContext) {

    private val mDeses: Array<String>
    private var onClickListener: OnClickListener? = null
    /**
     * Called first in init, so timer exists before any click or dismiss can cancel it. The cast
     * throws ClassCastException if the dialog was built with a non-Activity context.
     */
    private fun loadATNative() {
        timer = Timer()
        loadNative(
            mcontext as Activity,
            findViewById<FrameLayout>(com.mh.handset.gnosis.R.id.onwziad_fiwdsz),
            1
        )
    }

    /**
     * Null until init runs; each use goes through ?., so a dismiss before then skips the cancel.
     */
    private var timer: Timer? = null

    override fun init() {
        loadATNative()
        // Fields are filled before any watcher is attached, so these calls leave the save button
        // in its layout state. Its enabled flag first follows the fields after the first edit.
        findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.hcfnygl).setText(mDeses[0])
        findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.fqrdju_sjdynmk).setText(mDeses[1])
        findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.hggr).setText(mDeses[2])
        findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.fgsc).setText(mDeses[3])
        findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.sffafo).setText(mDeses[4])
        findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.jfdpub).setText(mDeses[5])

        // Each of the six watchers does the same thing: after an edit in its own field, it
        // rechecks all six fields through isCanAddNotebook.
        findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.hcfnygl).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(com.mh.handset.gnosis.R.id.shcs_nwyhq).setEnabled(isCanAddNotebook())
            }
        })
        findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.fqrdju_sjdynmk).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(com.mh.handset.gnosis.R.id.shcs_nwyhq).setEnabled(isCanAddNotebook())
            }
        })
        findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.hggr).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(com.mh.handset.gnosis.R.id.shcs_nwyhq).setEnabled(isCanAddNotebook())
            }
        })
        findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.fgsc).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(com.mh.handset.gnosis.R.id.shcs_nwyhq).setEnabled(isCanAddNotebook())
            }
        })
        findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.sffafo).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(com.mh.handset.gnosis.R.id.shcs_nwyhq).setEnabled(isCanAddNotebook())
            }
        })
        findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.jfdpub).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(com.mh.handset.gnosis.R.id.shcs_nwyhq).setEnabled(isCanAddNotebook())
            }
        })
        // The close icon cancels timer and dismisses the dialog without calling setDecisionList
        // or the listener. Edits made before closing are dropped.
        click(findViewById<ImageView>(com.mh.handset.gnosis.R.id.hroy)) {
            timer?.cancel()
            dismiss()
        }
        click(findViewById<TextView>(com.mh.handset.gnosis.R.id.shcs_nwyhq)) {
            // Read in the same field order in which mDeses was written, so ss[i] is the edited
            // form of mDeses[i].
            val ss = arrayOf(
                findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.hcfnygl).getText().toString(),
                findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.fqrdju_sjdynmk).getText().toString(),
                findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.hggr).getText().toString(),
                findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.fgsc).getText().toString(),
                findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.sffafo).getText().toString(),
                findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.jfdpub).getText().toString()
            )
            // The edited values go to DecisionStore.setDecisionList before modify() is called. modify()
            // carries no arguments, so the listener gets none of the new values through the call
            // itself.
            DecisionStore.setDecisionList(ss)
            // The dialog stays open after saving; this click never calls dismiss.
            timer?.cancel()
            onClickListener?.modify()
        }
    }

    /**
     * length counts every character, so whitespace fills a field. Lengths 3,1,1,1,1,1 give true,
     * while a single 0 anywhere gives false.
     */
    private fun isCanAddNotebook(): Boolean {
        return findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.hcfnygl).getText().length > 0 &&
                findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.fqrdju_sjdynmk).getText().length > 0 &&
                findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.hggr).getText().length > 0 &&
                findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.fgsc).getText().length > 0 &&
                findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.sffafo).getText().length > 0 &&
                findViewById<GNOSISF>(com.mh.handset.gnosis.R.id.jfdpub).getText().length > 0
    }

    /**
     * Only one listener is kept; a later call replaces it. With none set, saving still writes to
     * DecisionStore.
     */
    fun setOnModifyListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun getContentViewId(): Int {
        return com.mh.handset.gnosis.R.layout.vlkfk_kgjkr_nahmfyw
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
        // BaseDialog.dismiss closes at once here, because setExitAnim returns null.
        super.dismiss()
    }

    /**
     * Runs at construction, before onCreate calls init, so mDeses is set by the time init reads
     * it.
     */
    init {
        this.mDeses = mDeses
    }

    interface OnClickListener {
        fun modify()
    }
}
