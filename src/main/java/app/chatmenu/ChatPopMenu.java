/*
 * Shows a popup grid of actions above or below a chat message view. show rebuilds the items
 * through ChatMenuBuilder and sizes the grid to at most five columns. It then computes the popup
 * width and screen position from the anchor and opens the PopupWindow. Clicking an item runs its
 * action and then dismisses the popup. menuItems is the list the adapter reads, so it is refilled
 * and the adapter notified before the popup is shown.
 */
package app.chatmenu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltador.baseutil.log.FMLog;
import com.teltador.melnolia.appbase.biz.im.data.EChatMsgDirection;
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage;
import com.teltador.melnolia.message.R;
import com.teltador.melnolia.message.chat.ChatHelper;
import com.teltador.melnolia.message.databinding.ChatPopMenuLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import app.common.ResourceUtils;
import app.display.DimenUtil;

/**
 * 聊天消息弹出菜单
 */
public class ChatPopMenu {
    public final PopupWindow popupWindow;
    public GridLayoutManager layoutManager;
    public final List<ChatMenuItem> menuItems = new ArrayList<>();
    public final MenuAdapter adapter;
    public MessageActionListener listener;
    public ChatMenuBuilder menuFactory;


    /**
     * The popup is built once here, with wrap-content size; it is not focusable and is set
     * outside-touchable.
     */
    public ChatPopMenu(Context context, MessageActionListener actionListener) {
        this.listener = actionListener;
        ChatPopMenuLayoutBinding layoutBinding = ChatPopMenuLayoutBinding.inflate(LayoutInflater.from(context));

        // Starts at five columns; show resets the span count to the item count on every call.
        layoutManager = new GridLayoutManager(context, 5);
        layoutBinding.recyclerView.setLayoutManager(layoutManager);

        adapter = new MenuAdapter();
        layoutBinding.recyclerView.setAdapter(adapter);

        popupWindow = new PopupWindow(layoutBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refreshItems(FLIMMessage message) {
        // The list is cleared and refilled in place because the adapter reads menuItems directly.
        menuItems.clear();
        // The builder is created on the first refresh and gets the listener held at that moment;
        // assigning listener later does not reach the builder.
        if (menuFactory == null) {
            menuFactory = new ChatMenuBuilder();
            menuFactory.setListener(listener);
        }
        menuItems.addAll(menuFactory.buildMenuItems(message));
        adapter.notifyDataSetChanged();
    }

    public void show(View anchorView, FLIMMessage message, int topMargin) {
        FMLog.INSTANCE.debug("ChatPopMenu", "show");
        // 刷新菜单项
        refreshItems(message);
        // 菜单锚点控件的宽高
        final float width = anchorView.getWidth();
        final float height = anchorView.getHeight();
        // 菜单锚点控件的位置信息
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        float visibleItemCount = 5F;
        // Up to five items fit in a row. Example: 3 items give rowNum 1 and columnNum 3; 7 items
        // give rowNum 2 and columnNum 5. The builder always returns at least the delete item, so
        // columnNum is at least 1, which setSpanCount requires.
        int rowNum = (int) Math.ceil(menuItems.size() * 1F / visibleItemCount);
        int columnNum = Math.min(menuItems.size(), (int) visibleItemCount);

        // 设置菜单列数
        layoutManager.setSpanCount(columnNum);

        if (popupWindow != null) {
            int itemWidth = DimenUtil.dp2px(28F);
            int itemHeight = DimenUtil.dp2px(42F);
            int rowPadding = DimenUtil.dp2px(16F);
            int columnPadding = DimenUtil.dp2px(16F);
            // 弹窗宽度 = 图片宽度 * 列数 + 水平填充 * 2 * 列数
            int popWidth = itemWidth * columnNum + rowPadding * (columnNum * 2);

            // Width is items plus padding on both sides of each column. Example with 3 columns:
            // 28dp*3 + 16dp*6 = 180dp, in pixels.
            FMLog.INSTANCE.debug("ChatPopMenu", "popWidth=" + popWidth + "; itemWidth=" + itemWidth + "; columnNum=" + columnNum);

            // 弹窗位置
            int x = location[0];
            // Lifts the popup's top above the anchor by the grid height plus 8 pixels; the grid
            // height is the rows plus a padding above, between and below them. Example: 2 rows
            // give 2*42dp + 3*16dp = 132dp.
            int y = location[1] - 8 - (rowNum * itemHeight + (rowNum + 1) * columnPadding);

            // For outgoing messages the popup's right edge lines up with the anchor's right edge;
            // otherwise the left edges line up.
            if (ChatHelper.getDirection(message) == EChatMsgDirection.Out) {
                x = (int) (location[0] + width - popWidth);
            }
            // 上方空间不足时显示在锚点下方
            boolean bottomSpaceMin = y <= topMargin;
            // If the computed top is at or above topMargin, the popup moves to 8 pixels below the
            // anchor.
            if (bottomSpaceMin) {
                y = (int) (location[1] + height) + 8;
            }
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
        }
    }

    public final ChatMenuItem getItem(int position) {
        return menuItems.get(position);
    }

    public boolean isShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
        @Override
        public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_pop_menu_item_layout, parent, false);
            return new MenuViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MenuAdapter.MenuViewHolder holder, int position) {
            // Reads the outer menuItems, so positions match getItemCount only while every list
            // change is followed by a notify.
            final ChatMenuItem menuItem = getItem(position);
            holder.titleView.setText(menuItem.getTitle());
            Drawable res = ResourceUtils.getDrawable(menuItem.getIconRes());
            holder.iconView.setImageDrawable(res);
            holder.itemView.setOnClickListener(v -> onItemClick(menuItem, v));
        }

        @Override
        public int getItemCount() {
            return menuItems.size();
        }

        public class MenuViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ImageView iconView;
            public MenuViewHolder(View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.menu_title);
                iconView = itemView.findViewById(R.id.menu_icon);
            }
        }

        /**
         * The action always runs first, and the popup is dismissed afterwards whichever item was
         * chosen.
         */
        private void onItemClick(ChatMenuItem item, View view) {
            item.getAction().onClick();
            ChatPopMenu.this.dismiss();
        }
    }
}
