package com.teltador.melnolia.message.databinding;

/**
 * 常用语设置
 */
public final class ChatCommonPhrasesSettingItemLayoutBinding {
}
