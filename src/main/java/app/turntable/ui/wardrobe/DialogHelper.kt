package app.turntable.ui.wardrobe

import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import com.ddfrfv.wesdad.BaseDialog
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.click

/**
 * The wardrobe's confirm dialog: 确定 runs the listener and closes, 取消 only closes.
 */
class DialogHelper(context: Context) : BaseDialog(context) {
    private var listener: (() -> Unit)? = null

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun getContentViewId(): Int = R.layout.dialog_wardrobe

    override fun setWidthScale(): Float = 0.8f

    override fun setEnterAnim(): AnimatorSet? = null

    override fun setExitAnim(): AnimatorSet? = null

    override fun init() {
        findViewById<View>(R.id.tv_wardrobe_confirm).click {
            listener?.invoke()
            dismiss()
        }
        findViewById<View>(R.id.tv_wardrobe_cancel).click { dismiss() }
    }
}
