package com.teltador.melnolia.message.api;

import android.content.Context;

import androidx.annotation.Keep;

import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo;
import com.teltador.melnolia.appbase.repositories.call.pojo.CallUser;

@Keep
public interface IMessageApiService {

    void initMessageService();

    void onExit();

    void toChat(Context context, long userId, String imId, UserInfo userInfo);

    void toPrivilegeInfo(long userId, String imId, float intimacy, CallUser user, int position);

    void updateChatUserIntimacy(String userId, float intimacy);

    String messageFragmentName();

    public final static class _TS {

        /**
         * Only bit 8, the fourth parameter userInfo, has a default (null); context, userId and imId
         * are always passed through.
         */
        public static void toChat$default(IMessageApiService iMessageApiService, Context context, long userId, String imId, UserInfo userInfo, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toChat");
            }
            if ((mask & 8) != 0) {
                userInfo = null;
            }
            iMessageApiService.toChat(context, userId, imId, userInfo);
        }

        /**
         * Bits 4, 8 and 16 mark intimacy, user and position, defaulting to 0.0f, null and 0. Mask 24
         * keeps intimacy, passes null for user and 0 for position.
         */
        public static void toPrivilegeInfo$default(IMessageApiService iMessageApiService, long userId, String imId, float intimacy, CallUser callUser, int position, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toPrivilegeInfo");
            }
            iMessageApiService.toPrivilegeInfo(userId, imId, (mask & 4) != 0 ? 0.0f : intimacy, (mask & 8) != 0 ? null : callUser, (mask & 16) != 0 ? 0 : position);
        }
    }
}
