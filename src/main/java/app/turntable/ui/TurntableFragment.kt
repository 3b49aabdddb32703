/*
 * Shows a six-slice wheel whose labels come from DecisionStore when it holds any and otherwise
 * from a built-in list, under a title restored from KeyValueStore. initData builds the slice
 * bitmaps and the wheel configuration, then registers a RotateListener. initView wires three
 * double-click-guarded handlers, each running its work inside a loadInter or loadFull callback. A
 * start click spins the wheel to a random slice. When the wheel reports a stop, a result dialog
 * opens, and confirming it rebuilds the wheel through setupWheel. Each decided result is saved as
 * a record titled with the text currently shown above the wheel.
 */
package app.turntable.ui

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.turntable.ui.listener.RotateListener
import app.turntable.ui.view.WheelSurfaceView
import com.belritec.bnghjn.jjkfds.BaseFragment
import com.belritec.bnghjn.rerrdf.GNOSISY
import com.belritec.bnghjn.rerrdf.ghbnnc.EditTitleDialog
import com.belritec.bnghjn.rerrdf.ghbnnc.EditOptionsDialog
import com.belritec.bnghjn.rerrdf.ttyfhg.DecisionStore
import com.fhhhgh.ewsazx.KeyValueStore
import com.fhhhgh.ewsazx.DensityUtils
import com.fhhhgh.ewsazx.StatusBarUtils
import com.fhhhgh.ewsazx.ClickGuard
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.loadFull
import com.zbxbka.serdfs.loadInter
import org.jetbrains.anko.internals.AnkoInternals
import java.util.ArrayList
import java.util.Random
import java.util.Timer

class TurntableFragment: BaseFragment() {

    private var editDialog: EditTitleDialog? = null
    private var resultDialog: EditOptionsDialog? = null
    /**
     * The two colors alternate so neighbouring slices differ. initData adds one bitmap per entry
     * here, so this array's length also sets how many bitmaps are built.
     */
    private val colors = arrayOf(
        Color.parseColor("#ffffff"), Color.parseColor("#EDF8FF"),
        Color.parseColor("#ffffff"), Color.parseColor("#EDF8FF"),
        Color.parseColor("#ffffff"), Color.parseColor("#EDF8FF")
    )
    /**
     * Default labels, replaced in setupWheel whenever DecisionStore returns a non-empty array.
     */
    private var items = arrayOf("徒步登山", "露营", "KTV", "烧烤", "看海", "看电影")
    private var bitmaps: MutableList<Bitmap> = ArrayList()
    private var wheelConfig: WheelSurfaceView.WheelConfig? = null // 转盘配置
    /**
     * A new Timer is created on every resume and cancelled on pause; nothing in this class
     * schedules a task on it.
     */
    private var timer: Timer? = null
    private var title = "晴天做什么"

    override fun onPause() {
        super.onPause()
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // 首次进入
        if (KeyValueStore.getBoolean("isFirst")) {
            // Clearing the flag before the callback means later resumes skip this branch.
            KeyValueStore.set("isFirst", false)
            requireActivity().loadInter {
            }
        }
        createTimer()
    }

    private fun createTimer() {
        timer = Timer()
    }

