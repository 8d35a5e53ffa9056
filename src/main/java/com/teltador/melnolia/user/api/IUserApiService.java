package com.teltador.melnolia.user.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import com.teltador.melnolia.appbase.biz.user.pojo.BatchSayHiResp;
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo;
import com.teltador.melnolia.appbase.biz.user.pojo.UserIntimacyData;
import com.teltador.melnolia.appbase.biz.user.pojo.UserOnlineTag;
import com.teltador.melnolia.appbase.dialog.CommonDialog;
import com.teltador.melnolia.appbase.image.enitity.IThumbViewInfo;
import com.teltador.melnolia.appbase.network.core.ApiResult;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

/**
 * 用户相关接口
 */
@Keep
public interface IUserApiService {
    // 带默认参数的调用入口
    final class IUserApiServiceDefaults {

        /**
         * Bit 1 of mask replaces userIds and bit 2 replaces imAccIds with CollectionsKt.emptyList(),
         * and bit 4 sets scene to 0. callback always passes through. For example, mask = 5 replaces
         * userIds and zeroes scene but keeps imAccIds.
         */
        public static void getUserIntimacyList$default(IUserApiService service, List userIds, List imAccIds, int scene, Function1 callback, int mask, Object superCall) {
            // A non-null superCall always throws, so these helpers never serve super calls with
            // default arguments.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserIntimacyList");
            }
            service.getUserIntimacyList((mask & 1) != 0 ? CollectionsKt.emptyList() : userIds, (mask & 2) != 0 ? CollectionsKt.emptyList() : imAccIds, (mask & 4) != 0 ? 0 : scene, callback);
        }

        /**
         * Bit 1 of mask replaces userIds and bit 2 replaces imAccIds with CollectionsKt.emptyList().
         * mask = 3 replaces both, and callback always passes through.
         */
        public static void getUserOnlineTagList$default(IUserApiService service, List userIds, List imAccIds, Function1 callback, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserOnlineTagList");
            }
            service.getUserOnlineTagList((mask & 1) != 0 ? CollectionsKt.emptyList() : userIds, (mask & 2) != 0 ? CollectionsKt.emptyList() : imAccIds, callback);
        }

        /**
         * Only bits 8 and 16 are read. Bit 8 gives an empty aiText and bit 16 sets ignoreHadSayHi
         * to false. Lower bits are ignored, so isBatch, userId and notify always come from the
         * caller.
         */
        public static Object sayHiByServer$default(IUserApiService service, int isBatch, long userId, boolean notify, String aiText, boolean ignoreHadSayHi, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sayHiByServer");
            }
            return service.sayHiByServer(isBatch, userId, notify, (mask & 8) != 0 ? "" : aiText, (mask & 16) != 0 ? false : ignoreHadSayHi, continuation);
        }

        /**
         * Same mask rules as the single-user overload. For example, mask = 24 resets both aiText and
         * ignoreHadSayHi, and the list always passes through.
         */
        public static Object sayHiByServer$default(IUserApiService service, int isBatch, List targetUserIds, boolean notify, String aiText, boolean ignoreHadSayHi, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sayHiByServer");
            }
            return service.sayHiByServer(isBatch, targetUserIds, notify, (mask & 8) != 0 ? "" : aiText, (mask & 16) != 0 ? false : ignoreHadSayHi, continuation);
        }

        /**
         * Bits 8 and 16 default notify and openChat to true. In sayHiByServer, bit 16 gives
         * false instead.
         */
        public static Object checkCanSayHi$default(IUserApiService service, long userId, String imAccId, UserInfo userInfo, boolean notify, boolean openChat, Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkCanSayHi");
            }
            return service.checkCanSayHi(userId, imAccId, userInfo, (mask & 8) != 0 ? true : notify, (mask & 16) != 0 ? true : openChat, continuation);
        }

        /**
         * Bit 4 passes a null userInfo and bit 8 a false clearTop. context and userId always pass
         * through.
         */
        public static void toUserInfoActivity$default(IUserApiService service, Context context, long userId, UserInfo userInfo, boolean clearTop, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toUserInfoActivity");
            }
            service.toUserInfoActivity(context, userId, (mask & 4) != 0 ? null : userInfo, (mask & 8) != 0 ? false : clearTop);
        }
    }

    Object trySayHi(long userId, String imAccId, Continuation<? super ApiResult<Boolean>> continuation);

    boolean hadSayHi(long userId);

    void setHadSayHi(long userId);

    void initService();

    Object checkCanSayHi(long userId, String imAccId, UserInfo userInfo, boolean notify, boolean openChat, Continuation<? super ApiResult<Boolean>> continuation);
    /**
     * 检查头像审查状态
     * @param activity 用于展示弹窗
     * @param finishOnCancel cancelling while logged out finishes activity
     * @param dialogType 阻断弹窗的类型
     * @return 弹窗
     */
    CommonDialog checkAvatarAuth(Activity activity, boolean finishOnCancel, int dialogType);
    /**
     * 对单个用户执行打招呼
     */
    Object sayHiByServer(int isBatch, long userId, boolean notify, String aiText, boolean ignoreHadSayHi, Continuation<? super ApiResult<Boolean>> continuation);

    /**
     * 对多个用户执行打招呼
     * @param targetUserIds 打招呼对象ID
     */
    Object sayHiByServer(int isBatch, List<Long> targetUserIds, boolean notify, String aiText, boolean ignoreHadSayHi, Continuation<? super ApiResult<Boolean>> continuation);


    void onActivityResumed(Activity activity);

    void getUserInfoListByImIdList(List<String> imIdList, Function1<? super List<? extends UserInfo>, Unit> callback);

    void toUserInfoEditActivity(Context context);

    /**
     * 跳转到文字内容编辑页面
     * @param activity 当前activity
     * @param userId the user whose text is edited
     * @param editType the edit type, such as "remark_name"
     * @param configure 编辑配置
     */
    void toContentEdit(Activity activity, long userId, String editType, TextEditConfigure configure);

    /**
     * 跳转到用户信息页
     * @param context 上下文
     * @param userId 跳转用户id
     * @param clearTop adds FLAG_ACTIVITY_CLEAR_TOP to the intent
     */
    void toUserInfoActivity(Context context, long userId, UserInfo userInfo, boolean clearTop);

    void toRelationshipActivity(Context context, int tabId);

    /**
     * When called through the defaults helper with bit 4 set, scene arrives as 0.
     */
    void getUserIntimacyList(List<Long> userIds, List<String> imAccIds, int scene, Function1<? super List<UserIntimacyData>, Unit> callback);

    void getUserOnlineTagList(List<Long> userIds, List<String> imAccIds, Function1<? super List<UserOnlineTag>, Unit> callback);

    String getRelationshipFragment();

    String getFollowersFansFragment();

    /**
     * 预览图片
     * @param activity 当前activity
     * @param images 需要展示的图片集合
     * @param currentPosition 当前图片位置
     * @param userId 用户ID
     * @param userInfo 用户信息
     * @param supportEdit whether the preview offers editing
     */
    void photoPreview(Activity activity, List<? extends IThumbViewInfo> images, int currentPosition, long userId, UserInfo userInfo, boolean supportEdit);

    /**
     * 显示打招呼异常弹窗
     * @param activity 上下文
     * @param resp 响应数据
     */
    void showBatchSayHiErrDialog(Activity activity, BatchSayHiResp resp);
}
