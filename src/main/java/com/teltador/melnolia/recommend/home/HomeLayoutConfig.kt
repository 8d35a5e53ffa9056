package com.teltador.melnolia.recommend.home

object HomeLayoutConfig {
    private var tabValue = 0
    private var firstSize = 0
    private var secondSize = 82

    // 总尺寸数组 [firstSize+18, secondSize+18]
    fun getSizes(): IntArray {
        // With the default sizes this returns [18, 100].
        return intArrayOf(firstSize + 18, secondSize + 18)
    }

    /**
     * tabId is ignored, so every tab gets the same value.
     */
    fun getTabValue(tabId: String): Int {
        return tabValue
    }

    fun setSizes(first: Int, second: Int) {
        firstSize = first
        secondSize = second
    }

    fun setTabValue(value: Int) {
        if (tabValue == value) return
        tabValue = value
    }

    fun getSecondSize(): Int {
        return secondSize
    }

    fun getFirstSize(): Int {
        return firstSize
    }

    // 检查是否需要自定义布局
    fun hasCustomConfig(): Boolean {
        // Compares against the initial values 0, 82 and 0. Keep it in step with them.
        return secondSize != 82 || firstSize != 0 || tabValue != 0
    }
}
