/*
 * Holds one menu entry's title, icon resource and click action; the ChatPopMenu adapter binds
 * these to item views.
 */
package app.chatmenu;

import app.common.ResourceUtils;

/**
 * 聊天菜单项
 */
public class ChatMenuItem {
    // 菜单文本
    public String title;
    // 菜单图标
    public int iconRes;
    // 菜单动作
    public MenuItemAction action;

    /**
     * Resolves the string resource to text once, here, and stores only the resulting String.
     */
    public ChatMenuItem(int titleRes, int iconRes, MenuItemAction action) {
        this(ResourceUtils.getString(titleRes), iconRes, action);
    }

    public ChatMenuItem(String title, int iconRes, MenuItemAction action) {
        this.title = title;
        this.iconRes = iconRes;
        this.action = action;
    }

    public MenuItemAction getAction() {
        return action;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    @FunctionalInterface
    public interface MenuItemAction {
        //定义item的点击事件
        void onClick();
    }
}
