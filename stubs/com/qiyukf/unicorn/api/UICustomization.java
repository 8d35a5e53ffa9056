// Stand-in for the Qiyu customer service SDK (com.qiyukf); no registry serves it.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
}
