/*
 * Shows the logged-in user's profile and sends each edit to the view model or to another screen.
 * initViews sets the row labels and binds the cached account UserInfo so the rows have values
 * before any fetch. initListener wires each row to a picker, the text edit screen, a photo helper
 * or a route, and observes the view model. Each update observer ends with getUserInfo, and a
 * successful userInfoResult rebinds every row through bindUserInfo. bindUserInfo also stores the
 * UserInfo that the click handlers read. onResume fetches again, so edits made on other screens
 * show on return.
 */
package com.teltador.melnolia.user.edit

import androidx.lifecycle.ViewModelProvider
import app.account.AccountManager
import app.account2.AccountModel
import app.common.ResourceUtils
import app.display.DimenUtil
import app.glide.loadImage
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.misc.UserInfoFormatter
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.api.TextEditConfigure
import com.teltador.melnolia.user.common.PhotoEditHelper
import com.teltador.melnolia.user.databinding.ActivityUserInfoEditBinding
import com.teltador.melnolia.user.edit.bean.UserPhotoData
import com.teltador.melnolia.user.edit.contentedit.UserInfoContentEditActivity
import com.teltador.melnolia.user.edit.widget.UserPhotoEditLayout
import com.teltador.melnolia.user.edit.widget.UserInfoEditVideoShowLayout
import com.teltador.melnolia.appbase.biz.user.pojo.UserVideoShow
import com.teltador.melnolia.appbase.image.pictureselector.PictureSelectorHelper
import app.picker.SelectionConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import util.ext.showToast

/** Own profile editing: avatar, photo wall, text fields (content edit), wheel pickers, voice card, tags and WeChat. */
@Route(path = "/user/edit")
class UserInfoEditActivity : UserEditBaseActivity() {
    /**
     * Lazy, so the layout is inflated on first use, whether that comes from createConfig or
     * initViews.
     */
    private val binding by lazy { ActivityUserInfoEditBinding.inflate(layoutInflater, null, false) }
    /**
     * Scoped to this activity, so the view model and its results outlive a configuration change.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(UserInfoEditVM::class.java) }
    /**
     * Two separate helpers keep the avatar flow and the photo-wall flow apart, each with its own
     * listener and upload list.
     */
    private val avatarHelper = PhotoEditHelper()
    private val photoHelper = PhotoEditHelper()
    /**
     * The last bound UserInfo, and null until bindUserInfo runs; the age, height, weight and
     * occupation rows ignore taps while it is null.
     */
    private var userInfo: UserInfo? = null
    /**
     * Bound to the current UserInfo in bindUserInfo and released in onDestroy.
     */
    private val userInfoHelper = KvoBinder(this)

    override fun createConfig(): StatusBarConfig = StatusBarConfig(rootView = binding.root).apply {
        setTitleBar(TitleBarData(title = ResourceUtils.getString(R.string.user_info_edit_title)))
    }

    /**
     * The labels are set first; if the account has no cached UserInfo, the rows stay empty until
     * the fetch in onResume succeeds.
     */
    override fun initViews() {
        binding.vNickname.setLabelText(ResourceUtils.getString(R.string.user_info_edit_nickname))
        binding.vDeclaration.setLabelText(ResourceUtils.getString(R.string.user_declaration))
        binding.vSincere.setLabelText(ResourceUtils.getString(R.string.user_info_add_audio_sincere))
        binding.vWechat.setLabelText(ResourceUtils.getString(R.string.user_edit_wechat_label))
        // Each pair is a row and its label resource, destructured in forEach.
        listOf(
            binding.vGender to R.string.user_info_edit_gender, binding.vAge to R.string.user_info_edit_age,
            binding.vCity to R.string.user_city, binding.vHometown to R.string.user_hometown,
            binding.vHeight to R.string.user_height, binding.vWeight to R.string.user_weight,
            binding.vOccupation to R.string.user_occupation, binding.vIncome to R.string.user_income,
            binding.vEmotionalState to R.string.user_emotional_state, binding.vConstellation to R.string.user_constellation,
            binding.vZodiacs to R.string.user_zodiacs, binding.vPersonality to R.string.user_info_tag_title_personality,
            binding.vInterest to R.string.user_info_tag_title_interest,
        ).forEach { (item, label) -> item.setLabelText(ResourceUtils.getString(label)) }
        binding.layoutAvatarReward.setLabel(ResourceUtils.getString(R.string.user_info_edit_label_avatar))
        binding.layoutPhotoWallReward.setLabel(ResourceUtils.getString(R.string.user_info_edit_label_photo_wall))
        binding.layoutBaseInfoReward.setLabel(ResourceUtils.getString(R.string.user_info_edit_label_base_info))
        AccountModel.getUserInfo()?.let { bindUserInfo(it) }
    }

