// The default arguments of the api interfaces' DefaultImpls, for Kotlin callers (Kotlin can't call DefaultImpls)
package app.api2

import app.config.RequestConstants
import net.zalrelor.base.api.helpcenter.HelpCenterReq
import net.zalrelor.base.api.invite.GetDownloadAvailableDateReq
import net.zalrelor.base.api.invite.GetInviteUserListReq
import net.zalrelor.base.api.invite.GetMyActiveDataReq
import net.zalrelor.base.api.invite.SearchUserByUidReq
import net.zalrelor.base.api.login.GetRegisterRandomReq
import net.zalrelor.base.api.pay.BindAliUserIDReq
import net.zalrelor.base.api.pay.BuyGuardAngelReq
import net.zalrelor.base.api.pay.GetGuardAngelPackageReq
import net.zalrelor.base.api.pay.GetGuardAngleFloatingInfoReq
import net.zalrelor.base.api.pay.GetGuardListReq
import net.zalrelor.base.api.pay.GetGuardTipsReq
import net.zalrelor.base.api.pay.GetIntimacyPrivilegeReq
import net.zalrelor.base.api.pay.GetRechargeConfigReq
import net.zalrelor.base.api.pay.GetUserSignContractReq
import net.zalrelor.base.api.pay.GetWithdrawConfigReq
import net.zalrelor.base.api.pay.QueryOrderStatusReq
import net.zalrelor.base.api.pay.RechargeReq
import net.zalrelor.base.api.pay.UserWithdrawReq
import net.zalrelor.base.api.sms.SendSmsReq
import net.zalrelor.base.api.taskcenter.GetTaskListReq
import net.zalrelor.base.api.userguide.CheckHasSetPasswordReq
import net.zalrelor.base.api.userguide.GetGuideInfoReq
import net.zalrelor.base.api.userguide.ResetPasswordReq
import net.zalrelor.base.api.userguide.SetPasswordReq
import net.zalrelor.base.api.userinfo.CheckExchangeWechatVisibleReq
import net.zalrelor.base.api.userinfo.CheckIsHideOnlineStatusReq
import net.zalrelor.base.api.userinfo.GetAiChatTipsReq
import net.zalrelor.base.api.userinfo.GetHideOnlineStatusListReq
import net.zalrelor.base.api.userinfo.GetVoiceCardTipsReq
import net.zalrelor.base.api.userinfo.GetWechatInfoReq
import net.zalrelor.base.api.userinfo.HideOnlineStatusReq
import net.zalrelor.base.api.userinfo.ReplyExchangeWechatReq
import net.zalrelor.base.api.userinfo.SetWechatInfoReq
import net.zalrelor.gm.srv.commonapi.RecommendTopMenuReq
import net.zalrelor.gm.srv.commonapi.ReportScriptUserReq

/**
 * A getter, so each wrapper reads the base URL at call time rather than once when the file loads;
 * a change in RequestConstants applies to the next call.
 */
private val url: String get() = RequestConstants.getBaseUrl()

/**
 * Each wrapper has the member's name but one argument fewer; the inner two-argument call resolves
 * to the interface method, since Kotlin prefers a member over an extension, so it does not
 * recurse.
 */
fun CommonApi.getVerificationCode(req: SendSmsReq) = getVerificationCode(req, url)
/**
 * Where the request has a no-argument constructor, the wrapper defaults to a fresh instance, so
 * callers can write getRegisterRandom() with no arguments.
 */
fun LoginApi.getRegisterRandom(req: GetRegisterRandomReq = GetRegisterRandomReq()) = getRegisterRandom(req, url)
fun RecommendApi.getRecommendTopMenus(req: RecommendTopMenuReq) = getRecommendTopMenus(req, url)
fun RecommendApi.getUserGuide(req: GetGuideInfoReq) = getUserGuide(req, url)

/**
 * Suspends, unlike the url wrappers, and passes an empty string rather than the base URL as the
 * second argument.
 */
suspend fun UserApi.checkIn(auto: Int) = checkIn(auto, "")
/**
 * A new GetTaskListReq is built for each call that omits the request, so calls share no request
 * object.
 */
fun UserApi.getWelfareTaskList(req: GetTaskListReq = GetTaskListReq()) = getWelfareTaskList(req, url)
fun UserApi.reportScriptUser(req: ReportScriptUserReq) = reportScriptUser(req, url)

/**
 * SettingApi's methods return a retrofit Call, so nothing is sent until the caller executes or
 * enqueues it; the protobuf body then posts to the base URL.
 */
