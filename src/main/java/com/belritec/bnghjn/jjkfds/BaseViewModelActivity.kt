package com.belritec.bnghjn.jjkfds

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.androidx.utils.PlateInsideActivityUtil

/**
 * Base screen with a view model: the layout is set and the view model created before initView,
 * initData and observeViewModel run.
 */
abstract class BaseViewModelActivity<VM : ViewModel> : FragmentActivity() {

    lateinit var viewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun createViewModel(): VM

    abstract fun observeViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PlateInsideActivityUtil.getInstance().addActivity(this)
        setContentView(getLayoutId())
        viewModel = createViewModel()
        initView(savedInstanceState)
        initData()
        observeViewModel()
    }

    override fun onDestroy() {
        PlateInsideActivityUtil.getInstance().removeActivity(this)
        super.onDestroy()
    }
}
