/*
 * Declares the mix module's service surface: app configuration, examine-version checks, gift panel
 * and animation views, log retrieval and upload, page-stay reporting, a report dialog, and
 * navigation to the video show, moment preview and video preview screens. IMixApiService$$Proxy
 * supplies MixApiService as its implementation.
 */
package com.teltador.melnolia.mix.api;

import android.content.Context;

import androidx.annotation.Keep;

import com.teltador.melnolia.appbase.biz.config.AppConfigureData;
import com.teltador.melnolia.appbase.biz.im.custom.GetLogResp;
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem;
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo;
import com.teltador.melnolia.appbase.repositories.call.pojo.GetFastCallPairUserResp;
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment;

import app.gift.GiftPanel;
import app.gift.IGiftAnimLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keep stops code shrinking from removing or renaming the interface, so it can still be reached by
 * its class.
 */
@Keep
public interface IMixApiService {
    void checkCurrentVersionIsExamine();

    AppConfigureData getAppConfig();

    IGiftAnimLayout getGiftAnimLayout(Context context);

    GiftPanel getGiftPanelLayout(Context context);

    List<GetLogResp> getLogRespList();

    Boolean isCurrentVersionIsExamine();

    void pageStayReportPause(int page);

    void pageStayReportResume(long uid, int page);

    void showReportListDialog(String type, long uid, String targetId);

    void toFastCallPairVideoShow(GetFastCallPairUserResp resp);

    void toMomentListPreview(List<Moment> moments, int tabId, int page, int position, int subPosition);

    void toVideoShow(UserInfo userInfo, int index);

    void toVideoShow(UserInfo userInfo, ArrayList<JBMediaItem> mediaItems, int index);

    void toVideoShowList(String mainTabId, String tabId, List<? extends UserInfo> users, int page, int position);

    void uploadLog();

    void videoPreview(JBMediaItem mediaItem, boolean isCover);

    public static final class DefaultImpls {
        // Applies the default arguments selected by the mask bits, as Kotlin does for default parameters.
        public static void showReportListDialog$default(IMixApiService service, String type, long uid, String targetId, int mask, Object superCall) {
            // A non-null superCall marks a super call that carries defaults, and it is rejected
            // rather than dispatched.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showReportListDialog");
            }
            // Bit value 2 selects the default for uid and bit value 4 the default for targetId;
            // type has no default, so bit value 1 is never tested. For example, mask 6 calls
            // showReportListDialog with uid 0 and the empty string, while mask 4 with uid 42 keeps
            // 42 and only blanks targetId.
            if ((mask & 2) != 0) {
                uid = 0;
            }
            if ((mask & 4) != 0) {
                targetId = "";
            }
            service.showReportListDialog(type, uid, targetId);
        }
    }
}
