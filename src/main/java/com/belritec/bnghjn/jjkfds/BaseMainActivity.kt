/*
 * Registers each main screen with PlateInsideActivityUtil from onCreate until onDestroy. It runs
 * setContentView, initViews and initData in that order, passing the saved state only to initData.
 */
package com.belritec.bnghjn.jjkfds

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.androidx.utils.PlateInsideActivityUtil

/**
 * Base of the main screen: sets the layout, then initViews and initData.
 */
abstract class BaseMainActivity : FragmentActivity() {

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    abstract fun initData(bundle: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PlateInsideActivityUtil.getInstance().addActivity(this)
        setContentView(getLayoutId())
        initViews()
        initData(savedInstanceState)
    }

    override fun onDestroy() {
        // The screen is removed before super.onDestroy(), just as it is added right after
        // super.onCreate().
        PlateInsideActivityUtil.getInstance().removeActivity(this)
        super.onDestroy()
    }
}
