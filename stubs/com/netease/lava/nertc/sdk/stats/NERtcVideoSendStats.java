// Stand-in for the NetEase NERTC SDK (com.netease.lava); no registry serves it.
package com.netease.lava.nertc.sdk.stats;

public class NERtcVideoSendStats {
}