fun SettingApi.checkHasSetPassword(req: CheckHasSetPasswordReq) = checkHasSetPassword(req, url)
/**
 * Same defaults as SettingApi.DefaultImpls with both mask bits set: a new HelpCenterReq and the
 * base URL.
 */
fun SettingApi.getHelpCenterInfo(req: HelpCenterReq = HelpCenterReq()) = getHelpCenterInfo(req, url)
/**
 * No request default here, matching DefaultImpls, which ignores bit 1 for resetPassword,
 * setPassword and checkHasSetPassword.
 */
fun SettingApi.resetPassword(req: ResetPasswordReq) = resetPassword(req, url)
fun SettingApi.setPassword(req: SetPasswordReq) = setPassword(req, url)

/**
 * Every UserApi3 wrapper supplies the base URL, and four of them also default the request to a new
 * instance.
 */
fun UserApi3.checkExchangeWechatVisible(req: CheckExchangeWechatVisibleReq) = checkExchangeWechatVisible(req, url)
fun UserApi3.checkIsHideOnlineStatus(req: CheckIsHideOnlineStatusReq) = checkIsHideOnlineStatus(req, url)
fun UserApi3.getAiChatTips(req: GetAiChatTipsReq) = getAiChatTips(req, url)
fun UserApi3.getDownloadAvailableDate(req: GetDownloadAvailableDateReq = GetDownloadAvailableDateReq()) = getDownloadAvailableDate(req, url)
fun UserApi3.getHideOnlineStatusList(req: GetHideOnlineStatusListReq = GetHideOnlineStatusListReq()) = getHideOnlineStatusList(req, url)
fun UserApi3.getInvitedUserList(req: GetInviteUserListReq) = getInvitedUserList(req, url)
fun UserApi3.getMyActiveData(req: GetMyActiveDataReq = GetMyActiveDataReq()) = getMyActiveData(req, url)
fun UserApi3.getVoiceCardTips(req: GetVoiceCardTipsReq) = getVoiceCardTips(req, url)
fun UserApi3.getWechatInfo(req: GetWechatInfoReq = GetWechatInfoReq()) = getWechatInfo(req, url)
fun UserApi3.hideOnlineStatus(req: HideOnlineStatusReq) = hideOnlineStatus(req, url)
fun UserApi3.replyExchangeWechat(req: ReplyExchangeWechatReq) = replyExchangeWechat(req, url)
fun UserApi3.searchUserByUid(req: SearchUserByUidReq) = searchUserByUid(req, url)
fun UserApi3.setWechatInfo(req: SetWechatInfoReq) = setWechatInfo(req, url)

/**
 * Suspends and passes an empty string where the other wrappers pass the base URL.
 */
suspend fun PayApi.getPayChannelList() = getPayChannelList("")
/**
 * The remaining PayApi wrappers pass the base URL; only getGuardAngelPackage also defaults its
 * request.
 */
fun PayApi.bindAliAuthCode(req: BindAliUserIDReq) = bindAliAuthCode(req, url)
fun PayApi.buyGuardAngel(req: BuyGuardAngelReq) = buyGuardAngel(req, url)
fun PayApi.createOrderGo(req: RechargeReq) = createOrderGo(req, url)
fun PayApi.getGuardAngelPackage(req: GetGuardAngelPackageReq = GetGuardAngelPackageReq()) = getGuardAngelPackage(req, url)
fun PayApi.getGuardAngleFloatingInfo(req: GetGuardAngleFloatingInfoReq) = getGuardAngleFloatingInfo(req, url)
fun PayApi.getGuardList(req: GetGuardListReq) = getGuardList(req, url)
fun PayApi.getGuardTips(req: GetGuardTipsReq) = getGuardTips(req, url)
fun PayApi.getIntimacyPrivilege(req: GetIntimacyPrivilegeReq) = getIntimacyPrivilege(req, url)
fun PayApi.getRechargeConfigRsp(req: GetRechargeConfigReq) = getRechargeConfigRsp(req, url)
fun PayApi.getUserSignContract(req: GetUserSignContractReq) = getUserSignContract(req, url)
fun PayApi.getWithdrawConfig(req: GetWithdrawConfigReq) = getWithdrawConfig(req, url)
fun PayApi.queryOrderStatus(req: QueryOrderStatusReq) = queryOrderStatus(req, url)
/**
 * Each wrapper returns whatever the interface method returns, its type inferred from the
 * expression body.
 */
fun PayApi.userWithdraw(req: UserWithdrawReq) = userWithdraw(req, url)
