/*
 * Collects R$attr ids into per-view arrays, with index constants naming each slot. For example,
 * InReviewItemLayout_iril_label_text is 1, and InReviewItemLayout[1] is R$attr.iril_label_text,
 * 2130969284.
 */
package com.teltador.melnolia.user;

public final class R$styleable {
    /**
     * Both arrays list their ids in ascending value order, and each index constant must equal its
     * attribute's position, so reordering an array means renumbering its indices.
     */
    public static final int[] InReviewItemLayout = {R$attr.iril_icon_src, R$attr.iril_label_text, R$attr.iril_value_text};
    public static final int InReviewItemLayout_iril_icon_src = 0;
    public static final int InReviewItemLayout_iril_label_text = 1;
    public static final int InReviewItemLayout_iril_value_text = 2;
    public static final int[] UserInfoItemLayout = {R$attr.title, R$attr.value};
    public static final int UserInfoItemLayout_title = 0;
    public static final int UserInfoItemLayout_value = 1;

    private R$styleable() {
    }
}
