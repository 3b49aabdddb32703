/*
 * Shows a consent dialog that asks the user to accept the privacy policy and user service
 * agreement, and that a tap outside does not close. The static show entry builds the dialog on an
 * activity, attaches a listener and makes that activity its owner. onCreate then styles the window
 * and calls setupAgreementText, which fills the text with two clickable policy links and wires the
 * cancel and agree buttons. A link tap logs an analytics event and opens a page through
 * AgreementPages, which also records that a link was tapped. A button tap reports to the listener
 * held in the dialog.
 */
package app.ui.Visitor.Visitor.Visitor.Visitor

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.fhhhgh.ewsazx.SpanBuilder
import com.mh.handset.gnosis.R.id
import com.umeng.analytics.MobclickAgent
import com.umeng.umzid.R

import com.fhhhgh.ewsazx.KeyValueStore
import com.belritec.bnghjn.ncvxbc.GNOSIXB

class  AgreementDialog(context: Context) : Dialog(context) {

    /**
     * Set through show or setListener. Both button handlers dereference it with !!, so it must be
     * set before either button is tapped.
     */
    private var listener: OnAgreementListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_agreement)
        setCanceledOnTouchOutside(false)
        // Clearing the default window background and widening the window to full width leaves the
        // content layout alone to define how the dialog looks.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        setupAgreementText()
    }

    // The back key finishes the owning activity; every key event is consumed.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // ownerActivity is set only by show. A dialog built any other way has no owner to
            // finish, so the back key is still consumed but does nothing.
            ownerActivity?.finish()
        }
        return true
    }

    fun setupAgreementText() {
        val textView: TextView = findViewById<TextView>(id.tv_agreement)!!
        // A transparent highlight stops the link spans from flashing a selection colour when
        // tapped.
        textView.highlightColor = Color.TRANSPARENT
        findViewById<TextView>(id.tv_agreement_title).text = "欢迎使用${
            context.getString(R.string.app_name)
        }"
        SpanBuilder.create(findViewById(id.tv_agreement)).apply {
            append("根据《常见类型移动互联网应用程序必要个人信息范围规定》，${context.getString(R.string.app_name)}为实用工具类APP，基本功能服务为“遥控器”。")
            append("\n\n在您使用我们产品前，请仔细阅读")
            append("《隐私政策》")
            setColor(Color.parseColor("#3257FF"))
            setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    MobclickAgent.onEvent(context, "privacy")
                    AgreementPages.showPrivacyAgreement(context)
                }

                // Overrides the link paint so each policy title draws in #298EE7 with an
                // underline, whatever colour the span builder applied.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#298EE7")
                    ds.isUnderlineText = true
                }
            })
            append("和")
            append("《用户服务协议》")
            setColor(Color.parseColor("#3257FF"))
            setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    MobclickAgent.onEvent(context, "user_agreement")
                    AgreementPages.showUserAgreement(context)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#298EE7")
                    ds.isUnderlineText = true
                }
            })
            append("全部条款。您同意隐私政策仅代表您已了解应用提供的功能。无须个人信息，即可使用基本功能服务。")
            build()
        }

        // Cancel only notifies onDisagree and leaves the dialog open, while agree notifies onAgree
        // and then dismisses.
        findViewById<TextView>(id.tv_cancel).setOnClickListener { view: View? -> cancelClick(this, view) }
        findViewById<LottieAnimationView>(id.tv_agree).setOnClickListener { view: View? -> agreeClick(this, view) }
    }

    fun setListener(listener: OnAgreementListener?) {
        this.listener = listener
    }

    interface OnAgreementListener {
        fun onAgree()

        fun onDisagree()
    }

    object AgreementPages {

        fun showUserAgreement(context: Context) {
            // Each link stores agreementDialogIsClick as true in KeyValueStore before opening its
            // page, so the flag records that a policy page was opened from the dialog.
            KeyValueStore.set("agreementDialogIsClick", true)
            GNOSIXB.showWeb(context, "user_agreement", "用户协议", 1)
        }

        fun showPrivacyAgreement(context: Context) {
            KeyValueStore.set("agreementDialogIsClick", true)
            GNOSIXB.showWeb(context, "privacy_agreement", "隐私协议", 1)
        }

    }

    companion object {
        private fun cancelClick(dialog: AgreementDialog, v: View?) {
            dialog.listener!!.onDisagree()
        }

        private fun agreeClick(dialog: AgreementDialog, v: View?) {
            dialog.listener!!.onAgree()
            dialog.dismiss()
        }

        fun show(activity: Activity?, listener: OnAgreementListener?) {
            // A null activity yields no dialog and the call does nothing. A null listener is
            // accepted here, but a later button tap then throws.
            val dialog = if (activity == null) null else AgreementDialog(activity)
            if (dialog != null) {
                dialog.setListener(listener)
                dialog.setOwnerActivity(activity!!)
                dialog.show()
            }
        }
    }
}
