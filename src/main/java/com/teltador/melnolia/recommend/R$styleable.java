/*
 * Maps custom attributes to positions in the TypedArray that obtainStyledAttributes returns.
 * DoubleHeadedDragonBar holds the eight R$attr IDs in declared order, and each
 * DoubleHeadedDragonBar_ constant is its attribute's index.
 */
package com.teltador.melnolia.recommend;

public final class R$styleable {
    public static final int[] DoubleHeadedDragonBar = {
            0x7f04009b, 0x7f0400c7, 0x7f0400c8, 0x7f0400c9, 0x7f0403a6, 0x7f04048b, 0x7f0405c1, 0x7f04065b
    };

    public static final int DoubleHeadedDragonBar_bg_color = 0x00000000;

    public static final int DoubleHeadedDragonBar_button_height = 0x00000001;

    public static final int DoubleHeadedDragonBar_button_img = 0x00000002;

    public static final int DoubleHeadedDragonBar_button_width = 0x00000003;

    /**
     * Index 4 picks the fifth array entry, 0x7f0403a6, which equals R$attr.max; reordering the
     * array without updating these indexes would read the wrong attribute.
     */
    public static final int DoubleHeadedDragonBar_max = 0x00000004;

    public static final int DoubleHeadedDragonBar_seek_height = 0x00000005;

    public static final int DoubleHeadedDragonBar_text_color = 0x00000006;

    public static final int DoubleHeadedDragonBar_value_color = 0x00000007;

    private R$styleable() {
    }
}