    override fun initListener() {
        super.initListener()
        avatarHelper.listener = object : PhotoEditHelper.Callback {
            // The loading shown here is hidden by the avatarUpdateResult observer.
            override fun onCropped(avatarPath: String) {
                showLoading()
                viewModel.uploadFile(avatarPath)
            }

            // The avatar goes up through viewModel.uploadFile once it is cropped, so this callback
            // has nothing to do.
            override fun onUploadComplete(uploadPaths: List<String>) {}
        }
        photoHelper.listener = object : PhotoEditHelper.Callback {
            // The helper's list is cleared before use; an empty list has nothing to add, so the
            // loading is hidden at once, and otherwise pictureUpdateResult hides it.
            override fun onUploadComplete(uploadPaths: List<String>) {
                photoHelper.clearUploadList()
                if (uploadPaths.isEmpty()) hideLoading() else viewModel.addPictures(uploadPaths)
            }
        }
        // The avatar row and the avatar image open the same dialog.
        binding.layoutAvatar.setOnClickListener { avatarHelper.showAvatarSelectDialog(this) }
        binding.rivAvatar.setOnClickListener { avatarHelper.showAvatarSelectDialog(this) }
        binding.layoutUserPhotoEdit.mListener = object : UserPhotoEditLayout.PhotoEditListener {
            override fun onAddPhotoClick(count: Int) = photoHelper.showPictureSelectDialog(this@UserInfoEditActivity, count)

            override fun onPhotoClick(position: Int) {}

            override fun onPhotoDelete(position: Int, data: UserPhotoData) {
                // A photo with no url is skipped and no loading is shown.
                val url = data.url ?: return
                showLoading()
                viewModel.deletePicture(url)
            }
        }
        binding.layoutVideoShow.mListener = object : UserInfoEditVideoShowLayout.VideoShowListener {
            // The picker accepts videos only and at most one of them.
            override fun onAddClick() = PictureSelectorHelper.openPictureSelector(this@UserInfoEditActivity,
                SelectionConfig().apply { setMediaType(SelectMimeType.ofVideo()); setMaxSelectNum(1); setSelectionMode(1) },
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // Only the first pick is used; a null or empty result shows no loading and
                        // sends nothing.
                        result?.firstOrNull()?.let { showLoading(); viewModel.selectVideo(it) }
                    }

                    override fun onCancel() {}
                })

