/*
 * Holds the integer IDs of attribute resources as compile-time constants marked @AttrRes.
 * R$styleable.DoubleHeadedDragonBar repeats these eight values in the order declared here.
 */
package com.teltador.melnolia.recommend;

import androidx.annotation.AttrRes;

public final class R$attr {
    @AttrRes
    public static final int bg_color = 0x7f04009b;

    @AttrRes
    public static final int button_height = 0x7f0400c7;

    /**
     * 按钮图标
     */
    @AttrRes
    public static final int button_img = 0x7f0400c8;

    @AttrRes
    public static final int button_width = 0x7f0400c9;

    /**
     * 最大值
     */
    @AttrRes
    public static final int max = 0x7f0403a6;

    @AttrRes
    public static final int seek_height = 0x7f04048b;

    /**
     * 字体颜色
     */
    @AttrRes
    public static final int text_color = 0x7f0405c1;

    @AttrRes
    public static final int value_color = 0x7f04065b;

    /**
     * Private so the class cannot be instantiated.
     */
    private R$attr() {
    }
}
