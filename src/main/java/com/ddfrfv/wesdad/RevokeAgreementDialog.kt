/*
 * Asks the user to confirm withdrawing consent, with fixed texts set in init. Cancel just
 * dismisses. Sure dismisses and then calls onClickSure on the listener set with setSureListen, if
 * there is one.
 */
package com.ddfrfv.wesdad

import android.animation.AnimatorSet
import android.content.Context
import android.widget.TextView
import com.mh.handset.gnosis.R

/** Revoke-agreement dialog: asks whether to withdraw consent to the user agreement and privacy policy. */
class RevokeAgreementDialog(context: Context) : BaseDialog(context) {

    interface OnClickListen {
        fun onClickSure()
    }

    /**
     * Stays null unless setSureListen is called.
     */
    private var listen: OnClickListen? = null

    fun setSureListen(listen: OnClickListen) {
        this.listen = listen
    }

    override fun init() {
        findViewById<TextView>(R.id.dialog_title).text = "撤销协议"
        findViewById<TextView>(R.id.dialog_content).text =
            "撤销后将关闭推送、清除本应用的数据并退出应用，再次使用需重新同意《用户协议》和《隐私协议》。"
        findViewById<TextView>(R.id.dialog_sure).text = "确定撤销"
        findViewById<TextView>(R.id.dialog_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.dialog_sure).setOnClickListener {
            // With no exit animation, dismiss closes the dialog immediately, so the callback runs
            // after it is closed.
            dismiss()
            listen?.onClickSure()
        }
    }

    override fun getContentViewId(): Int = R.layout.dialog_mine

    override fun setWidthScale(): Float = 0.8f

    override fun setEnterAnim(): AnimatorSet? = null

    override fun setExitAnim(): AnimatorSet? = null
}
