/*
 * Drives a remote-control screen that records a TV or set-top-box device from intent extras, shows
 * its brand with a trial counter, and swaps button images while they are held. Each button's touch
 * listener sets a pressed image or background on ACTION_DOWN and restores the normal one on
 * ACTION_UP or ACTION_CANCEL. The power button first runs loadReward or loadFull, picked by
 * BasisTask, and then acts. Its callbacks share isResponse, isOpen and the local index counter.
 * Until changePowerState has set isOpen to true, a press on any other button also shows a toast
 * asking the user to press the power key.
 */
package com.belritec.bnghjn.iiidsa

import android.os.Bundle
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.androidx.basis.BasisTask
import com.belritec.bnghjn.jjkfds.BaseActivity
import com.fhhhgh.ewsazx.ToastUtils
import com.fhhhgh.ewsazx.StatusBarUtils
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.getRandom
import com.zbxbka.serdfs.loadFull
import com.zbxbka.serdfs.loadReward

class GNOSISS : BaseActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        // Pads the qkobp view for the status bar, then calls darkMode with false; both go through
        // StatusBarUtils.
        StatusBarUtils.setPaddingSmart(this, findViewById(R.id.qkobp))
        StatusBarUtils.darkMode(this, false)
        // brand is null when the extra is missing. The title then reads "null(1/N)", and no device
        // is stored below.
        var brand = intent.getStringExtra("brand")
        // index and count are locals captured by the power-button callbacks, so they keep their
        // values across presses for as long as this activity instance lives. For example, with
        // count 40 the title starts as "brand(1/40)".
        var index = 1
        var count = getRandom(25, 65)
        findViewById<TextView>(R.id.gcna_zehq).text = "$brand($index/$count)"
        // A type of exactly "电视" gives DeviceBean(2, ...); any other type, including a missing
        // one, gives DeviceBean(3, "机顶盒", ...). Either way a null brand gives null.
        var device: DeviceBean? =
            if (intent.getStringExtra("type") == "电视") (if (brand != null) DeviceBean(
                2, "电视",  R.mipmap.yhmvejv_rylzvm, brand
            ) else null) else (if (brand != null) DeviceBean(
                3, "机顶盒",  R.mipmap.ckfdrpi_laoty, brand
            ) else null)
        // The device is inserted each time initView runs with a non-null brand.
        device?.let { DeviceStore.insertDevice(it) }

        findViewById<ImageView>(R.id.nsba).setOnClickListener {
            finish()
        }
        // Shows the pressed image on this button while it is held; the other buttons repeat this
        // pattern with their own resources.
        findViewById<ImageView>(R.id.kkupzqh).setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The toast appears on every press while power is off, but the press image
                    // still changes, so the button looks responsive either way.
                    if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
                    findViewById<ImageView>(R.id.kkupzqh).setImageResource(R.mipmap.yqcktq_lcyh)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> findViewById<ImageView>(R.id.kkupzqh).setImageResource(
                    R.mipmap.socbava_dlrpmr
                )
            }
            // Returning true consumes the gesture, so the later ACTION_UP or ACTION_CANCEL comes
            // back to this listener and the normal image is restored.
            true
        }
        findViewById<ImageView>(R.id.hocxgg_wrgud).setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
                    findViewById<ImageView>(R.id.hocxgg_wrgud).setImageResource(R.mipmap.thjg_nbfwf_qzwrkg)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> findViewById<ImageView>(R.id.hocxgg_wrgud).setImageResource(
                    R.mipmap.hbfwu_nrgk_eixoja
                )
            }
            true
        }
        findViewById<ImageView>(R.id.aapqicq).setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
                    findViewById<ImageView>(R.id.aapqicq).setImageResource(R.mipmap.ueseghq_swelwcq)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> findViewById<ImageView>(R.id.aapqicq).setImageResource(
                    R.mipmap.xzuvpzo_fwcr
                )
            }
            true
        }
        // rxjb and qufbl_dlou both change the background of the shared lggame_jiadnud container,
        // so either one shows the same pressed look. Releasing one while the other is still held
        // restores the normal background.
        findViewById<ImageView>(R.id.rxjb).setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
                    findViewById<RelativeLayout>(R.id.lggame_jiadnud).setBackgroundResource(
                        R.mipmap.ivvrvkv_knhcafm
                    )
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> findViewById<RelativeLayout>(R.id.lggame_jiadnud).setBackgroundResource(
                    R.mipmap.ikofx_rdysyda_wqoadk
                )
            }
            true
        }
        findViewById<ImageView>(R.id.qufbl_dlou).setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
                    findViewById<RelativeLayout>(R.id.lggame_jiadnud).setBackgroundResource(
                        R.mipmap.ivvrvkv_knhcafm
                    )
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> findViewById<RelativeLayout>(R.id.lggame_jiadnud).setBackgroundResource(
                    R.mipmap.ikofx_rdysyda_wqoadk
                )
            }
            true
        }
        // Unlike the buttons above, this container changes its own background instead of a
        // separate view's.
        findViewById<RelativeLayout>(R.id.iuao_skxwj).setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
                    findViewById<RelativeLayout>(R.id.iuao_skxwj).setBackgroundResource(R.mipmap.cavkv_sytjwt)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> findViewById<RelativeLayout>(R.id.iuao_skxwj).setBackgroundResource(
                    R.mipmap.vnbs_hobrxr
                )
            }
            true
        }
        // lhymc_worw and mvwbbi_ndrngrl share the ttvaf_aiwsjot background in the same way as the
        // lggame_jiadnud pair.
        findViewById<ImageView>(R.id.lhymc_worw).setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
                    findViewById<RelativeLayout>(R.id.ttvaf_aiwsjot).setBackgroundResource(R.mipmap.yeigixl_tkstvp)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> findViewById<RelativeLayout>(R.id.ttvaf_aiwsjot).setBackgroundResource(
                    R.mipmap.jxxvgph_sofb
                )
            }
            true
        }
        findViewById<ImageView>(R.id.mvwbbi_ndrngrl).setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
                    findViewById<RelativeLayout>(R.id.ttvaf_aiwsjot).setBackgroundResource(R.mipmap.yeigixl_tkstvp)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> findViewById<RelativeLayout>(R.id.ttvaf_aiwsjot).setBackgroundResource(
                    R.mipmap.jxxvgph_sofb
                )
            }
            true
        }
        // This and the next four buttons all drive the single syaysgt background, so they share
        // one pressed state.
        findViewById<ImageView>(R.id.yzjj_mhra).setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
                    findViewById<RelativeLayout>(R.id.syaysgt).setBackgroundResource(R.mipmap.qdrys_gwmobmw)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> findViewById<RelativeLayout>(R.id.syaysgt).setBackgroundResource(
                    R.mipmap.meqo_sifnm
                )
            }
            true
        }
        findViewById<ImageView>(R.id.hgqefy_haxro).setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
                    findViewById<RelativeLayout>(R.id.syaysgt).setBackgroundResource(R.mipmap.qdrys_gwmobmw)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> findViewById<RelativeLayout>(R.id.syaysgt).setBackgroundResource(
                    R.mipmap.meqo_sifnm
                )
            }
            true
        }
        findViewById<ImageView>(R.id.oqlaski_qgafvif).setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
                    findViewById<RelativeLayout>(R.id.syaysgt).setBackgroundResource(R.mipmap.qdrys_gwmobmw)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> findViewById<RelativeLayout>(R.id.syaysgt).setBackgroundResource(
                    R.mipmap.meqo_sifnm
                )
            }
            true
        }
        findViewById<ImageView>(R.id.xjrinsd_pqbn).setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
                    findViewById<RelativeLayout>(R.id.syaysgt).setBackgroundResource(R.mipmap.qdrys_gwmobmw)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> findViewById<RelativeLayout>(R.id.syaysgt).setBackgroundResource(
                    R.mipmap.meqo_sifnm
                )
            }
            true
        }
        findViewById<ImageView>(R.id.intpd).setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
                    findViewById<RelativeLayout>(R.id.syaysgt).setBackgroundResource(R.mipmap.qdrys_gwmobmw)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> findViewById<RelativeLayout>(R.id.syaysgt).setBackgroundResource(
                    R.mipmap.meqo_sifnm
                )
            }
            true
        }
        // Each press of the power button starts an ad load; the rest of the work runs only in that
        // load's callback.
        findViewById<ImageView>(R.id.zexmzvs_pskpjhv).setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Before the user has confirmed, the callback opens QuitDialog so they can
                    // accept or reject the current trial step.
                    if (!isResponse) {
                        // The boolean from BasisTask with argument 5 decides whether loadReward or
                        // loadFull runs; both paths then do the same thing.
                        if (BasisTask.exeTaskEventResultBoolen(null, 5)) {
                            loadReward {
                                var dialog = QuitDialog(this)
                                dialog.setOnSelectButtonListener(object :
                                    QuitDialog.OnSelectQuitListener {
                                    override fun cancel() {
                                        isResponse = false
                                        // index stops at count, so at 40/40 a further cancel
                                        // leaves the title at "brand(40/40)".
                                        if (index < count) index++
                                        findViewById<TextView>(R.id.gcna_zehq).text =
                                            "$brand($index/$count)"
                                    }

                                    // Confirming sets isResponse to true so later presses skip the
                                    // dialog. It drops the counter from the title and turns power
                                    // on.
                                    override fun sure() {
                                        isResponse = true
                                        findViewById<TextView>(R.id.gcna_zehq).text =
                                            brand.toString()
                                        changePowerState()
                                    }
                                })
                                dialog.show()
                            }
                        } else {
                            // Same dialog flow as the reward branch, reached through loadFull with
                            // false as its first argument.
                            loadFull(false, {
                                var dialog = QuitDialog(this)
                                dialog.setOnSelectButtonListener(object :
                                    QuitDialog.OnSelectQuitListener {
                                    override fun cancel() {
                                        isResponse = false
                                        if (index < count) index++
                                        findViewById<TextView>(R.id.gcna_zehq).text =
                                            "$brand($index/$count)"
                                    }

                                    override fun sure() {
                                        isResponse = true
                                        findViewById<TextView>(R.id.gcna_zehq).text =
                                            brand.toString()
                                        changePowerState()
                                    }
                                })
                                dialog.show()
                            })
                        }
                    } else {
                        // After confirmation, each press only toggles power once the ad callback
                        // fires.
                        if (BasisTask.exeTaskEventResultBoolen(null, 5)) {
                            loadReward {
                                changePowerState()
                            }
                        } else {
                            loadFull(false, {
                                changePowerState()
                            })
                        }
                    }

                    // The pressed image is set right away on ACTION_DOWN, before any ad callback
                    // runs; the ACTION_UP branch restores it.
                    findViewById<ImageView>(R.id.zexmzvs_pskpjhv).setImageResource(R.mipmap.jatd_jxwdp)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> findViewById<ImageView>(R.id.zexmzvs_pskpjhv).setImageResource(
                    R.mipmap.kpbiwj_kcdpo
                )
            }
            true
        }
    }

    /**
     * Set only by the dialog callbacks: false after cancel, true after sure. It chooses between
     * the dialog path and the direct toggle path.
     */
    var isResponse = false
    private var temperature = 0
    /**
     * Read by every button's toast check and changed only by changePowerState.
     */
    private var isOpen = false
    /**
     * Flips isOpen and recolors tscpl to match: cgxxd when on, coohmis_irrkplx when off. Starting
     * from false, one call turns it on and the next turns it off.
     */
    fun changePowerState() {
        isOpen = !isOpen
        if (isOpen) {
            findViewById<TextView>(R.id.tscpl).setTextColor(resources.getColor(R.color.cgxxd))
        } else {
            findViewById<TextView>(R.id.tscpl).setTextColor(resources.getColor(R.color.coohmis_irrkplx))
        }

    }

    /**
     * Left empty; all setup happens in initView.
     */
    override fun initData() {
    }

    /**
     * Supplies the layout that the findViewById lookups in initView resolve against.
     */
    override fun setLayoutId() = R.layout.lydzud_qeiika
}
