/*
 * Declares the operations the me module exposes to callers. These range from fragment and intent
 * factories to navigation into phone binding, customer service, developer and authentication
 * screens. Callers reach implementations through the interface alone. DefaultImpls adds static
 * helpers that take the implementing object, a bit mask and a handler. Each helper substitutes
 * defaults for the masked arguments and forwards to the abstract method. Every helper throws when
 * handler is non-null, so the only working path is a direct call with handler set to null.
 */
package com.teltador.melnolia.me.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.teltador.framework.core.fragment.LazyFragment;
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo;
import com.teltador.melnolia.appbase.repositories.login.pojo.ServerLoginResp;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

@Keep
public interface IMeApiService {
    String meFragmentName();

    LazyFragment getWelfareFragment(boolean attachToRoot);

    Intent getBindPhoneIntent(Activity activity, int requestCode);

    void goBindPhone(Activity activity, int requestCode, ServerLoginResp loginResp);

    /**
     * The result comes back through loadFinish, a Kotlin Function1 taking a String and returning
     * Unit, rather than as a return value.
     */
    void loadGreetingFilePath(String url, Function1<? super String, Unit> loadFinish);

    void toCustomerService(Context context);

    void toCustomerService(Context context, UserInfo userInfo);

    void toDev(Activity activity);

    void toAuth(FragmentActivity activity, int authType);

    void toIdAuth(Context context, int idOnly);

    void toAvatarAuth(Context context);

    void toAuthCenter(Activity activity, int idOnly);

    /**
     * Calls the methods above, filling in the arguments whose bit is set in the mask with their defaults.
     */
    final class DefaultImpls {
        public static void goBindPhone$default(IMeApiService service, Activity activity, int requestCode,
                ServerLoginResp loginResp, int mask, Object handler) {
            // A non-null handler is rejected outright, before the service is touched.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: goBindPhone");
            }
            // Bit 4 stands for loginResp, the third argument: mask 4 forwards null even if a
            // response was passed, while mask 0 forwards it unchanged.
            service.goBindPhone(activity, requestCode, (mask & 4) != 0 ? null : loginResp);
        }

        /**
         * Here idOnly is bit 2. With it set the call uses 0, so mask 2 turns an idOnly of 5 into 0.
         */
        public static void toAuthCenter$default(IMeApiService service, Activity activity, int idOnly, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toAuthCenter");
            }
            service.toAuthCenter(activity, (mask & 2) != 0 ? 0 : idOnly);
        }

        public static void toIdAuth$default(IMeApiService service, Context context, int idOnly, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toIdAuth");
            }
            // Same mask rule as toAuthCenter$default: with bit 2 set, idOnly becomes 0 whatever
            // was passed.
            service.toIdAuth(context, (mask & 2) != 0 ? 0 : idOnly);
        }
    }
}
