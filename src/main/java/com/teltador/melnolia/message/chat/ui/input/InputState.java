/*
 * Names which bottom input area of the chat is active; getAll returns the six constants in
 * declaration order as a fresh array.
 */
package com.teltador.melnolia.message.chat.ui.input;

/**
 * 聊天输入状态
 */
public enum InputState {
    /**
     * 隐藏
     */
    none,

    /**
     * 语音
     */
    voice,

    /**
     * 键盘输入
     */
    input,

    /**
     * Emoji
     */
    emoji,
    /**
     * 更多
     */
    more,
    /**
     * 常用语
     */
    phrases;


    public static InputState[] getAll() {
        return new InputState[]{none, voice, input, emoji, more, phrases};
    }
}
