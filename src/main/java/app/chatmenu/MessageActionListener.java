package app.chatmenu;

import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage;

/**
 * 菜单消息动作监听器
 */
public interface MessageActionListener {
    /**
     * 菜单删除消息
     * @param message 聊天消息
     */
    void onDelete(FLIMMessage message);

    /**
     * 菜单撤回消息
     * @param message 聊天消息
     */
    void onRecall(FLIMMessage message);

    /**
     * 菜单复制消息
     * @param message 聊天消息
     */
    void onCopy(FLIMMessage message);

}
