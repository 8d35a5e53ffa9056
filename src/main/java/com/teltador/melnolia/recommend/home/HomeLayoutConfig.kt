/*
 * Keeps one shared age range and no-say-hi value for the home layout; getAgeRange adds 18 to each
 * stored bound, so the defaults 0 and 82 give [18, 100].
 */
package com.teltador.melnolia.recommend.home

object HomeLayoutConfig {
    private var noSayHi = 0
    private var minAge = 0
    private var maxAge = 82

    // 总尺寸数组 [minAge+18, maxAge+18]
    fun getAgeRange(): IntArray {
        return intArrayOf(minAge + 18, maxAge + 18)
    }

    /**
     * tabId is ignored, so every tab gets the same value.
     */
    fun getNoSayHi(tabId: String): Int {
        return noSayHi
    }

    fun setAgeRange(first: Int, second: Int) {
        minAge = first
        maxAge = second
    }

    fun setNoSayHi(value: Int) {
        if (noSayHi == value) return
        noSayHi = value
    }

    fun getMaxAge(): Int {
        return maxAge
    }

    fun getMinAge(): Int {
        return minAge
    }

    // 检查是否需要自定义布局
    fun hasCustomConfig(): Boolean {
        return maxAge != 82 || minAge != 0 || noSayHi != 0
    }
}
