// Stand-in for the NetEase IM SDK (not served by any registry): custom notification between accounts (not stored as a message)
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.io.Serializable;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomNotification implements Serializable {
    private String sessionId;
    private SessionTypeEnum sessionType;
    private String fromAccount;
    private long time;
    private String content;
    private String apnsText;
    private Map<String, Object> pushPayload;
    /**
     * Stays true here, because this stub lacks the SDK's setSendToOnlineUserOnly.
     */
    private boolean sendToOnlineUserOnly = true;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stays null here, as does getPushPayload, because this stub lacks the SDK's setApnsText and
     * setPushPayload.
     */
    public String getApnsText() {
        return apnsText;
    }

    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    public JSONObject toJsonObj() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("sessionId", sessionId);
            jo.put("sessionType", sessionType == null ? null : sessionType.name());
            jo.put("fromAccount", fromAccount);
            jo.put("time", time);
            jo.put("content", content);
            jo.put("sendToOnlineUserOnly", sendToOnlineUserOnly);
            jo.put("config", "");
        } catch (JSONException ignored) {
        }
        return jo;
    }
}
