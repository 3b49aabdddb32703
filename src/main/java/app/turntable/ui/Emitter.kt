package app.turntable.ui

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.common.helper.DialogHelper
import app.common.util.ClickBinder
import app.common.util.DensityUtil
import app.common.util.PictureItem
import app.common.util.SpUtil
import app.turntable.base.Visitor
import app.turntable.ui.data.DecisionRepository
import app.turntable.ui.dialog.EditTitleDialog
import app.turntable.ui.dialog.ResultDialog
import app.turntable.ui.listener.RotateListener
import com.belritec.bnghjn.rerrdf.GNOSISW
import com.belritec.bnghjn.rerrdf.hbnhgh.GNOSISF
import com.mh.handset.gnosis.R
import org.jetbrains.anko.internals.AnkoInternals
import java.util.ArrayList
import java.util.Random
import java.util.Timer

class Emitter: Visitor() {

    private var editDialog: EditTitleDialog? = null
    private var resultDialog: ResultDialog? = null
    private val colors = arrayOf(
        Color.parseColor("#ffffff"), Color.parseColor("#EDF8FF"),
        Color.parseColor("#ffffff"), Color.parseColor("#EDF8FF"),
        Color.parseColor("#ffffff"), Color.parseColor("#EDF8FF")
    )
    private var items = arrayOf("徒步登山", "露营", "KTV", "烧烤", "看海", "看电影")
    private var bitmaps: MutableList<Bitmap> = ArrayList()
    private var wheelConfig: GNOSISF.WheelConfig? = null // 转盘配置
    private var timer: Timer? = null
    private var title = "晴天做什么"

    override fun onPause() {
        super.onPause()
        // A cancelled Timer cannot schedule again, which is why onResume creates a new one.
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // 首次进入
        if (SpUtil.isFirst("isFirst")) {
            // The flag is cleared before the dialog opens, so the first-run dialog shows only
            // once.
            SpUtil.putFirst("isFirst", false)
            DialogHelper.showDialog(requireActivity()) {
            }
        }
        createTimer()
    }

    private fun createTimer() {
        timer = Timer()
    }

    override fun initViews() {
        PictureItem.setup(requireActivity(), requireView().findViewById<RelativeLayout>(R.id.rl_turntable_top))
        PictureItem.init(requireActivity(), false)
        ClickBinder.bind(requireView().findViewById<TextView>(R.id.tv_turntable_history),
            object : ClickBinder.OnClickListener {
                override fun onClick() {
                    DialogHelper.showDialog(requireActivity()) {
                        AnkoInternals.internalStartActivity(
                            requireActivity(), GNOSISW::class.java, emptyArray<Pair<String, Any?>>()
                        )
                    }
                }
            })
        // 编辑
        ClickBinder.bind(requireView().findViewById<ImageView>(R.id.tv_turntable_activity_edit),
            object : ClickBinder.OnClickListener {
                override fun onClick() {
                    DialogHelper.showDialog(requireActivity()) {
                        // The dialog is built once with the title shown at that moment and then
                        // reused.
                        if (editDialog == null) {
                            editDialog = EditTitleDialog(
                                requireActivity(),
                                requireView().findViewById<TextView>(R.id.tv_turntable_activity).text.toString()
                            )
                        }
                        // The listener is set again on every open, replacing the previous one.
                        editDialog!!.setOnConfirmListener(object : EditTitleDialog.OnConfirmListener {
                            override fun onConfirm(content: String) {
                                DialogHelper.showDialog(requireActivity()) {
                                    // This key is read back in initData, so the edited title
                                    // survives a restart.
                                    SpUtil.putFirst("xwtq_decision_title", content)
                                    requireView().findViewById<TextView>(R.id.tv_turntable_activity).text = content
                                    editDialog?.dismiss()
                                }
                            }
                        })
                        editDialog!!.show()
                    }
                }
            })
        // 开始抽签
        ClickBinder.bind(requireView().findViewById<ImageView>(R.id.tv_turntable_start_deciding),
            object : ClickBinder.OnClickListener {
                override fun onClick() {
                    DialogHelper.showConfirm(requireActivity()) {
                        // nextInt(6) gives 0..5, so the index passed to startRotate is 1..6.
                        val index = Random().nextInt(6) + 1
                        requireView().findViewById<GNOSISF>(R.id.wheel_sv_turntable).startRotate(index)
                    }
                }
            })
    }

    private fun saveRecord(name: String, content: String) {
        val item = DecisionRepository.newRecord()
        item.date = "${item.beginYear}-${item.beginMonth}-${item.beginDay}"
        item.title = name
        item.content = content
        DecisionRepository.save(item)
    }

    private fun setupWheel() {
        // Stored items replace the six defaults only when the repository has any.
        if (DecisionRepository.getItems().isNotEmpty()) {
            items = DecisionRepository.getItems()
        }
        // This requires initData to have assigned wheelConfig before the first call, or the !!
        // throws.
        wheelConfig!!.apply {
            setColors(colors)
            setTexts(items)
            setBitmaps(bitmaps)
            setStyle(1)
            setPieCount(6)
            setSpeed(100)
            setCenterColor(Color.parseColor("#00A9F7"))
            setTextSize(DensityUtil.dp2px(18f))
            build()
        }
        requireView().findViewById<GNOSISF>(R.id.wheel_sv_turntable).setConfig(wheelConfig)
    }

    override fun initData() {
        // The stored title replaces the default only when a value exists.
        if (null != SpUtil.getValue("xwtq_decision_title")) title = SpUtil.getValue("xwtq_decision_title")
        requireView().findViewById<TextView>(R.id.tv_turntable_activity).text = title
        //bitmaps
        for (color in colors) {
            bitmaps.add(BitmapFactory.decodeResource(resources, R.drawable.chicken_icon)) // 获取图片
        }
        // The list is replaced by the rotated copies, so later setBitmaps calls get the rotated
        // images.
        bitmaps = GNOSISF.rotateBitmaps(bitmaps) // 旋转图片
        wheelConfig = GNOSISF.WheelConfig() // 创建转盘配置类对象
        setupWheel()
        requireView().findViewById<GNOSISF>(R.id.wheel_sv_turntable).setRotateListener(
            object : RotateListener {
                override fun onImageClick(view: ImageView) {
                }

                // 转盘停止后显示结果弹窗
                override fun onStop(index: Int) {
                    // The dialog is built on the first stop and then reused for every later stop.
                    if (null == resultDialog) resultDialog = ResultDialog(requireActivity(), items)
                    resultDialog!!.setOnAgainListener(object : ResultDialog.OnAgainListener {
                        override fun onAgain() {
                            // Playing again rebuilds the wheel from the repository, so items saved
                            // since the last setup are used.
                            setupWheel()
                            resultDialog?.dismiss()
                        }
                    })
                    resultDialog!!.show()
                }

                override fun onDecided(index: Int, des: String) {
                    // The record takes the title shown at decision time, so an edited title
                    // applies to later records.
                    saveRecord(requireView().findViewById<TextView>(R.id.tv_turntable_activity).text.toString(), des)
                }

                override fun onAnimationUpdate(animator: ValueAnimator) {
                }
            })
    }

    override fun getLayoutId() = R.layout.activity_turntable

}
