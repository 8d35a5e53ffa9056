/*
 * Builds the settings screen as a Compose layout. A gradient background sits under a white
 * Scaffold with a title bar, and a loading overlay is drawn on top while the view model's
 * highlightFlag is true. The Scaffold's content stacks a column of fixed-height setting rows and a
 * logout button pinned to the bottom. Most rows route to a path through AppRouter. Three rows show
 * red dots taken from SettingVM state flows, and the price row is shown or hidden from account and
 * app-config data read during composition.
 */
package com.teltador.melnolia.me.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltador.baseui.widget.compose.JBSettingItem
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.call.CallRuntime
import com.teltador.melnolia.appbase.compose.TopBarRes
import com.teltador.melnolia.appbase.compose.components.GradientBg
import com.teltador.melnolia.appbase.compose.components.Loading
import com.teltador.melnolia.appbase.service.ICommonApiService
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.melnolia.me.R
import com.teltador.melnolia.mix.api.IMixApiService
import app.account2.AccountModel
import app.activity.ActivityStack
import app.common.ResourceUtils
import app.router2.AppRouter
import app.url.UrlConstant
import toast.ToastUtil

@Composable
fun SettingScreen(vm: SettingVM, closeClick: () -> Unit, logoutClick: () -> Unit) {
    // Every row receives this height, so the full column is about ten rows of 50dp each, and it
    // sits above the bottom-pinned logout button.
    val itemHeight = 50.dp
    // Despite its local name, this State tracks vm.highlightFlag, and it only decides whether the
    // Loading overlay at the end of the outer Box is drawn.
    val loading = vm.highlightFlag.collectAsState()
    // Children of a Box draw in declaration order, so the gradient sits underneath, the Scaffold
    // draws over it, and Loading, being last, covers everything.
    Box(contentAlignment = Alignment.TopStart) {
        GradientBg(0xFFF4F4F4.toInt())
        Scaffold(modifier = Modifier.fillMaxSize(),
            topBar = {
                TopBarRes(R.string.setting_title, 0, closeClick = closeClick)
            },
            containerColor = Color.White,
            content = { padding ->
                Box(contentAlignment = Alignment.TopStart) {
                    // The Scaffold's inner padding is applied here so the first row starts below
                    // the top bar instead of under it.
                    Column(
                        modifier = Modifier.fillMaxSize().padding(padding),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Each collectAsState call subscribes to its flow, so a change to the
                        // dot's value recomposes this row.
                        val accountSecurityRedDot =
                            vm.accountSecurityRedDot.collectAsState()
                        // The click routes first, then writes false to CommonDBCache under the
                        // red-dot key and clears the view-model flag, so the dot disappears
                        // immediately.
                        JBSettingItem(
                            modifier = Modifier.height(itemHeight),
                            title = stringResource(id = R.string.setting_account_security),
                            highlightDot = accountSecurityRedDot.value,
                            onClick = {
                                AppRouter.routeUrl("/setting/accountSecurity")

                                CommonDBCache.put(
                                    R.string.db_setting_account_security_red_point,
                                    false
                                )
                                vm.setAccountSecurityRedDot(false)
                            }
                        )

                        // While examineStatus is true, the price setting row is left out of
                        // composition entirely.
                        val examineStatus = vm.examineStatus.collectAsState()
                        if (!examineStatus.value) {
                            // 是否显示“价格设置”
                            val showPriceSetting = run {
                                // A user with male info uses priceSettingMale, which defaults to 0
                                // when the service or config is missing, so the row stays hidden.
                                // Anyone else, including a null user, uses priceSettingFemale,
                                // which defaults to 1, so the row shows. For example, a male user
                                // with no config gets 0 and no row. The value is recomputed on
                                // each recomposition and is not remembered.
                                if (AccountModel.getUserInfo()?.isMale() == true) {
                                    (Axis.getService(IMixApiService::class.java)?.appConfig?.priceSettingMale
                                        ?: 0) == 1
                                } else {
                                    (Axis.getService(IMixApiService::class.java)?.appConfig?.priceSettingFemale
                                        ?: 1) == 1
                                }
                            }

                            // Only an exact config value of 1 shows the row; a value of 2, for
                            // instance, hides it just as 0 does.
                            if (showPriceSetting) {
                                JBSettingItem(
                                    modifier = Modifier.height(itemHeight),
                                    title = stringResource(id = R.string.setting_price_setting),
                                    onClick = {
                                        if (CallRuntime.isInCall()) {
                                            // During an active call the price page is not opened;
                                            // a long toast explains why instead.
                                            ToastUtil.showResourceLong(R.string.setting_price_setting_calling_limit_tips)
                                        } else {
                                            // The route is reached only when CallRuntime reports
                                            // no call in progress.
                                            AppRouter.routeUrl("/setting/priceSetting")
                                        }
                                    }
                                )
                            }
                        }

                        // This greeting row has no red dot and no call check, so it always routes
                        // directly.
                        JBSettingItem(
                            modifier = Modifier.height(itemHeight),
                            title = stringResource(id = R.string.setting_say_hi_setting),
                            onClick = {
                                AppRouter.routeUrl("/setting/greet")
                            }
                        )

                        // The beauty row checks two conditions before routing: there must be no
                        // active call, and there must be a current activity on ActivityStack.
                        JBSettingItem(
                            modifier = Modifier.height(itemHeight),
                            title = stringResource(id = R.string.setting_beauty_setting),
                            onClick = {
                                if (CallRuntime.isInCall()) {
                                    // This toast uses a different string resource from the one on
                                    // the price row's call block.
                                    ToastUtil.showResourceLong(R.string.setting_beauty_setting_limit_while_in_call)
                                    // Returning from the lambda label ends the click handler, so
                                    // routing is skipped while a call is active.
                                    return@JBSettingItem
                                }

                                val activity =
                                    ActivityStack.instance.getCurrentActivity() ?: return@JBSettingItem
                                AppRouter.routeUrl("/setting/beauty")
                            }
                        )

                        // This flag drives the dot on the phone permission row.
                        val permissionGuideRedDot =
                            vm.permissionGuideRedDot.collectAsState()
                        // Unlike the account security row, this one clears the stored flag and the
                        // view-model flag before routing.
                        JBSettingItem(
                            modifier = Modifier.height(itemHeight),
                            title = stringResource(id = R.string.setting_phone_permission_setting),
                            highlightDot = permissionGuideRedDot.value,
                            onClick = {
                                CommonDBCache.put(
                                    R.string.db_setting_permission_guide_red_point,
                                    false
                                )
                                vm.setPermissionGuideRedDot(false)
                                AppRouter.routeUrl("/setting/permissionGuide")
                            }
                        )

                        // Routes to the no-disturb settings page under the message notify title.
                        JBSettingItem(
                            modifier = Modifier.height(itemHeight),
                            title = stringResource(id = R.string.setting_message_notify_setting),
                            onClick = {
                                AppRouter.routeUrl("/setting/settingNoDisturb")
                            }
                        )

                        // This is the only row whose route is under /user rather than /setting.
                        JBSettingItem(
                            modifier = Modifier.height(itemHeight),
                            title = stringResource(id = R.string.setting_black_user_list),
                            onClick = {
                                AppRouter.routeUrl("/user/blackedUserList")
                            }
                        )

                        // Privacy settings route directly, with no call check and no red dot.
                        JBSettingItem(
                            modifier = Modifier.height(itemHeight),
                            title = stringResource(id = R.string.setting_privacy_setting),
                            onClick = {
                                AppRouter.routeUrl("/setting/privacySetting")
                            }
                        )

                        // The about-us dot is only read here; clicking the row does not write
                        // CommonDBCache or reset the flag.
                        val aboutUsRedDot = vm.aboutUsRedDot.collectAsState()
                        // The web-view rows that follow also return early when ActivityStack has
                        // no current activity, because toWebView needs one.
                        JBSettingItem(
                            modifier = Modifier.height(itemHeight),
                            title = stringResource(id = R.string.setting_about_us),
                            highlightDot = aboutUsRedDot.value,
                            onClick = {
                                AppRouter.routeUrl("/setting/aboutUs")
                            }
                        )

                        // "个人信息收集清单"
                        JBSettingItem(
                            modifier = Modifier.height(itemHeight),
                            title = stringResource(id = R.string.setting_personal_info_collection_list),
                            onClick = {
                                val activity =
                                    ActivityStack.instance.getCurrentActivity() ?: return@JBSettingItem
                                Axis.getService(ICommonApiService::class.java)
                                    ?.toWebView(activity, "", "https://mp.weixin.qq.com/s/jAuo_7ukmOoVDn8bV01aZg")
                            }
                        )

                        // “第三方数据和SDK共享说明”
                        JBSettingItem(
                            modifier = Modifier.height(itemHeight),
                            title = stringResource(id = R.string.setting_third_protocol),
                            onClick = {
                                val activity =
                                    ActivityStack.instance.getCurrentActivity() ?: return@JBSettingItem
                                val title = ResourceUtils.getString(R.string.setting_third_protocol)
                                val url = UrlConstant.instance.thirdPartSdkUrl
                                Axis.getService(ICommonApiService::class.java)
                                    ?.toWebView(activity, title, url)
                            }
                        )
                    }
                    // This Box is a sibling of the Column inside the content Box, so the logout
                    // area overlays the screen at the bottom center. It is inset 60dp on each side
                    // and 48dp from the bottom, independent of how many rows are shown.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .padding(60.dp, 0.dp, 60.dp, 48.dp),
                    ) {
                        // The caller's logoutClick is passed straight through; this screen adds no
                        // handling of its own.
                        LogoutButton(logoutClick)
                    }


                }
            }
        )

        // Read from the highlightFlag state collected at the top of the function, so toggling that
        // flow adds or removes the overlay.
        if (loading.value) {
            // Placed after the Scaffold inside the outer Box, so it draws over the whole screen,
            // including the top bar.
            Loading()
        }
    }
}
