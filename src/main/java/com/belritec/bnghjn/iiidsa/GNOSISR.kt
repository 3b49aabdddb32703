/*
 * Drives an air-conditioner remote screen whose controls do nothing until the power button flow
 * turns them on. initView stores the brand from the intent as a device and shows it with a remote
 * counter. It also wires touch listeners that swap each button between its pressed and released
 * image. Every power press first waits on an ad load (loadReward or loadFull, chosen by
 * BasisTask). Until the user confirms in a QuitDialog, only the dialog's sure path calls
 * changePowerState. isOpen, isResponse and temperature are shared between the listeners and
 * changePowerState.
 */
package com.belritec.bnghjn.iiidsa

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.androidx.basis.BasisTask
import com.belritec.bnghjn.jjkfds.BaseActivity
import com.fhhhgh.ewsazx.ToastUtils
import com.fhhhgh.ewsazx.StatusBarUtils
import com.mh.handset.gnosis.R
import com.zbxbka.serdfs.getRandom
import com.zbxbka.serdfs.loadFull
import com.zbxbka.serdfs.loadReward

/**
 * 空调遥控器
 *
 */
class GNOSISR : BaseActivity() {
    /**
     * Changed only by changePowerState. While false, the buttons below show a hint toast on press
     * and the seek bar stays disabled.
     */
    private var isOpen = false
    /**
     * Set true when the user confirms in the dialog; after that a power press skips the dialog and
     * toggles straight after the ad. Dialog cancel sets it back to false.
     */
    var isResponse=false
    /**
     * Last seek bar progress. It starts at 0 and is shown again whenever power turns on, so it is
     * kept across off/on cycles within this activity.
     */
    var temperature = 0

