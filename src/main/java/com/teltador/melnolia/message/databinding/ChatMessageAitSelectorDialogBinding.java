package com.teltador.melnolia.message.databinding;

/**
 * 聊天消息@弹框
 */
public final class ChatMessageAitSelectorDialogBinding {
}
