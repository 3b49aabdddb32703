/*
 * A two-step confirmation dialog whose texts depend on type: 0 shows the first warning, and any
 * other value shows the final confirmation. Cancel only dismisses. Sure dismisses and then calls
 * onClickAgree on the listener, if one was set.
 */
package com.ddfrfv.wesdad

import android.animation.AnimatorSet
import android.content.Context
import android.widget.TextView
import com.mh.handset.gnosis.R

/**
 * Delete-account dialog. Deleting takes two steps: [type] 0 asks first, [type] 1 asks to confirm.
 */
class DeleteAccountDialog(context: Context, private val type: Int) : BaseDialog(context) {

    interface OnClickListen {
        fun onClickAgree()
    }

    /**
     * Null until setSurekListen is called, and while null the sure button only dismisses.
     */
    private var listen: OnClickListen? = null

    fun setSurekListen(listen: OnClickListen) {
        this.listen = listen
    }

    override fun init() {
        findViewById<TextView>(R.id.dialog_title).text = if (type == 0) "注销账号" else "确认注销"
        findViewById<TextView>(R.id.dialog_content).text = if (type == 0)
            "注销账号后，您在本应用的设备、记录等数据将被全部清除且无法恢复。是否继续？"
        else
            "请再次确认：注销后账号无法找回，应用将自动退出。"
        findViewById<TextView>(R.id.dialog_sure).text = if (type == 0) "继续注销" else "确认注销"
        findViewById<TextView>(R.id.dialog_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.dialog_sure).setOnClickListener {
            // The exit animation is null, so dismiss closes the dialog at once, before the
            // listener runs. The listener can then open the next step.
            dismiss()
            listen?.onClickAgree()
        }
    }

    override fun getContentViewId(): Int = R.layout.dialog_mine

    override fun setWidthScale(): Float = 0.8f

    override fun setEnterAnim(): AnimatorSet? = null

    override fun setExitAnim(): AnimatorSet? = null
}
