package com.belritec.bnghjn.iiidsa

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import com.belritec.bnghjn.jjkfds.GNOSIVC
import com.fhhhgh.ewsazx.GNOSIYP
import com.mh.handset.gnosis.R

class GNOSISV : GNOSIVC() {

    override fun setLayoutId(): Int = R.layout.efgjh_ljnxdt_yyizddu

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        GNOSIYP.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.qkobp))
        GNOSIYP.darkMode(this, false)
        // The back image only finishes this screen; no result is returned.
        findViewById<ImageView>(R.id.nsba).setOnClickListener { finish() }
    }
}
