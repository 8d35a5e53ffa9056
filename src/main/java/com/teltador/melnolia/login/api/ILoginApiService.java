package com.teltador.melnolia.login.api;

import android.content.Context;

import androidx.annotation.Keep;

/**
 * 登录模块API接口服务
 */
@Keep
public interface ILoginApiService {
    void toLogin(Context context, boolean agreed, boolean kicked);

    final class DefaultImpls {
        // Fills in default arguments: a flag whose bit is set in the mask becomes false.
        public static void toLogin$default(ILoginApiService service, Context context, boolean agreed,
                boolean kicked, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toLogin");
            }
            service.toLogin(context, (defaultMask & 2) != 0 ? false : agreed,
                    (defaultMask & 4) != 0 ? false : kicked);
        }
    }
}