    override fun initView() {
        StatusBarUtils.setPaddingSmart(requireActivity(), requireView().findViewById<RelativeLayout>(R.id.rl_turntable_top))
        StatusBarUtils.darkMode(requireActivity(), false)
        ClickGuard.doubleClick(requireView().findViewById<TextView>(R.id.tv_turntable_history),
            object : ClickGuard.OnEvent {
                override fun onEventClick() {
                    requireActivity().loadInter {
                        AnkoInternals.internalStartActivity(
                            requireActivity(), GNOSISY::class.java, emptyArray<Pair<String, Any?>>()
                        )
                    }
                }
            })
        // 编辑
        ClickGuard.doubleClick(requireView().findViewById<ImageView>(R.id.tv_turntable_activity_edit),
            object : ClickGuard.OnEvent {
                override fun onEventClick() {
                    requireActivity().loadInter {
                        // The dialog is built once, with the title shown at the first click, and
                        // reused after that. Later clicks do not pass it the current title again.
                        if (editDialog == null) {
                            editDialog = EditTitleDialog(
                                requireActivity(),
                                requireView().findViewById<TextView>(R.id.tv_turntable_activity).text.toString()
                            )
                        }
                        // The listener is set again on each click, replacing the one set before.
                        editDialog!!.setOnModifyListener(object : EditTitleDialog.OnClickListener {
                            override fun modify(content: String?) {
                                requireActivity().loadInter {
                                    // The content!! call throws if the dialog reports null.
                                    KeyValueStore.set("xwtq_decision_title", content!!)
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
        ClickGuard.doubleClick(requireView().findViewById<ImageView>(R.id.tv_turntable_start_deciding),
            object : ClickGuard.OnEvent {
                override fun onEventClick() {
                    requireActivity().loadFull(false) {
                        // nextInt(6) yields 0 to 5, so index runs from 1 to 6. For example, 0
                        // becomes 1 and 5 becomes 6, a one-based slice number for the six-slice
                        // wheel.
                        val index = Random().nextInt(6) + 1
                        requireView().findViewById<WheelSurfaceView>(R.id.wheel_sv_turntable).startRotate(index)
                    }
                }
            })
    }

    private fun saveRecord(name: String, content: String) {
        val item = DecisionStore.newRecord()
        // The parts are joined without zero padding, so a month of 3 and a day of 7 end the date
        // as "-3-7".
        item.date = "${item.beginYear}-${item.beginMonth}-${item.beginDay}"
        item.title = name
        item.content = content
        DecisionStore.save(item)
    }

    private fun setupWheel() {
        // If the store is empty, the current items are kept, so the defaults or the last stored
        // list stay on the wheel.
        if (DecisionStore.getItems().isNotEmpty()) {
            items = DecisionStore.getItems()
        }
        // wheelConfig!! needs initData to have assigned it first. The same config object is
        // reconfigured and rebuilt on every call.
        wheelConfig!!.apply {
            setColors(colors)
            setTexts(items)
            setBitmaps(bitmaps)
            setStyle(1)
            // The slice count is fixed at 6 whatever the length of items; colors and bitmaps also
            // hold six entries.
            setPieCount(6)
            setSpeed(100)
            setCenterColor(Color.parseColor("#00A9F7"))
            setTextSize(DensityUtils.dp2px(18f))
            build()
        }
        requireView().findViewById<WheelSurfaceView>(R.id.wheel_sv_turntable).setConfig(wheelConfig)
    }

    override fun initData() {
        KeyValueStore.getString("xwtq_decision_title")?.let { title = it }
        requireView().findViewById<TextView>(R.id.tv_turntable_activity).text = title
        //bitmaps
        for (color in colors) {
            // The same drawable is decoded once per color, giving six bitmaps.
            bitmaps.add(BitmapFactory.decodeResource(resources, R.drawable.chicken_icon)) // 获取图片
        }
        // The result of rotateBitmaps replaces the list that was just filled.
        bitmaps = WheelSurfaceView.rotateBitmaps(bitmaps) // 旋转图片
        wheelConfig = WheelSurfaceView.WheelConfig() // 创建转盘配置类对象
        setupWheel()
        requireView().findViewById<WheelSurfaceView>(R.id.wheel_sv_turntable).setRotateListener(
            object : RotateListener {
                override fun onImageClick(view: ImageView) {
                }

                // 转盘停止后显示结果弹窗
                override fun onStop(index: Int) {
                    // The dialog keeps the items array it got when first created. If setupWheel
                    // later assigns a new array, this dialog is not given it.
                    if (null == resultDialog) resultDialog = EditOptionsDialog(requireActivity(), items)
                    resultDialog!!.setOnModifyListener(object : EditOptionsDialog.OnClickListener {
                        override fun modify() {
                            // Confirming rebuilds the wheel from the repository, so the options the
                            // dialog just saved are used.
                            setupWheel()
                            resultDialog?.dismiss()
                        }
                    })
                    resultDialog!!.show()
                }

                override fun onDecided(index: Int, des: String) {
                    // The record's title is whatever the title view shows at decision time,
                    // including an edit made through the title dialog.
                    saveRecord(requireView().findViewById<TextView>(R.id.tv_turntable_activity).text.toString(), des)
                }

                override fun onAnimationUpdate(animator: ValueAnimator) {
                }
            })
    }

    override fun setLayoutResId() = R.layout.activity_turntable

}
