package com.teltador.share;

/**
 * 分享来源
 * System：系统分享，使用系统API分享
 * Sdk：第三方Sdk分享，使用sdk内置的sdk分享
 */
public enum ShareSource {
    /**
     * Only two sources exist, so a switch on this enum needs no other case.
     */
    System,
    Sdk;
}
