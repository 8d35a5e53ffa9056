/*
 * Builds the long-press menu actions for one chat message from its send status, type, direction
 * and age. buildMenuItems decides which items appear. The create*Item methods pair a title, an
 * icon and a callback. The private on* methods forward a click to listener. The listener is read
 * when an item is clicked, not when it is built, so setting it after building still takes effect;
 * while it is null, clicks do nothing.
 */
package app.chatmenu;

import com.teltador.core.axis.Axis;
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage;
import com.teltador.melnolia.message.R;
import com.teltador.melnolia.message.chat.ChatHelper;
import com.teltador.melnolia.mix.api.IMixApiService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import app.time.ServerClock;

/**
 * 聊天菜单构建者，根据特定的消息构造不同的菜单项
 */
public class ChatMenuBuilder {
    // 动作事件监听
    public MessageActionListener listener;

    /**
     * 构建菜单项
     * @param msg 聊天消息
     * @return 菜单项列表
     */
    public List<ChatMenuItem> buildMenuItems(FLIMMessage msg) {
        // Items are appended in a fixed order: copy, then delete, then recall. Delete is added in
        // both branches, so the returned list is never empty.
        List<ChatMenuItem> itemList = new ArrayList<>();

        IMMessage nimMessage = msg.getNimMessage();
        // 消息发送状态
        MsgStatusEnum msgStatusEnum = nimMessage.getStatus();
        // 消息类型
        MsgTypeEnum msgTypeEnum = nimMessage.getMsgType();
        // 发送失败或正在发送时，只有复制和删除
        if (msgStatusEnum == MsgStatusEnum.fail || msgStatusEnum == MsgStatusEnum.sending) {
            // 文本消息显示复制
            if (msgTypeEnum == MsgTypeEnum.text) {
                itemList.add(createCopyItem(msg));
            }
            itemList.add(createDeleteItem(msg));
        } else {
            // 消息如果是文本
            if (msgTypeEnum == MsgTypeEnum.text) {
                itemList.add(createCopyItem(msg));
            }
            if (msgTypeEnum == MsgTypeEnum.audio) {
                ChatHelper helper = ChatHelper.INSTANCE;
                helper.canTransVoiceToText(msg);
            }
            itemList.add(createDeleteItem(msg));
            // 消息的来源是自己才可以撤回
            if (nimMessage.getDirect() == MsgDirectionEnum.Out && msg.isSupportRevoke() && msgStatusEnum == MsgStatusEnum.success) {
                IMixApiService mixApiService = Axis.Companion.getService(IMixApiService.class);
                // Without the mix API service the revoke window is unknown, so no recall item is
                // offered.
                if (mixApiService != null) {
                    // 应用配置的消息撤回时间
                    int revokeTime = mixApiService.getAppConfig().getImMessageRevokeTime();
                    // 发送时间在规定的撤回时间内，才可以撤回
                    if (ServerClock.INSTANCE.currentTimeMillis() - nimMessage.getTime() < revokeTime * 1000L) {
                        itemList.add(createRecallItem(msg));
                    }
                }

            }
        }

        return itemList;
    }

    /**
     * Each item captures msg in its lambda, so a click acts on the message the menu was built for.
     */
    public final ChatMenuItem createCopyItem(FLIMMessage msg) {
        return new ChatMenuItem(R.string.chat_message_action_copy, R.drawable.vector_message_copy, () -> onCopy(msg));

    }

    public final ChatMenuItem createDeleteItem(FLIMMessage msg) {
        return new ChatMenuItem(R.string.chat_message_action_delete, R.drawable.vector_message_delete, () -> onDelete(msg));
    }

    public final ChatMenuItem createRecallItem(FLIMMessage msg) {
        return new ChatMenuItem(R.string.chat_message_action_recall, R.drawable.vector_message_recall, () -> onRecall(msg));
    }


    private void onCopy(FLIMMessage message) {
        if (listener != null)
            listener.onCopy(message);
    }

    private void onDelete(FLIMMessage message) {
        if (listener != null)
            listener.onDelete(message);
    }

    private void onRecall(FLIMMessage message) {
        if (listener != null)
            listener.onRecall(message);
    }

    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }
}
