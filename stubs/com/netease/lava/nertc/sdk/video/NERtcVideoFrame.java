// Stand-in for the NetEase NERTC SDK (com.netease.lava); no registry serves it.
package com.netease.lava.nertc.sdk.video;

public class NERtcVideoFrame {
    public enum Format { TEXTURE_OES, TEXTURE_RGB }

    public int textureId;
    public int width;
    public int height;
    public Format format = Format.TEXTURE_OES;
}
