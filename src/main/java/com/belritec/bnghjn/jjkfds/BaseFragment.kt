/*
 * Subclasses supply a layout id and two setup hooks. The base inflates the layout without
 * attaching it to the container, then runs both hooks in onViewCreated, so requireView() works
 * inside them.
 */
package com.belritec.bnghjn.jjkfds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base tab: inflates its layout, then initView and initData once the view exists.
 */
abstract class BaseFragment : Fragment() {

    abstract fun setLayoutResId(): Int

    abstract fun initView()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(setLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so data setup can rely on views already configured.
        initView()
        initData()
    }
}
