// Stand-in for the NetEase IM SDK (not served by any registry): audio attachment
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioAttachment extends FileAttachment {
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        json.put("dur", duration);
    }
}
