/*
 * Walks the longer of the two part lists, so trailing parts decide: 1.0 equals 1.0.0, 1.0.1 comes
 * later, and a part like beta counts as 0. Spaces around a part are ignored.
 */
package com.kwai.network.alliance

/**
 * Compares dotted versions part by part as numbers, so 1.10 comes after 1.9; a missing or
 * non-numeric part counts as 0. Gives -1, 0 or 1.
 */
internal object VersionComparator {
    fun compare(l: String, r: String): Int {
        val left = l.split(".")
        val right = r.split(".")
        for (i in 0 until maxOf(left.size, right.size)) {
            val a = left.getOrNull(i)?.trim()?.toLongOrNull() ?: 0L
            val b = right.getOrNull(i)?.trim()?.toLongOrNull() ?: 0L
            if (a != b) {
                return if (a < b) -1 else 1
            }
        }
        return 0
    }
}
