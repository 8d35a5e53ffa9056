/*
 * Shows a full-screen photo pager and overlays controls on its top layout, chosen by whether the
 * uid in the intent extras is the signed-in user. For another user it adds a bar for follow,
 * say-hi and video call. For the user's own photos, when editing is allowed, it adds a delete bar.
 * The view model's results come back through LiveData observers set up in initListener, and those
 * observers dismiss any loading shown before a request. Touch callbacks post and cancel a delayed
 * task that hides the top layout, and EventBus events after calls and say-hi sends refresh the
 * bar.
 */
package com.teltador.melnolia.user.photopreview

import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import app.account.AccountManager
import callback.ActionCallback
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.call.pojo.CreateOrAnswerCallParam
import com.teltador.melnolia.appbase.biz.user.pojo.BatchSayHiResp
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.image.enitity.IThumbViewInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.call.api.ICallApiService
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.user.api.IUserApiService
import com.teltador.melnolia.user.info.widget.UserBottomLayout
import com.previewlibrary.GPreviewActivity
import app.display.DimenUtil
import event.CallFinishEvent
import app.event.SayHiResultEvent
import user.follow.UnfollowDialogHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.account2.AccountModel
import toast.ToastUtil
import app.ui.showHttpError
import util.ext.showToast
import app.viewutil.setGone
import app.viewutil.setVisible

class UserPhotoPreviewActivity : GPreviewActivity() {
  /**
   * Created on first use and scoped to this activity through ViewModelProvider.
   */
  private val viewModel by lazy {
    ViewModelProvider(this).get(UserPhotoPreviewVM::class.java)
  }

  /**
   * 0 means no user, and initView finishes the activity in that case.
   */
  private var uid = 0L
  private var userInfo: UserInfo? = null
  /**
   * Read only when the viewed uid is the signed-in user's; it decides whether the delete bar is
   * added.
   */
  private var supportEdit = false

  private val bottomLayout by lazy { UserBottomLayout(this).apply { setDividerVisible(false) } }

  private val imageEditLayout by lazy { UserPhotoPreviewEditLayout(this) }

  private var privateChatLocked = false

  /**
   * Kept as one instance so removeCallbacks can cancel exactly the task that onTouchDown posted.
   */
  private val hideTopLayoutTask = Runnable {
    hideTopLayout()
  }

  override fun getPageName(): String {
    return "user_photo_preview"
  }

  private fun hideTopLayout() {
    setGone(topLayout)
  }

  /**
   * A newly shown page cancels any pending hide and brings the top layout back.
   */
  override fun onPageShown(pos: Int) {
    MainHandler.get().removeCallbacks(hideTopLayoutTask)
    setVisible(topLayout)
  }

  /**
   * The overlays are hidden first so they do not show during the base class's exit transition.
   */
  override fun transformOut() {
    setGone(topLayout)
    super.transformOut()
  }

  /**
   * Fills the whole top layout, and a delete click starts viewModel.deletePhoto for the current
   * page.
   */
  private fun addEditLayout() {
    val layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    topLayout.addView(imageEditLayout, layoutParams)
    imageEditLayout.mEditListener = object : UserPhotoPreviewEditLayout.EditListener {
      override fun onEditClick() {
        // If getCurrentInfo() gives null, nothing is shown or sent. Otherwise the loading shown here is
        // dismissed by the pictureUpdateResult observer.
        getCurrentInfo()?.let {
          showLoading()
          viewModel.deletePhoto(it)
        }
      }
    }
  }

