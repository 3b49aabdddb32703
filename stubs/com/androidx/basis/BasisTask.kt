// Stand-in for the ad/task switch SDK: each switch is a system property, off unless set to "true"
// (basis.totalWOnoff, basis.insideLOnoff, basis.task.<n>).
package com.androidx.basis

object BasisTask {
    @JvmStatic
    fun isTotalWOnoff(): Boolean = System.getProperty("basis.totalWOnoff") == "true"

    @JvmStatic
    fun isInsideLOnoff(): Boolean = System.getProperty("basis.insideLOnoff") == "true"

    @JvmStatic
    fun exeTaskEventResultBoolen(any: Any?, task: Int): Boolean = System.getProperty("basis.task.$task") == "true"
}
