package com.fhhhgh.ewsazx

/**
 * Dotted version comparison.
 */
object VersionUtils {
    /**
     * True when [newVersion] is higher than [currentVersion], part by part as numbers
     * ("1.0.10" > "1.0.9"); a missing part counts as 0, a non-numeric part as 0.
     */
    @JvmStatic
    fun isUpdata(currentVersion: String, newVersion: String): Boolean {
        val current = currentVersion.trim().split(".")
        val next = newVersion.trim().split(".")
        for (i in 0 until maxOf(current.size, next.size)) {
            val c = current.getOrNull(i)?.toIntOrNull() ?: 0
            val n = next.getOrNull(i)?.toIntOrNull() ?: 0
            if (n != c) return n > c
        }
        return false
    }
}
