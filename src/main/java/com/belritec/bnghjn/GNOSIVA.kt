/*
 * Supplies BaseActivity with the layout R.layout.uaxfhqh_vachxm and leaves both initialisation
 * hooks empty.
 */
package com.belritec.bnghjn

import android.os.Bundle
import com.belritec.bnghjn.jjkfds.BaseActivity
import com.mh.handset.gnosis.R

class GNOSIVA : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.uaxfhqh_vachxm
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }
}
