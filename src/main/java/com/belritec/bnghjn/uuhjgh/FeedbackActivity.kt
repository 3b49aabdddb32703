/*
 * Collects a feedback text and an 11-digit phone number, lets the user pick one of four feedback
 * types, and submits them through FeedbackViewModel. initView attaches the listeners, and
 * onFeedbackTypeChanged keeps feedbackType and the button colours in step. onSubmitClick validates
 * both fields, builds a FeedbackRequest from them and passes it to the view model. The activity
 * closes once the view model posts a message to the LiveData observed in observeViewModel. A
 * contact dialog, created on first use and then reused, lets the user copy a fixed number string
 * to the clipboard.
 */
package com.belritec.bnghjn.uuhjgh

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.permission.util.DeviceUtils
import app.permission.util.isEmptyText
import app.permission.util.isPhoneNumber
import app.permission.util.postToast
import com.belritec.bnghjn.jjkfds.BaseViewModelActivity
import com.eeegdg.kllkfd.FeedbackViewModel
import com.fhhhgh.ewsazx.AppVersion
import com.fhhhgh.ewsazx.StatusBarUtils
import com.mh.handset.gnosis.R
import com.vvmbjn.dgfgds.FeedbackRequest
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FeedbackActivity : BaseViewModelActivity<FeedbackViewModel>() {

    // 反馈类型 默认使用建议
    private var feedbackType: Int = 1

    override fun getLayoutId(): Int = R.layout.activity_feedback

    /**
     * Stays null until the first showFeedbackDialog call and is kept for later calls, so the
     * dismiss handler's non-null assertion depends on the dialog having been shown first.
     */
    private var dialog: Dialog? = null

    override fun initData() {
    }

    override fun observeViewModel() {
        // 观察反馈提交结果
        viewModel.resultLiveData().observe(this) { message ->
            postToast(message)
            finish()
        }
    }

    override fun createViewModel(): FeedbackViewModel {
        // Koin resolves the view model tied to this activity's lifecycle.
        return getViewModel<FeedbackViewModel>()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 沉浸式状态栏
        val topView = findViewById<ConstraintLayout>(R.id.rl_top)
        // Pads the top bar so its content sits below the status bar.
        StatusBarUtils.setPaddingSmart(this,topView)
        StatusBarUtils.darkMode(this,false)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackClick(it)
        }
        findViewById<EditText>(R.id.et_idea).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Reads the field again rather than using charSequence. At 200 or more characters
                // every change shows the toast again, including a deletion from 205 to 204.
                if (findViewById<EditText>(R.id.et_idea).text.length >= 200) {
                    postToast("已达到最大输入限制")
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        findViewById<EditText>(R.id.et_phone).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {}
        })

        // 选择意见反馈类型
        findViewById<RadioGroup>(R.id.rg_feedback).setOnCheckedChangeListener{
            // The listener passes the checked button's id on, so feedbackType changes only through
            // user selection.
            group, checkedId -> onFeedbackTypeChanged(group, checkedId)
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onCloseClick(it)
        }

        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            onSubmitClick(it)
        }

        findViewById<TextView>(R.id.tv_lxkf).setOnClickListener {
            onContactServiceClick(it)
        }
    }

    /**
     * 弹出联系客服dialog
     */
    fun showFeedbackDialog() {
        if (dialog == null) {
            // The ContactDialog style is applied only here, when the instance is created.
            dialog = Dialog(this, R.style.ContactDialog)
        }
        // The content view is set again on each call, so the close and copy views are new and
        // their listeners must be attached again below.
        dialog!!.setContentView(R.layout.dialog_contact)
        dialog!!.findViewById<View>(R.id.iv_close).setOnClickListener {
            onDialogDismissClick(it)
        }
        dialog!!.findViewById<View>(R.id.tv_copy).setOnClickListener {
            onCopyNumberClick(it)
        }
        // Touching outside the dialog closes it, as well as the close icon.
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.show()
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onCloseClick(view: View) {
        finish()
    }

    fun onDialogDismissClick(view: View) {
        dialog!!.dismiss()
    }

    fun onCopyNumberClick(view: View) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The copied value is a fixed literal, not read from any view.
        val clip = ClipData.newPlainText("Label", "123456789")
        clipboard.setPrimaryClip(clip)
        Toast.makeText(application, "复制成功", Toast.LENGTH_SHORT).show()
    }

    fun onContactServiceClick(view: View) {
        showFeedbackDialog()
    }

    fun onFeedbackTypeChanged(group: RadioGroup?, checkedId: Int) {
        // Each branch stores the code sent with the request (1, 2, 3 or 99). It gives
        // feedback_type_checked only to the checked button and resets the other three to
        // feedback_type_normal. Any other id leaves both feedbackType and the colours unchanged.
        when (checkedId) {
            R.id.rb_jy -> {
                feedbackType = 1
                findViewById<RadioButton>(R.id.rb_jy)
                    .setTextColor(resources.getColor(R.color.feedback_type_checked))
                findViewById<RadioButton>(R.id.rb_ts)
                    .setTextColor(resources.getColor(R.color.feedback_type_normal))
                findViewById<RadioButton>(R.id.rb_gz)
                    .setTextColor(resources.getColor(R.color.feedback_type_normal))
                findViewById<RadioButton>(R.id.rb_qt)
                    .setTextColor(resources.getColor(R.color.feedback_type_normal))
            }

            R.id.rb_ts -> {
                feedbackType = 2
                findViewById<RadioButton>(R.id.rb_jy)
                    .setTextColor(resources.getColor(R.color.feedback_type_normal))
                findViewById<RadioButton>(R.id.rb_ts)
                    .setTextColor(resources.getColor(R.color.feedback_type_checked))
                findViewById<RadioButton>(R.id.rb_gz)
                    .setTextColor(resources.getColor(R.color.feedback_type_normal))
                findViewById<RadioButton>(R.id.rb_qt)
                    .setTextColor(resources.getColor(R.color.feedback_type_normal))
            }

            R.id.rb_gz -> {
                feedbackType = 3
                findViewById<RadioButton>(R.id.rb_jy)
                    .setTextColor(resources.getColor(R.color.feedback_type_normal))
                findViewById<RadioButton>(R.id.rb_ts)
                    .setTextColor(resources.getColor(R.color.feedback_type_normal))
                findViewById<RadioButton>(R.id.rb_gz)
                    .setTextColor(resources.getColor(R.color.feedback_type_checked))
                findViewById<RadioButton>(R.id.rb_qt)
                    .setTextColor(resources.getColor(R.color.feedback_type_normal))
            }

            R.id.rb_qt -> {
                feedbackType = 99
                findViewById<RadioButton>(R.id.rb_jy)
                    .setTextColor(resources.getColor(R.color.feedback_type_normal))
                findViewById<RadioButton>(R.id.rb_ts)
                    .setTextColor(resources.getColor(R.color.feedback_type_normal))
                findViewById<RadioButton>(R.id.rb_gz)
                    .setTextColor(resources.getColor(R.color.feedback_type_normal))
                findViewById<RadioButton>(R.id.rb_qt)
                    .setTextColor(resources.getColor(R.color.feedback_type_checked))
            }
        }
    }

    fun onSubmitClick(view: View) {
        // 校验手机号
        if (findViewById<EditText>(R.id.et_phone).text.toString().length != 11 ||
            !findViewById<EditText>(R.id.et_phone).text.toString().isPhoneNumber()
        ) {
            postToast("请输入正确的手机号码")
            return
        }
        // Trimming removes leading and trailing characters up to and including the space
        // character. Feedback made only of spaces or newlines is therefore caught here.
        if (findViewById<EditText>(R.id.et_idea).text.toString().trim { it <= ' ' }
                .isEmptyText() || findViewById<EditText>(R.id.et_phone).text.toString()
                .trim { it <= ' ' }
                .isEmptyText() || findViewById<EditText>(R.id.et_phone).text.toString().length != 11
        ) {
            postToast("反馈内容或者联系人不能为空")
            return
        }
        // 构建反馈请求
        val req = FeedbackRequest()
        // The source literal is the same on every request; version and device id come from shared
        // helpers.
        req.appSource = "lzykq"
        req.appVersion =AppVersion.appVersionName
        req.deviceId = DeviceUtils.getDeviceId()
        // Content and contact are sent trimmed, in the same way they were validated above.
        req.content = findViewById<EditText>(R.id.et_idea).text.toString().trim { it <= ' ' }
        req.contactInformation =
            findViewById<EditText>(R.id.et_phone).text.toString().trim { it <= ' ' }
        // This is the last radio selection, or 1 if the user never changed it.
        req.feedbackType = feedbackType

        // The reply comes back through resultLiveData, which shows the toast and closes the
        // screen.
        viewModel.submitFeedback(req)
    }
}
