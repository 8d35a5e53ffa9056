/*
 * Builds the default chat action list, audio call, gift and album, each with its icon drawable, in
 * that order.
 */
package com.teltador.melnolia.message.chat.ui.input;

import com.teltador.melnolia.message.R;

import java.util.ArrayList;

import action.ChatActionItem;

/**
 * 默认聊天actions
 */
public class ChatActions {

    /**
     * Returns a new list on every call, so callers may add to or reorder it freely.
     */
    public static ArrayList<ChatActionItem> getDefaultActions() {
        ArrayList<ChatActionItem> actions = new ArrayList<>();
        actions.add(new ChatActionItem("ACTION_TYPE_AUDIO_CALL", R.drawable.chat_action_icon_phone));
        actions.add(new ChatActionItem("ACTION_TYPE_GIFT", R.drawable.chat_action_icon_gift));
        actions.add(new ChatActionItem("ACTION_TYPE_ALBUM", R.drawable.chat_action_icon_photo));
        return actions;
    }
}
