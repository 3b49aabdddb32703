package com.belritec.bnghjn.jjkfds

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.androidx.utils.PlateInsideActivityUtil

/**
 * Base screen: sets the layout, then initView and initData. Every open screen is on the activity
 * stack so that "exit app" can close them all.
 */
abstract class BaseActivity : FragmentActivity() {

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PlateInsideActivityUtil.getInstance().addActivity(this)
        setContentView(setLayoutId())
        initView(savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        PlateInsideActivityUtil.getInstance().removeActivity(this)
        super.onDestroy()
    }
}
