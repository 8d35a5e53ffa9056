package com.teltador.melnolia.message.api;

import android.content.Context;

import androidx.annotation.Keep;

import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo;
import com.teltador.melnolia.appbase.repositories.call.pojo.CallUser;

@Keep
public interface IMessageApiService {

    void initMessageService();

    void onExit();

    void toChat(Context context, long userId, String s, UserInfo userInfo);

    void toPrivilegeInfo(long userId, String s, float f, CallUser user, int i);

    void updateChatUserIntimacy(String userId, float intimacy);

    String messageFragmentName();

    public final static class _TS {

        /**
         * Only bit 8, the fourth parameter userInfo, has a default (null); context, userId and s
         * are always passed through.
         */
        public static void toChat$default(IMessageApiService iMessageApiService, Context context, long j, String str, UserInfo userInfo, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toChat");
            }
            if ((i & 8) != 0) {
                userInfo = null;
            }
            iMessageApiService.toChat(context, j, str, userInfo);
        }

        /**
         * Bits 4, 8 and 16 mark f, user and i, defaulting to 0.0f, null and 0. Mask 24 keeps f,
         * passes null for user and 0 for i.
         */
        public static void toPrivilegeInfo$default(IMessageApiService iMessageApiService, long j, String str, float f, CallUser callUser, int i, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toPrivilegeInfo");
            }
            iMessageApiService.toPrivilegeInfo(j, str, (i2 & 4) != 0 ? 0.0f : f, (i2 & 8) != 0 ? null : callUser, (i2 & 16) != 0 ? 0 : i);
        }
    }
}
