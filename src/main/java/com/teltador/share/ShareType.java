package com.teltador.share;

/**
 * 分享类型
 */
public enum ShareType {
    /**
     * The kind of content shared, chosen independently of ShareTarget and ShareSource.
     */
    Text,       // 文本
    Picture,    // 图片
    File,       // 链接文件
    Gif,        // Gif
    Web, // 网页
    Video, // 视频
    Audio;  // 音频
}
