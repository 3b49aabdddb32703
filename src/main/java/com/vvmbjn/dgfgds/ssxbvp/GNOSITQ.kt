package com.vvmbjn.dgfgds.ssxbvp

/** Result of a request: its data, or the exception that ended it. */
sealed class GNOSITQ<out T> {
    data class Success<out T>(val data: T) : GNOSITQ<T>()
    data class Error(val exception: Exception) : GNOSITQ<Nothing>()
}
