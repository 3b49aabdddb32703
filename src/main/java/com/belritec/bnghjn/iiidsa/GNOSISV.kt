/*
 * Shows a fixed layout with no data to load, adjusts the status bar through StatusBarUtils, and
 * closes when one image is tapped.
 */
package com.belritec.bnghjn.iiidsa

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import com.belritec.bnghjn.jjkfds.BaseActivity
import com.fhhhgh.ewsazx.StatusBarUtils
import com.mh.handset.gnosis.R

class GNOSISV : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.efgjh_ljnxdt_yyizddu

    /**
     * Empty, so nothing is fetched or bound for this screen.
     */
    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.qkobp))
        StatusBarUtils.darkMode(this, false)
        // Calling finish() removes this activity from the back stack.
        findViewById<ImageView>(R.id.nsba).setOnClickListener { finish() }
    }
}