  /**
   * Anchored to the bottom of the top layout with a 15 dp margin.
   */
  private fun addBottomLayout() {
    val layoutParams = RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
    layoutParams.bottomMargin = DimenUtil.dp2px(15)
    topLayout.addView(bottomLayout, layoutParams)
    bottomLayout.mListener = object : UserBottomLayout.ActionListener {
      // The follow change goes through UnfollowDialogHelper, and the relationship is updated only
      // when that helper fires the callback.
      override fun onFollowClicked() {
        if (isSameSexBlocked()) {
          return
        }
        // Until user info is loaded or passed in, a follow tap does nothing.
        val userInfo = userInfo ?: return
        val callback = object : ActionCallback {
          override fun onAction() {
            viewModel.updateRelationship(userInfo)
          }
        }
        UnfollowDialogHelper.showUnfollowDialog(this@UserPhotoPreviewActivity, userInfo, "updateRelationship", callback)
      }

      override fun onSayHiClicked() {
        if (isSameSexBlocked()) {
          return
        }
        openChatOrLoad()
      }

      override fun onVideoCallClicked() {
        if (isSameSexBlocked()) {
          return
        }
        // Without loaded info, the call is built with an empty imAccId.
        val param = CreateOrAnswerCallParam("photo_preview", uid, userInfo?.imAccId ?: "", 0, 0, 0)
        Axis.getService(ICallApiService::class.java)?.createCallParam(this@UserPhotoPreviewActivity, param)
      }
    }
  }

  /**
   * Blocks an action when both users have the same sex value, unless the viewed user is the
   * signed-in user. If neither the signed-in user's info nor the viewed user's info is loaded,
   * null equals null, so the action is blocked and the toast shows.
   */
  private fun isSameSexBlocked(): Boolean {
    val isSameSex = AccountModel.userInfo?.sex == userInfo?.sex && !isSelfUser()
    if (isSameSex) {
      ToastUtil.showResourceLong(R.string.same_sex_unsupport_tips)
    }
    return isSameSex
  }

  /**
   * Opens the chat only when an imAccId is known. Otherwise it refetches the user info, and the
   * userInfoResult observer only binds that info, so the user has to tap again.
   */
  private fun openChatOrLoad() {
    val userInfo = userInfo
    if (userInfo != null && !userInfo.imAccId.isNullOrEmpty()) {
      this.userInfo?.let {
        viewModel.contactUser(this, it)
      }
    } else {
      viewModel.getUserInfo(uid)
    }
  }

  override fun initListener() {
    // On success it binds only non-null data and only for another user. On an API error it toasts
    // the server message.
    viewModel.userInfoResult.observe(this, FunctionObserver {
      val result = it
      dismissLoading()
      when (result) {
        is ApiResult.ApiError -> {
          showToast(result.error.msg)
        }
        is ApiResult.ApiSuccess -> {
          val info = result.data.data
          if (info != null) {
            if (!isSelfUser()) {
              bindUserInfo(info)
            }
          }
        }
      }
    })

    viewModel.sayHiResult.observe(this, FunctionObserver {
      val result = it
      dismissLoading()
      if (result is ApiResult.ApiError) {
        // For error code 20050 the result value is cast to BatchSayHiResp and, if it is one,
        // passed to the user service's dialog. Other errors show a toast, and a success only
        // dismisses the loading.
        if (result.error.code == 20050) {
          val errorValue = result.value as? BatchSayHiResp
          errorValue?.let {
            Axis.getService(IUserApiService::class.java).showBatchSayHiErrDialog(this, it)
          }
        } else {
          showToast(result.error.msg)
        }
      }
    })
    viewModel.httpErrorData.observe(this, FunctionObserver {
      val rsp = it
      dismissLoading()
      this@UserPhotoPreviewActivity.showHttpError(rsp)
    })
    // On success the deleted photo's IThumbViewInfo, carried in the result value, is removed from
    // the pager. On error the message, if any, is toasted.
    viewModel.pictureUpdateResult.observe(this, FunctionObserver {
      dismissLoading()
      val result = it
      val thumbImage = it.value as IThumbViewInfo
      when (result) {
        is ApiResult.ApiError -> {
          result.errorMessage()?.let {
            showToast(it)
          }
        }
        is ApiResult.ApiSuccess -> {
          removeInfo(thumbImage)
        }
      }
    })
  }

  private fun isSelfUser(): Boolean {
    return uid == AccountManager.uid
  }

