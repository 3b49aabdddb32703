/*
 * Converts dp to pixels, where adding 0.5 rounds: 10 dp at density 2.625 gives 26.75, so 26.
 */
package com.fhhhgh.ewsazx

import com.mh.handset.gnosis.App

object DensityUtils {
    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        val scale = App.context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
