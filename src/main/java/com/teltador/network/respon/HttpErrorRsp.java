/*
 * Describes a failed request as a code, a message and optional data. The static factories fill
 * preset codes with messages looked up from string resources. createByResponse reads the server's
 * error body, and getErrorMsg picks a message to show, with a fallback.
 */
package com.teltador.network.respon;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.teltador.baseutil.log.FMLog;
import com.teltador.network.R;

import app.protocol.ErrorCodes;

import app.common.ResourceUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * http请求错误实体
 */
@Keep
public class HttpErrorRsp {

    /**
     * 自定义的错误码
     */
    public int code;

    /**
     * 错误信息描述
     */
    public String message;

    /**
     * 意欲返回的数据内容
     */
    public Object data = null;

    public HttpErrorRsp() {

    }

    public HttpErrorRsp(int code, String message) {
        // data becomes an empty string here, while the no-argument constructor leaves it null.
        this(code, message, "");
    }

    public HttpErrorRsp(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    @Override
    public String toString() {
        return "HttpErrorRsp{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static HttpErrorRsp createUnknownError() {
        HttpErrorRsp rsp = new HttpErrorRsp();
        rsp.code = ErrorCodes.CODE_NETWORK_ERROR;
        // ResourceUtils resolves the message text each time the factory runs, not when the class
        // loads.
        rsp.message = ResourceUtils.getString(R.string.str_error_unknown);
        return rsp;
    }

    public static HttpErrorRsp createNullNetworkError() {
        HttpErrorRsp rsp = new HttpErrorRsp();
        // Pairs the cancelled code with the invalid-network message, unlike the other two
        // factories, which use the network-error code.
        rsp.code = ErrorCodes.CODE_CANCELED;
        rsp.message = ResourceUtils.getString(R.string.str_error_network_invalid);
        return rsp;
    }

    public static HttpErrorRsp createServiceError() {
        HttpErrorRsp rsp = new HttpErrorRsp();
        rsp.code = ErrorCodes.CODE_NETWORK_ERROR;
        rsp.message = ResourceUtils.getString(R.string.str_error_parser_biz_data);
        return rsp;
    }

    /**
     * Expects a "text" object. For example, {"text":{"code":401,"msg":"expired"}} gives code 401
     * and message "expired". Returns null when errorBody() is null or the JSON does not match. data stays
     * null.
     */
    public static HttpErrorRsp createByResponse(Response<HttpResponse> rsp) {
        try {
            if (rsp.errorBody() != null) {
                // string() consumes the error body, so it can be read only once.
                String jsonString = rsp.errorBody().string();
                FMLog.INSTANCE.trace("error: " + jsonString);
                // json parse
                JSONObject json = new JSONObject(jsonString).getJSONObject("text");
                HttpErrorRsp errorRsp = new HttpErrorRsp();
                errorRsp.code = json.getInt("code");
                errorRsp.message = json.getString("msg");
                return errorRsp;
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getErrorMsg(HttpErrorRsp rsp, String defaultMsg) {
        // A null response, or a null or empty message, falls back to defaultMsg; for example, a
        // message of "" returns defaultMsg.
        if (rsp != null && !TextUtils.isEmpty(rsp.message)) {
            return rsp.message;
        } else {
            return defaultMsg;
        }
    }

}