            // Tapping a shown video deletes it; a null video url is sent as an empty string.
            override fun onVideoClick(videoShow: UserVideoShow) {
                showLoading()
                viewModel.deleteVideoShow(videoShow.video.orEmpty())
            }
        }
        binding.vNickname.setOnClickListener {
            // Nickname: no fixed input height and at most 12 characters.
            editText("nickname", R.string.user_info_edit_nickname, R.string.user_info_edit_nickname_input_hint, userInfo?.nickname, 0, 12)
        }
        binding.vDeclaration.setOnClickListener {
            // The declaration gets a 166dp input converted to pixels and at most 100 characters.
            editText("declaration", R.string.user_declaration, R.string.user_info_edit_declaration_input_hint,
                userInfo?.declaration, DimenUtil.dp2px(166), 100)
        }
        binding.vGender.setOnClickListener { showToast(ResourceUtils.getString(R.string.user_info_cannot_change_gender)) }
        binding.vAge.setOnClickListener { userInfo?.let { showAgeSelector(it.sex, it.age) } }
        binding.vHeight.setOnClickListener { userInfo?.let { showHeightSelector(it.sex, it.height) } }
        binding.vWeight.setOnClickListener { userInfo?.let { showWeightSelector(it.sex, it.weight) } }
        binding.vOccupation.setOnClickListener { userInfo?.let { showOccupationSelector(it.sex, it.occupation) } }
        // These rows open their pickers even before any UserInfo is bound, with null as the
        // current value.
        binding.vIncome.setOnClickListener { showIncomeSelector(userInfo?.income) }
        binding.vHometown.setOnClickListener { showCitySelector(userInfo?.province, userInfo?.city) }
        binding.vConstellation.setOnClickListener { showConstellationSelector(userInfo?.constellation) }
        binding.vZodiacs.setOnClickListener { showZodiacsSelector(userInfo?.zodiacs) }
        binding.vEmotionalState.setOnClickListener { showEmotionalStateSelector(userInfo?.emotionalState) }
        binding.vSincere.setOnClickListener { showAudioRecorder(userInfo?.audioSincereUrl) }
        binding.vWechat.setOnClickListener { ARouter.getInstance().build("/user/wechatEdit").navigation(this) }
        // The personality row opens the tag editor with type 1 and the interest row with type 2.
        binding.vPersonality.setOnClickListener { ARouter.getInstance().build("/user/userTagEdit").withInt("type", 1).navigation(this) }
        binding.vInterest.setOnClickListener { ARouter.getInstance().build("/user/userTagEdit").withInt("type", 2).navigation(this) }

        viewModel.userInfoResult.observe(this) {
            // Only a success with non-null data rebinds; an error leaves the rows as they are.
            if (it is ApiResult.ApiSuccess) it.data.data?.let { info -> bindUserInfo(info) }
        }
        // The loading is always hidden; the toast shows the server error or the success text, and
        // the profile is fetched again either way.
        viewModel.avatarUpdateResult.observe(this) {
            hideLoading()
            showToast(
                if (it is ApiResult.ApiError) it.error.message
                else ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.user_info_edit_avatar_update_success)
            )
            viewModel.getUserInfo()
        }
        viewModel.pictureUpdateResult.observe(this) {
            hideLoading()
            if (it is ApiResult.ApiError) showToast(it.error.message)
            viewModel.getUserInfo()
        }
        // A profile update only needs a refetch, which rebinds the rows.
        viewModel.profileUpdateResult.observe(this) { viewModel.getUserInfo() }
        // Saving and deleting a video share one observer: hide the loading, toast any error, then
        // refetch.
        listOf(viewModel.videoShowSaveResult, viewModel.videoShowDeleteResult).forEach { result ->
            result.observe(this) {
                hideLoading()
                if (it is ApiResult.ApiError) showToast(it.error.message)
                viewModel.getUserInfo()
            }
        }
    }

    /**
     * Fetches on every return, so values changed in the content edit, tag or WeChat screens show
     * up.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getUserInfo()
    }

    /**
     * The helpers and the binder are released once the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        avatarHelper.destroy()
        photoHelper.destroy()
        userInfoHelper.unbind()
    }

    /**
     * Title and hint are resolved to strings here, and the last flag is true only for the
     * nickname; the new value shows after the refetch in onResume.
     */
    private fun editText(type: String, title: Int, hint: Int, old: String?, height: Int, max: Int) {
        val config = TextEditConfigure(
            ResourceUtils.getString(title), ResourceUtils.getString(hint), old, height, max, type == "nickname"
        )
        UserInfoContentEditActivity.start(this, AccountManager.getUid(), type, config)
    }

    @KvoMethodAnnotation(name = "kvo_audio_sincere", sourceClass = UserInfo::class)
    fun onAudioSincereUpdate(event: KvoEvent) {
        // The event source is the bound UserInfo; a duration of 15 reads "15''", while null or
        // zero clears the value.
        val info = event.source as UserInfo
        binding.vSincere.setValueText(info.audioSincereDuration?.takeIf { it > 0 }?.let { "$it''" })
        binding.vSincere.setInReviewVisible(info.isSincereInReview())
    }

    private fun bindUserInfo(info: UserInfo) {
        // Stored first, so click handlers opened after this call see the new values.
        userInfo = info
        binding.rivAvatar.loadImage(info.avatar)
        binding.vAvatarInReviewTag.visibility = if (info.isAvatarInReview()) android.view.View.VISIBLE else android.view.View.GONE
        binding.vNickname.setValueText(info.nickname)
        binding.vNickname.setInReviewVisible(info.isNicknameInReview())
        binding.vDeclaration.setValueText(info.declaration)
        binding.vDeclaration.setInReviewVisible(info.isDeclarationInReview())
        // The voice row follows the user's recording (the record dialog saves it into this UserInfo).
        userInfoHelper.unbind()
        // Unbinding first releases the previous UserInfo, so only the newest one is watched.
        userInfoHelper.bind(info)
        // An unknown sex shows no value.
        binding.vGender.setValueText(if (info.isFemale()) "F" else if (info.isMale()) "M" else null)
        // Zero or negative counts as unset, and so does a height or weight of zero below.
        binding.vAge.setValueText(info.age.takeIf { it > 0 }?.toString())
        binding.vCity.setValueText(info.currentCity)
        // A province with a null city reads "province"; both null join to "", which becomes null.
        binding.vHometown.setValueText(listOfNotNull(info.province, info.city).joinToString(" ").ifEmpty { null })
        binding.vHeight.setValueText(info.height.takeIf { it > 0 }?.let { UserInfoFormatter.formatHeight(it) })
        binding.vWeight.setValueText(info.weight.takeIf { it > 0 }?.let { UserInfoFormatter.formatWeight(it) })
        binding.vOccupation.setValueText(info.occupation)
        binding.vIncome.setValueText(info.income)
        binding.vEmotionalState.setValueText(info.emotionalState)
        binding.vConstellation.setValueText(info.constellation)
        binding.vZodiacs.setValueText(info.zodiacs)
        // Null pictures count as none, so the counter then reads "0/" followed by the maximum.
        val pictures = info.pictures.orEmpty()
        binding.layoutUserPhotoEdit.setPhotoList(pictures)
        binding.tvPhotoCount.text = "${pictures.size}/${PhotoEditHelper.MAX_SELECT_COUNT}"
        binding.layoutVideoShow.setUserInfo(info)
    }
}
