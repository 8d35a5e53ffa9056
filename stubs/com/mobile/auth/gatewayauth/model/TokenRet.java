// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth); no registry serves it.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the code and token fields from a JSON string; a missing key leaves that field null, and
 * text that does not parse as a JSON object makes fromJson return null.
 */
public class TokenRet {
    private String code;
    private String token;

    public static TokenRet fromJson(String json) {
        TokenRet ret = new TokenRet();
        try {
            JSONObject o = new JSONObject(json);
            ret.code = o.optString("code", null);
            ret.token = o.optString("token", null);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
