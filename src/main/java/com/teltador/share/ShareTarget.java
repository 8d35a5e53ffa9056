package com.teltador.share;

/**
 * 分享对象
 */
public enum ShareTarget {
    /**
     * Of these targets, only Facebook, WhatsApp, Instagram and Messenger have their own icons and
     * view ids in the share resources.
     */
    WeChatSession,      // 分享至微信好友
    WeChatTimeline,     // 分享至朋友圈
    Facebook,           // 分享至Facebook
    WhatsApp,           // 分享至WhatsApp
    LINE,               // 分享至Line
    Instagram,          // 分享至Instagram
    Messenger,          // 分享至Messenger
    Tiktok,             // 分享至TikTok
    Twitter;            // 分享至Twitter
}