    override fun setLayoutId(): Int {
        return R.layout.lzpr_ujttp_mcmp
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setPaddingSmart(this,findViewById(R.id.qkobp))
        StatusBarUtils.darkMode(this, false)
        // brand may be null. Then no device is stored, and string concatenation puts the text null
        // into the title.
        val brand = intent.getStringExtra("brand")
        // Captured by the dialog callbacks below and raised on each cancel, so the title counts
        // which remote number is being tried.
        var remote_id = 1
        // Drawn once per initView from getRandom with 25 and 65; cancel never pushes remote_id
        // past it.
        val maxNum = getRandom(25,65)
        findViewById<TextView>(R.id.gcna_zehq).text =
            brand + "(" + remote_id + "/" + maxNum + ")"
        // A DeviceBean is built only for a non-null brand. The id 1, the label and the icon are
        // passed exactly as written.
        val houseDevice = if (brand==null) null else DeviceBean(1,"空调",R.mipmap.wyixjt_enmhff_rvqeeyl,brand)
        if (houseDevice != null) {
            // Runs on every initView, so opening this screen again for the same brand calls
            // insertDevice again.
            DeviceStore.insertDevice(houseDevice)
        }
        findViewById<ImageView>(R.id.nsba).setOnClickListener { finish() }
        // Each of these four listeners returns true to consume the gesture, which is what lets it
        // receive ACTION_UP and ACTION_CANCEL and restore the released image. While power is off,
        // ACTION_DOWN shows the hint toast; a press does nothing else.
        findViewById<ImageView>(R.id.ufyzrmx).setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
                    findViewById<ImageView>(R.id.ufyzrmx).setImageResource(R.mipmap.tmgxlem_yyqbbkd_wbuum)
                }
                MotionEvent.ACTION_UP -> {
                    findViewById<ImageView>(R.id.ufyzrmx).setImageResource(R.mipmap.yrncr_ozqhfvt)
                }
                // CANCEL restores the same image as UP, so a finger dragged off the button does
                // not leave it looking pressed.
                MotionEvent.ACTION_CANCEL -> {
                    findViewById<ImageView>(R.id.ufyzrmx).setImageResource(R.mipmap.yrncr_ozqhfvt)
                }
            }
            return@setOnTouchListener true
        }
        findViewById<ImageView>(R.id.unvjfrs_hdtbko).setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
                    findViewById<ImageView>(R.id.unvjfrs_hdtbko).setImageResource(R.mipmap.xmkb_zqoluw_epmmxnk)
                }
                MotionEvent.ACTION_UP -> {
                    findViewById<ImageView>(R.id.unvjfrs_hdtbko).setImageResource(R.mipmap.xvsm_hzlylcd_mppllap)
                }
                MotionEvent.ACTION_CANCEL -> {
                    findViewById<ImageView>(R.id.unvjfrs_hdtbko).setImageResource(R.mipmap.xvsm_hzlylcd_mppllap)
                }
            }
            return@setOnTouchListener true
        }
        findViewById<ImageView>(R.id.ilhvya_ozfk).setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
                    findViewById<ImageView>(R.id.ilhvya_ozfk).setImageResource(R.mipmap.dabgav_bojfp)
                }
                MotionEvent.ACTION_UP -> {
                    findViewById<ImageView>(R.id.ilhvya_ozfk).setImageResource(R.mipmap.gsaau_gvmuv_jaiuw)
                }
                MotionEvent.ACTION_CANCEL -> {
                    findViewById<ImageView>(R.id.ilhvya_ozfk).setImageResource(R.mipmap.gsaau_gvmuv_jaiuw)
                }
            }
            return@setOnTouchListener true
        }
        findViewById<ImageView>(R.id.ukidsr).setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
                    findViewById<ImageView>(R.id.ukidsr).setImageResource(R.mipmap.uxnhf_dpbuqcr)
                }
                MotionEvent.ACTION_UP -> {
                    findViewById<ImageView>(R.id.ukidsr).setImageResource(R.mipmap.biwlg_sztn)
                }
                MotionEvent.ACTION_CANCEL -> {
                    findViewById<ImageView>(R.id.ukidsr).setImageResource(R.mipmap.biwlg_sztn)
                }
            }
            return@setOnTouchListener true
        }
        // Power button. All its work runs on ACTION_DOWN, so the ad load starts on press rather
        // than on release.
        findViewById<ImageView>(R.id.zexmzvs_pskpjhv).setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isResponse){
                    // The Boolean from BasisTask with argument 5 chooses between loadReward and
                    // loadFull. Both branches show the same dialog in their callback.
                    if (BasisTask.exeTaskEventResultBoolen(null, 5)) {
                        loadReward {
                            val dialog= QuitDialog(this)
                            dialog.setOnSelectButtonListener(object :QuitDialog.OnSelectQuitListener{
                                // Cancel moves on to the next remote number, capped at maxNum. For
                                // example, 3/40 becomes 4/40, while 40/40 stays as it is.
                                override fun cancel() {
                                    isResponse=false
                                    if (remote_id < maxNum) remote_id++
                                    findViewById<TextView>(R.id.gcna_zehq).text =
                                        brand + "(" + remote_id + "/" + maxNum + ")"
                                }
                                // Confirm drops the counter from the title, leaving only the
                                // brand, and toggles power through changePowerState.
                                override fun sure() {
                                    isResponse=true
                                    findViewById<TextView>(R.id.gcna_zehq).text =
                                        brand.toString()
                                    changePowerState()
                                }
                            })
                            dialog.show()
                        }
                    } else {
                        // Same dialog flow as the reward branch, reached when BasisTask returns
                        // false.
                        loadFull(this,false){
                            val dialog= QuitDialog(this)
                            dialog.setOnSelectButtonListener(object :QuitDialog.OnSelectQuitListener{
                                override fun cancel() {
                                    isResponse=false
                                    if (remote_id < maxNum) remote_id++
                                    findViewById<TextView>(R.id.gcna_zehq).text =
                                        brand + "(" + remote_id + "/" + maxNum + ")"
                                }
                                override fun sure() {
                                    isResponse=true
                                    findViewById<TextView>(R.id.gcna_zehq).text =
                                        brand.toString()
                                    changePowerState()
                                }
                            })
                            dialog.show()
                        }
                    }
                }
                    else{
                        // Once confirmed, a power press still waits on an ad callback before
                        // toggling.
                        if (BasisTask.exeTaskEventResultBoolen(null, 5)) {
                            loadReward {
                                changePowerState()
                            }
                        }
                        else{
                            loadFull(this,false) {
                                changePowerState()
                            }
                        }
                    }
                    // The pressed image is set at once, without waiting for the ad or dialog.
                    findViewById<ImageView>(R.id.zexmzvs_pskpjhv).setImageResource(R.mipmap.jatd_jxwdp)
                }
                MotionEvent.ACTION_UP -> {
                    findViewById<ImageView>(R.id.zexmzvs_pskpjhv).setImageResource(R.mipmap.kpbiwj_kcdpo)
                }
                MotionEvent.ACTION_CANCEL -> {
                    findViewById<ImageView>(R.id.zexmzvs_pskpjhv).setImageResource(R.mipmap.kpbiwj_kcdpo)
                }
            }
            return@setOnTouchListener true
        }
        // Starts disabled; changePowerState enables it when turning on and disables it when
        // turning off.
        findViewById<SeekBar>(R.id.mhdwmbo).isEnabled=false
        findViewById<SeekBar>(R.id.mhdwmbo).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Reads the bar's own progress rather than the callback argument, with no offset,
                // so a bar at 0 shows 0°.
                temperature = findViewById<SeekBar>(R.id.mhdwmbo).progress
                findViewById<TextView>(R.id.rfsozkw).text = temperature.toString() + "°"
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // This row only shows the hint while power is off; while on, a tap does nothing.
        findViewById<LinearLayout>(R.id.gjzt).setOnClickListener {
            if (!isOpen) ToastUtils.showShort("请点击电源键进行适配")
        }
    }

    override fun initData() {

    }

    /**
     * Flips isOpen and sets the seek bar, panel visibility, background and text color to match. In
     * this class it is called only from the power button's dialog and ad callbacks.
     */
    fun changePowerState() {
        isOpen = !isOpen
        if (isOpen) {
            findViewById<SeekBar>(R.id.mhdwmbo).isEnabled=true
            findViewById<LinearLayout>(R.id.pygpufu).visibility = View.VISIBLE
            // Shows the stored temperature on turning on, because the seek bar listener may not
            // have fired since the last time power was on.
            findViewById<TextView>(R.id.rfsozkw).text = temperature.toString() + "°"
            findViewById<TextView>(R.id.tjts).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.vubq_ixpobk).setBackgroundResource(R.mipmap.cypv_mlyfzdq)
            findViewById<TextView>(R.id.tscpl).setTextColor(resources.getColor(R.color.cgxxd))
        } else {
            // The off branch undoes the on branch: it disables the bar, hides the panel, shows the
            // other text, and restores the off background and text color.
            findViewById<SeekBar>(R.id.mhdwmbo).isEnabled=false
            findViewById<LinearLayout>(R.id.pygpufu).visibility = View.GONE
            findViewById<TextView>(R.id.tjts).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.vubq_ixpobk).setBackgroundResource(R.mipmap.vosubkk_btsr)
            findViewById<TextView>(R.id.tscpl)
                .setTextColor(resources.getColor(R.color.coohmis_irrkplx))
        }
    }
}
