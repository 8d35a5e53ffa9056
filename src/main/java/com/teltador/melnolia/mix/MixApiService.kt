/*
 * Implements the mix module's service interface by handing each call to the activity, dialog,
 * widget, model or log service that does the work. Most methods forward their arguments unchanged;
 * the two-argument toVideoShow first builds a media list from the user's profile and then calls
 * the three-argument overload. Two pieces of state are kept: a lazily created page-stay model
 * shared by the pause and resume calls, and a nullable examine flag. That flag stays null until a
 * background check started by checkCurrentVersionIsExamine has finished, so that check must run
 * before isCurrentVersionIsExamine can return true or false.
 */
package com.teltador.melnolia.mix

import android.content.Context
import androidx.annotation.Keep
import app.config2.AppConfigModel
import app.misc.UserInfoFormatter
import com.teltador.melnolia.appbase.biz.config.AppConfigureData
import com.teltador.melnolia.appbase.biz.im.custom.GetLogResp
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.repositories.call.pojo.GetFastCallPairUserResp
import com.teltador.melnolia.appbase.repositories.mix.MixRepositories
import com.teltador.melnolia.appbase.repositories.moment.pojo.Moment
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.mix.gift.widget.GiftAnimLayout
import com.teltador.melnolia.mix.gift.widget.GiftPanelLayout
import com.teltador.melnolia.mix.other.LogService
import com.teltador.melnolia.mix.report.ReportReasonDialog
import com.teltador.melnolia.mix.video.VideoPreviewActivity
import com.teltador.melnolia.mix.videoshow.VideoShowActivity
import com.teltador.melnolia.mix.videoshow.VideoShowListActivity
import com.teltador.melnolia.mix.videoshow.moment.MomentListPreviewActivity
import app.gift.IGiftAnimLayout
import app.gift.GiftPanel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import pagestay.PageStayReportModel

/**
 * 分包服务服务类
 */
@Keep
class MixApiService : IMixApiService {

    companion object {
        const val TAG = "MixApiService"
    }

    override fun toMomentListPreview(
        momentList: MutableList<Moment>,
        tabId: Int,
        page: Int,
        position: Int,
        subPosition: Int
    ) {
        MomentListPreviewActivity.start(
            momentList,
            tabId,
            page,
            position,
            subPosition
        )
    }

    override fun toVideoShow(user: UserInfo, index: Int) {

        // The list order is the video if present, then the avatar, then each picture, and index is
        // passed on against this order. A user with a video and two pictures gives four items,
        // with the avatar at index 1; without a video, the avatar is at index 0.
        val mediaList = arrayListOf<JBMediaItem>().apply {

            user.videoShow?.video?.let {
                // An empty video string adds no item, so the avatar moves to the first position.
                if (it.isNotEmpty()) {
                    add(
                        UserInfoFormatter.createMediaItem(
                            user.videoShow?.video ?: "",
                            false
                        )
                    )
                }
            }

            // 用户头像添加到列表
            add(
                JBMediaItem(
                    1,
                    user.avatar
                )
            )
            // 用户图片多张添加到列表
            user.pictures?.forEach {
                // A null pictures list adds nothing, and pictures keep their original order.
                add(
                    JBMediaItem(
                        1,
                        it
                    )
                )
            }
        }

        // The built list goes to the overload below, which opens VideoShowActivity.
        toVideoShow(
            user,
            mediaList,
            index
        )

    }

    override fun toVideoShowList(
        mainTabId: String,
        tabId: String,
        userList: List<UserInfo>,
        page: Int,
        position: Int
    ) {
        VideoShowListActivity.start(
            mainTabId,
            tabId,
            userList,
            page,
            position
        )
    }

    override fun videoPreview(media: JBMediaItem, isCover: Boolean) {
        VideoPreviewActivity.start(media, isCover)
    }

    override fun toVideoShow(
        user: UserInfo,
        mediaList: ArrayList<JBMediaItem>,
        index: Int
    ) {
        VideoShowActivity.start(
            user,
            mediaList,
            index
        )
    }

    override fun getGiftAnimLayout(context: Context): IGiftAnimLayout {
        return GiftAnimLayout(context)
    }

    override fun getGiftPanelLayout(context: Context): GiftPanel {
        return GiftPanelLayout(context)
    }

    override fun showReportListDialog(
        source: String,
        srcUid: Long,
        targetId: String
    ) {
        ReportReasonDialog.show(
            source,
            srcUid,
            targetId
        )
    }

    /**
     * Created on the first pause or resume call, after which both calls act on this one instance.
     */
    private val mPageStayReportModel by lazy { PageStayReportModel() }

    override fun pageStayReportPause(page: Int) {
        mPageStayReportModel.pause(page)
    }

    override fun pageStayReportResume(
        uid: Long,
        page: Int
    ) {
        mPageStayReportModel.resume(uid, page)
    }

    override fun uploadLog() {
        LogService.uploadRtLogFile()
    }

    @Volatile
    private var mIsCurrentVersionIsExamine: Boolean? = null

    override fun checkCurrentVersionIsExamine() {
        // Each call starts a new scope on the IO dispatcher and returns at once, so the flag is
        // set later. The scope is not stored, so the job cannot be cancelled from this class.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            mIsCurrentVersionIsExamine = mMixRepo.isExamine()
        }
    }

    /**
     * Created lazily on the first examine check.
     */
    private val mMixRepo: MixRepositories by lazy {
        MixRepositories()
    }

    override fun getAppConfig(): AppConfigureData {
        return AppConfigModel.getAppConfigure()
    }

    override fun getLogRespList(): List<GetLogResp> {
        return LogService.receivedLogs
    }

    /**
     * Returns null until a launched check has stored its result.
     */
    override fun isCurrentVersionIsExamine(): Boolean? {
        return mIsCurrentVersionIsExamine
    }

    override fun toFastCallPairVideoShow(resp: GetFastCallPairUserResp) {
        // 空实现
    }

}
