package com.mh.handset.gnosis.ui.splash

import android.content.Intent
import android.os.Bundle
import app.ui.Visitor.Visitor.Visitor.Visitor.AgreementDialog
import com.belritec.bnghjn.GNOSISC
import com.belritec.bnghjn.jjkfds.BaseActivity
import com.mh.handset.gnosis.R
import com.synotix.llkgjf.AppConfig

/**
 * Launch screen: the main screen opens at once when the agreement was accepted before; otherwise
 * the agreement dialog decides (agree: stored, main screen; disagree: the app closes).
 */
class SplashActivityZs : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_splash

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        if (AppConfig.isAgree()) {
            toMain()
            return
        }
        AgreementDialog.show(this, object : AgreementDialog.OnAgreementListener {
            override fun onAgree() {
                AppConfig.saveAgreement(true)
                toMain()
            }

            override fun onDisagree() {
                finish()
            }
        })
    }

    private fun toMain() {
        startActivity(Intent(this, GNOSISC::class.java))
        finish()
    }
}
