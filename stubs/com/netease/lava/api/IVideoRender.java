// Stand-in for the NetEase NERTC SDK (com.netease.lava); no registry serves it.
package com.netease.lava.api;

public interface IVideoRender {
    enum ScalingType { SCALE_ASPECT_FILL }

    void setScalingType(ScalingType type);
}
