/*
 * Shows a chat conversation as a RecyclerView whose single ChatMessageAdapter is built during
 * construction, so every public method works on that adapter and keeps the list pinned to the
 * newest message. History enters through prependMessages and new traffic through addMessage or
 * addMessages. Each of these paths may scroll to the bottom and may report a message to the
 * MessageReader so it can be marked read. Touches go through a GestureDetector that raises the
 * shared scrolling flag once per gesture and tells the ListViewEventListener; the flag drops on
 * finger up or cancel. After the first batch of history arrives, the user info layout is added as
 * an adapter header from a posted callback.
 */
package com.teltador.melnolia.message.chat.ui.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltador.baseutil.log.FMLog;
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgDirection;
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgSessionType;
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage;
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo;
import com.teltador.melnolia.message.R;
import com.teltador.melnolia.message.chat.ChatHelper;
import com.teltador.melnolia.message.chat.ui.ChatUserInfoLayout;
import app.display.ScreenUtil;
import app.chat.listener.ChatMessageActionListener;
import app.chat.listener.MessageReader;
import app.chat.listener.LoadHandler;
import app.chat.viewholder.MessageProperties;
import app.chat.adapter2.ChatMessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageListView extends RecyclerView {

    /**
     * True from the first scroll or tap of a gesture until ACTION_UP or ACTION_CANCEL, so the
     * start-scroll callback fires only once per gesture.
     */
    public boolean scrolling = false;
    public ChatMessageAdapter messageAdapter;

    /**
     * Set when the first history batch arrives and not cleared here, so later
     * scheduleAttachUserInfoCard calls still post; the parent check in attachUserInfoLayout keeps
     * the header from being added twice.
     */
    public boolean userInfoCardPending = false;
    public GestureDetector gestureDetector;
    public ListViewEventListener listViewEventListener;
    public ChatMessageActionListener itemClickListener;
    public boolean loadHistoryComplete;
    public MessageReader messageReader;

    public ChatUserInfoLayout userInfoLayout;

    /**
     * Adds the layout as an adapter header only while it has no parent, which makes repeated
     * posted attempts harmless.
     */
    private void attachUserInfoLayout() {
        if (userInfoLayout.getParent() == null) {
            messageAdapter.addHeaderView(userInfoLayout);
        }
    }

    /**
     * Only hands the user to the adapter; the header view itself is attached through
     * scheduleAttachUserInfoCard.
     */
    public void addChatUserInfoCard(UserInfo user) {
        FMLog.INSTANCE.debug("ChatMessageListView", "addChatUserInfoCard " + user.getUid());
        messageAdapter.setRemoteUser(user);
    }


    public void prependMessages(List<FLIMMessage> msgList) {

        if (messageAdapter == null) {
            return;
        }
        // Measured before prepending, because afterwards the count includes the new batch and a
        // first load could no longer be told apart from a later page.
        boolean firstAppend = messageAdapter.getItemCount() <= 0;
        messageAdapter.prependMessages(msgList);
        if (messageReader != null && !msgList.isEmpty()) {
            // A history batch can end with the user's own messages, so the read mark goes to the
            // newest incoming one; a batch with no incoming message marks nothing.
            FLIMMessage lastMsg = findLastIncomingMessage(msgList);
            if (lastMsg != null) {
                messageReader.markAsRead(lastMsg);
            }
        }
        // Only the very first load jumps to the newest message and brings in the user card; later
        // history pages keep the current scroll position.
        if (firstAppend) {
            scrollToBottom();
            userInfoCardPending = true;
            scheduleAttachUserInfoCard();
        }
    }

    public void addMessage(FLIMMessage message) {
        if (messageAdapter != null) {
            messageAdapter.addMessage(message);
            // Checked after the adapter grows: if positions 0 to 19 of 20 items were on screen,
            // the new 21st item gives 0 + 20 >= 20, so a reader at the bottom follows the new
            // message while one reading older history is not moved.
            if (isLastItemVisible()) {
                scrollToBottom();
            }
            // Read marks go only to incoming one-to-one messages whose underlying message asks for
            // an acknowledgement.
            if (messageReader != null
                    && ChatHelper.getDirection(message) == EChatMsgDirection.In
                    && ChatHelper.getSessionType(message) == EChatMsgSessionType.P2P
                    && message.getNimMessage().needMsgAck()) {
                messageReader.markAsRead(message);
            }
        }
    }

    public void addMessages(List<FLIMMessage> msgList) {
        if (messageAdapter != null) {
            messageAdapter.addMessages(msgList);
            if (isLastItemVisible()) {
                scrollToBottom();
            }
            if (messageReader != null && !msgList.isEmpty()) {
                // Marks the last message of the batch whatever its direction, unlike
                // prependMessages, which looks for the last incoming one.
                messageReader.markAsRead(msgList.get(msgList.size() - 1));
            }
        }
    }

    /**
     * Posting defers the header insertion until the current layout and adapter updates have run.
     */
    public final void scheduleAttachUserInfoCard() {
        if (userInfoCardPending && userInfoLayout != null) {
            this.post(() -> attachUserInfoLayout());
        }
    }

    public void removeMessage(FLIMMessage message) {
        if (messageAdapter != null) {
            messageAdapter.removeMessage(message);
        }
    }

    public FLIMMessage getLastMsg() {
        return messageAdapter.getLastMessage();
    }

    public ChatMessageActionListener getItemClickListener() {
        return itemClickListener;
    }

    public ChatMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public void replaceMessageAt(FLIMMessage message, int index) {
        messageAdapter.addData(index, message);
    }

    public void clearMessages() {
        messageAdapter.clearMessages();
    }

    /**
     * Only the idle state is forwarded; every other state is ignored.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                this.onScrollIdle();
                break;
            default:
                break;
        }
    }

    private void scrollToBottomOnResize() {
        this.scrollToBottom();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // a height change larger than the system bars means the soft keyboard was shown or hidden
        if (Math.abs(oldh-h) > ScreenUtil.getStatusBarHeight(getContext()) + ScreenUtil.getNavigationBarHeight(getContext())) {
            // Posted so the scroll runs after layout at the new height; for example, with a 24 px
            // status bar and a 48 px navigation bar, only height changes above 72 px reach here.
            this.post(() -> scrollToBottomOnResize());
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Every event first goes to the gesture detector, then the listener hears onListViewTouched
     * for each event, moves included, and RecyclerView still handles the event itself for
     * scrolling.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Resetting here lets the first scroll of the next gesture report a new start.
        if (e.getAction() == MotionEvent.ACTION_CANCEL || e.getAction() == MotionEvent.ACTION_UP) {
            scrolling = false;
        }
        if (listViewEventListener != null) {
            listViewEventListener.onListViewTouched();
        }
        return super.onTouchEvent(e);
    }

    public void setImId(String imId) {
        messageAdapter.setSessionId(imId);
    }

    /**
     * Builds a new list, in adapter order, of the messages whose type equals msgType; if none
     * match, the list is empty.
     */
    public ArrayList<FLIMMessage> getMessagesByType(int msgType) {
        ArrayList<FLIMMessage> filter = new ArrayList<>();
        for (FLIMMessage msg : messageAdapter.getMessages()) {
            if (msg.getFLMsgType() == msgType) {
                filter.add(msg);
            }
        }
        return filter;
    }

    /**
     * Walks from the end so the newest incoming message wins; returns null for an empty list or
     * for one with only outgoing messages.
     */
    public final FLIMMessage findLastIncomingMessage(List<FLIMMessage> msgList) {
        for (int i = msgList.size() - 1; i >= 0; i--) {
            FLIMMessage msg = msgList.get(i);
            if (ChatHelper.getDirection(msg) == EChatMsgDirection.In) {
                return msg;
            }
        }
        return null;
    }

    /**
     * Every constructor ends in init, which builds the adapter, so the adapter exists before any
     * setter runs.
     */
    public ChatMessageListView(Context context) {
        super(context);
        init(null);
    }

    public ChatMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ChatMessageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public final void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short conversation against the bottom edge instead of the
        // top.
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        // With no item animator, inserts and prepends appear without item animations.
        setItemAnimator(null);
        messageAdapter = new ChatMessageAdapter();
        MessageProperties properties = new MessageProperties();
        properties.setReceiveBubbleBackground(R.drawable.shape_chat_receive_bubble_bg);
        properties.setSelfBubbleBackground(R.drawable.shape_chat_self_bubble_bg);
        messageAdapter.setMessageProperties(properties);
        setAdapter(messageAdapter);
        // Any scroll state change, including the change to idle, re-enables loading more on the
        // adapter.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                messageAdapter.setCanLoadMore(true);
            }
        });
    }

    public final void init(AttributeSet attrs) {
        setFocusableInTouchMode(false);
        setFocusable(true);
        setClickable(true);
        // The adapter is created before the gesture detector and before callers can use the
        // setters, which forward to it.
        initAdapter();
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!scrolling) {
                    if (listViewEventListener != null) {
                        listViewEventListener.onListViewStartScroll();
                    }
                    scrolling = true;
                }
                return true;
            }

            // A tap also raises the flag and reports a scroll start, so a plain tap is announced
            // like the start of a drag.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (!scrolling) {
                    if (listViewEventListener != null) {
                        listViewEventListener.onListViewStartScroll();
                    }
                    scrolling = true;
                }
                return true;
            }
        });
    }

    /**
     * Stored here and forwarded to the adapter, which delivers the item actions.
     */
    public void setItemClickListener(ChatMessageActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        if (messageAdapter != null) {
            messageAdapter.setMessageListener(itemClickListener);
        }
    }

    public void setOnListViewEventListener(ListViewEventListener listViewEventListener) {
        this.listViewEventListener = listViewEventListener;
    }

    public void setLoadHandler(final LoadHandler loadHandler) {
    }

    public void setLoadHistoryComplete(boolean isComplete) {
        loadHistoryComplete = isComplete;
        messageAdapter.setHasMore(isComplete);
    }

    public void setMessageProperties(MessageProperties messageProperties) {
        if (messageAdapter != null) {
            messageAdapter.setMessageProperties(messageProperties);
        }
    }

    /**
     * The same reader marks messages read in this view and also serves as the adapter's action
     * handler.
     */
    public void setMessageReader(MessageReader messageReader) {
        this.messageReader = messageReader;
        if (messageAdapter != null) {
            messageAdapter.setActionHandler(messageReader);
        }
    }

    /**
     * Adds the first visible position to the number of laid-out children and compares the sum with
     * the last position. The one item of slack means it is also true when the list ends one short
     * of the last item: with 10 items and positions 3 to 8 shown, 3 + 6 = 9 >= 9. It returns false
     * when no layout manager is set.
     */
    public final boolean isLastItemVisible() {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) getLayoutManager());
        if (layoutManager == null) {
            return false;
        }
        return layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount() >= layoutManager.getItemCount() - 1;
    }

    public void setP2PReceipt(long receiptTime) {
        messageAdapter.updateReceiptTime(receiptTime);
    }

    public void onScrollIdle() {
        LinearLayoutManager layoutManager = ((LinearLayoutManager) getLayoutManager());
    }

    /**
     * Hides the header layout, then resets the adapter.
     */
    public void hideUserInfoCard() {
        if (userInfoLayout != null) {
            userInfoLayout.setVisibility(View.GONE);
        }
        messageAdapter.reset();
    }

    /**
     * Returns without scrolling when there is no adapter or no item; with 5 items it jumps to
     * position 4 without smooth scrolling.
     */
    public void scrollToBottom() {
        if (messageAdapter == null) {
            return;
        }
        int itemCount = messageAdapter.getItemCount();
        if (itemCount <= 0) {
            return;
        }
        this.scrollToPosition(itemCount - 1);
    }

    public void updateMessageStatus(FLIMMessage message) {
        if (messageAdapter != null) {
            messageAdapter.updateMessageStatus(message.getNimMessage());
        }
    }

    /**
     * onListViewStartScroll comes once per gesture from the gesture detector, while
     * onListViewTouched comes on every touch event.
     */
    public interface ListViewEventListener {
        void onListViewStartScroll();

        void onListViewTouched();
    }
}