  /**
   * Stores and binds info only for another user; null or own info is ignored. The canPrivateChat
   * flag is applied only while privateChatLocked is false.
   */
  private fun bindUserInfo(info: UserInfo?) {
    if (info != null && !isSelfUser()) {
      userInfo = info
      bottomLayout.setUserInfo(info)
      if (!privateChatLocked)
        bottomLayout.setCanPrivateChat(info.canPrivateChat)
    }
  }

  override fun initView(bundle: Bundle?) {
    // Missing or wrongly typed entries fall back to false and 0. For example, a uid stored as an
    // Int fails the cast to Long, becomes 0, and the activity finishes before the pager is set up.
    val map = intent.getSerializableExtra("ext") as? Map<*, *>
    supportEdit = map?.get("support_edit") as? Boolean ?: false
    uid = map?.get("uid") as? Long ?: 0
    if (uid == 0L) {
      finish()
      return
    }
    // Runs only after the uid check, so a finished activity never sets up the pager.
    super.initView(bundle)
    if (!isSelfUser()) {
      addBottomLayout()
      // The info passed in the extras is shown at once, and the fresh info from this request
      // replaces it when it arrives.
      viewModel.getUserInfo(uid)
      val info = map?.get("user_info") as? UserInfo
      userInfo = info
      bindUserInfo(info)
    } else if (supportEdit) {
      addEditLayout()
      bindUserInfo(AccountModel.userInfo)
    }
  }

  /**
   * The delete button is hidden on the page whose url equals the signed-in user's avatar and shown
   * on every other page. A page with no info or a null url counts as not the avatar.
   */
  override fun onPageSelected(pos: Int) {
    super.onPageSelected(pos)
    FMLog.debug("UserPhotoPreviewActivity", "pageSelected")
    if (isSelfUser() && supportEdit) {
      val thumbViewInfo = getInfo(pos)
      val isAvatar = thumbViewInfo?.url != null && thumbViewInfo.url == AccountModel.userInfo?.avatar
      imageEditLayout.setDeleteButtonVisible(isAvatar, !isAvatar)
    }
  }

  override fun onTouchDown(event: MotionEvent) {
    super.onTouchDown(event)
    FMLog.debug("UserPhotoPreviewActivity", "onTouchDown")
    // The top layout hides 500 ms later unless onTouchCancel(false) or onPageShown removes this task first.
    MainHandler.get().postDelayed(hideTopLayoutTask, 500)
  }

  /**
   * Only cancel == false stops the pending hide and shows the top layout again. A real cancel
   * leaves the hide task scheduled.
   */
  override fun onTouchCancel(cancel: Boolean) {
    super.onTouchCancel(cancel)
    FMLog.debug("UserPhotoPreviewActivity", "onTouchCancel")
    if (!cancel) {
      MainHandler.get().removeCallbacks(hideTopLayoutTask)
      setVisible(topLayout)
    }
  }

  override fun onResume() {
    super.onResume()
    Axis.getService(IMixApiService::class.java)?.pageStayReportResume(uid, 3)
  }

  override fun onPause() {
    super.onPause()
    Axis.getService(IMixApiService::class.java)?.pageStayReportPause(3)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registration is needed for the @Subscribe handlers below to receive events; onDestroy
    // unregisters.
    EventBus.getDefault().register(this)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCallFinishEvent(event: CallFinishEvent) {
    FMLog.info("UserPhotoPreviewActivity", "onCallFinishEvent")
    // After any call ends, the video call button info for this uid is requested again.
    viewModel.getVideoCallButtonInfo(uid)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSayHiSendResultEvent(event: SayHiResultEvent) {
    // Any uid in the event that matches this one marks private chat as allowed, both on the stored
    // info and in the bottom bar.
    for (status in event.uidList) {
      if (uid == status.toLong()) {
        userInfo?.updateCanPrivateChat(true)
        bottomLayout.setCanPrivateChat(true)
      }
    }
  }

  override fun onDestroy() {
    EventBus.getDefault().unregister(this)
    // A hide posted by a last touch would otherwise run after the activity is destroyed.
    MainHandler.get().removeCallbacks(hideTopLayoutTask)
    super.onDestroy()
  }

  companion object
}
