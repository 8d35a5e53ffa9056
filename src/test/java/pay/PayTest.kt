/*
 * Robolectric tests that walk the pay module's recharge, first-recharge, points exchange,
 * withdraw, guard, VIP and entry-point flows as logged-in stub users. Each test follows the same
 * path: log in, launch a screen through Screen or build a view model directly, poll with waitFor
 * until the asynchronous LiveData or server state settles, then assert. Results are checked on
 * both sides: in view-model LiveData and rendered texts, and in StubServer.state, whose orders,
 * wallets and flows the tests also edit directly. Screen.step drives clicks, typing and back
 * presses by view id or visible text. The toast, coins, points and composeTexts helpers read
 * toasts, server-side balances and Compose semantics text.
 */
package pay

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.account2.AccountModel
import app.common.GsonUtil
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayUnifiedRespV2
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayUnifiedRespV2Data
import com.teltador.melnolia.appbase.repositories.pay.pojo.PayUnifiedRespV2Ext
import com.teltador.melnolia.pay.api.IPayApiService
import com.teltador.framework.core.activity.BaseActivity
import com.teltador.melnolia.pay.coinhistory.CoinHistoryVM
import com.teltador.melnolia.pay.coinhistory.CoinHistoryActivity
import com.teltador.melnolia.pay.coinpurchasedialog.CoinRechargeDialogFragment
import com.teltador.melnolia.pay.privilege.IntimacyPrivilegeActivity
import com.teltador.melnolia.pay.coinspurchase.CoinRechargeActivity
import com.teltador.melnolia.pay.coinspurchase.CoinRechargeFragment
import com.teltador.melnolia.pay.firstcharge.FirstRechargeActivity
import com.teltador.melnolia.pay.firstcharge.FirstRechargeFragment
import com.teltador.melnolia.pay.firstcharge.FirstRechargeViewModel
import com.teltador.melnolia.pay.guarduser.GuardUserVM
import com.teltador.melnolia.pay.guarduser.GuardUserActivity
import com.teltador.melnolia.pay.pointshistory.PointsHistoryActivity
import com.teltador.melnolia.MainActivity
import com.netease.nimlib.sdk.stub.ImStubServer
import com.teltador.melnolia.pay.guardlist.GuardListVM
import com.teltador.melnolia.pay.pointsexchange.Points2CoinsVM
import com.teltador.melnolia.pay.pointsexchange.PointsExchangeActivity
import com.teltador.melnolia.pay.pointsexchange.PointsWithdrawVM
import com.teltador.melnolia.pay.pointshistory.PointsHistoryVM
import com.teltador.melnolia.pay.privilege.IntimacyPrivilegeVM
import net.zalrelor.base.api.pay.ERechargeConfigType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import server.pay
import server.payOrder
import start.logIn
import start.Screen
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/** The wallet's jobs through the pay module's screens and view models against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PayTest {
    /**
     * The server is started before each test and shut down after it, so no test runs against a
     * server left stopped by another.
     */
    @Before fun setUp() { Screen.startServer() }
    @After fun tearDown() = StubServer.shutdown()

    /**
     * Polls cond for at most 8000 ms. Callers ignore the result and restate the condition in a
     * following assertion, so a timeout shows up as an assertion failure.
     */
    private fun waitFor(cond: () -> Boolean) = start.waitFor(8000, cond)

    /**
     * A plain toast yields its text directly. A toast with a custom view has no such text, so the
     * TextView whose id name is toast_text_tv is looked up inside it by resource name. The result
     * is null when neither is found.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { v ->
        v.findViewById<TextView>(v.resources.getIdentifier("toast_text_tv", "id", v.context.packageName))?.text?.toString()
    }

    /**
     * Reads the balance from the server's wallet for uid, not from the app. The !! makes an
     * unknown uid fail the test at once.
     */
    private fun coins(uid: Long) = StubServer.state.users[uid]!!.wallet["coin"].asLong
    private fun points(uid: Long) = StubServer.state.users[uid]!!.wallet["points"].asLong

    @Test
    fun rechargeOrderStaysUnpaidUntilPaidThenBalanceGrows() {
        // The flow under test: an order is created unpaid, the balance stays put until the order
        // is paid, and only then does the app's cash data grow.
        logIn(10003)
        val screen = Screen().launch(CoinRechargeActivity::class.java.name)
        // single() also asserts that the activity hosts exactly one CoinRechargeFragment.
        val fragment = (screen.activity as CoinRechargeActivity).supportFragmentManager.fragments.filterIsInstance<CoinRechargeFragment>().single()
        val vm = fragment.mViewModel
        // Goods and channels load separately, and both must be present before either is read
        // below.
        waitFor { vm.rechargeConfigLiveData.value != null && vm.payChannelListLiveData.value != null }
        val goods = (vm.rechargeConfigLiveData.value as ApiResult.ApiSuccess).data.info
        val channels = (vm.payChannelListLiveData.value as ApiResult.ApiSuccess).data.data!!.list
        assertEquals(listOf("coin60", "coin300"), goods.map { it.goods_id })
        // channelType 1 is the channel the message names. Its call must return false, and the
        // later single() on the orders shows that it created no server order.
        assertFalse("WeChat is not installed", vm.payUnifiedOrder(goods[1], channels.first { it.channelType == 1 }))
        val before = coins(10003)
        // Picks the 330-coin item and opens its extras, whose dialog must list a bonus of 30.
        screen.step("click:330").step("click:layoutExt")
        assertTrue(screen.texts(screen.dialog!!.window!!.decorView).containsAll(listOf("Bonus", "Coins", "30")))
        // Closes the bonus dialog, picks Alipay, ticks the agreement and confirms. The terms
        // dialog must appear before the order is placed.
        screen.step("click:ivButtonOk").step("click:Alipay").step("click:cbAgreement").step("click:tvButtonConfirm")
        assertTrue(screen.texts(screen.dialog!!.window!!.decorView).contains("Purchase terms"))
        screen.step("click:Agree")
        waitFor { vm.payResultLiveData.value != null }
        // Only requires a non-zero result code once the pay attempt has reported back.
        assertNotEquals(0, vm.payResultLiveData.value!!.result)
        val order = StubServer.state.pay.orders.values.single()
        assertFalse(order.paid)
        // The order exists but is unpaid, so the server balance must not have moved yet.
        assertEquals(before, coins(10003))
        // Paying succeeds the first time and reports false on a second try for the same tradeNo,
        // so an order cannot be paid twice.
        assertTrue(StubServer.state.payOrder(order.tradeNo))
        assertFalse(StubServer.state.payOrder(order.tradeNo))
        (screen.activity as CoinRechargeActivity).startOrderQuery(PayUnifiedRespV2(PayUnifiedRespV2Data(tradeNo = order.tradeNo), PayUnifiedRespV2Ext("Recharge done")))
        waitFor { screen.dialog != null }
        assertTrue(screen.texts(screen.dialog!!.window!!.decorView).contains("Recharge done"))
        // getUserCashData(true) returns an object whose coins field is filled in later, so it is
        // polled. For example, a balance of 1000 must become 1330f.
        val cash = Axis.getService(IPayApiService::class.java).getUserCashData(true)!!
        waitFor { cash.coins == (before + 330).toFloat() }
        assertEquals((before + 330).toFloat(), cash.coins)
    }

    @Test
    fun balanceIsTheNewUsersWhileTheLastUsersRefreshIsOnTheWay() {
        // Starts a cash refresh for 10001 and runs the main looper once, then switches to 10003
        // before that refresh can settle.
        logIn(10001)
        val pay = Axis.getService(IPayApiService::class.java)
        pay.updateUserCashData()
        shadowOf(Looper.getMainLooper()).idle()
        logIn(10003)
        // The cash data must end up matching 10003's wallet, not the earlier user's reply.
        val cash = pay.getUserCashData(true)!!
        waitFor { cash.coins == coins(10003).toFloat() }
        assertEquals(coins(10003).toFloat(), cash.coins)
    }

    @Test
    fun firstRechargePageShowsTheOfferUntilARechargeIsPaid() {
        // The offer dialog shows first. A paid order is then placed straight into server state for
        // 10002, so a reopened page must close itself with a toast.
        logIn(10002)
        val screen = Screen().launch(FirstRechargeActivity::class.java.name)
        val fragment = (screen.activity as FirstRechargeActivity).supportFragmentManager.findFragmentByTag("FirstRechargeFragment") as FirstRechargeFragment
        val vm = ViewModelProvider(fragment)[FirstRechargeViewModel::class.java]
        waitFor { vm.goods.value.isNotEmpty() && vm.selectedChannel.value != null }
        assertTrue(fragment.dialog!!.isShowing)
        // Of the Order arguments, the first is the tradeNo later passed to payOrder.
        StubServer.state.pay.orders["T-first"] = server.Order("T-first", 10002, "coin60", 2, 600, 60)
        StubServer.state.payOrder("T-first")
        // Leaves the first page, then launches it again so it reloads after the payment.
        screen.step("back").launch(FirstRechargeActivity::class.java.name)
        // The page is expected to finish on its own, so the wait is for the foreground activity to
        // stop being it.
        waitFor { screen.settle(100).activity !is FirstRechargeActivity }
        assertEquals("First top-up offer already used", toast())
    }

    @Test
    fun pointsBecomeCoinsAndHistoriesFilterByType() {
        // A points-to-coins exchange moves both balances by the goods' amounts. Both history view
        // models then list it, filtered by type.
        logIn(10001)
        val vm = Points2CoinsVM()
        vm.loadPointsList()
        waitFor { vm.pointsListData.value != null }
        val goods = (vm.pointsListData.value as ApiResult.ApiSuccess).data.data!!.first()
        val (c, p) = coins(10001) to points(10001)
        vm.withdraw(goods)
        waitFor { vm.exchangeResult.value != null }
        assertTrue(vm.exchangeResult.value!!.isSuccess())
        // Points fall by pointPrice and coins rise by the goods' coins, as read back from the
        // server wallet.
        assertEquals(p - goods.pointPrice, points(10001))
        assertEquals(c + goods.coins, coins(10001))
        // A paid recharge order is added so the coin history holds two entries. The later recharge
        // is expected first.
        StubServer.state.pay.orders["T-h"] = server.Order("T-h", 10001, "coin60", 2, 600, 60)
        StubServer.state.payOrder("T-h")
        val coinLog = CoinHistoryVM()
        coinLog.loadFirstPage(false)
        waitFor { coinLog.items.size == 2 }
        assertEquals(listOf("Recharge", "Points exchange"), coinLog.items.map { it.title })
        val screen = Screen().launch(CoinHistoryActivity::class.java.name)
        waitFor { "Recharge" in screen.settle(50).texts(screen.activity!!.window.decorView) }
        assertTrue("Recharge" in screen.texts(screen.activity!!.window.decorView))
        // Coin type 2 leaves only the exchange entry, whose units equal the coins gained.
        coinLog.coinTypeFilter.value = 2
        coinLog.loadFirstPage(false)
        waitFor { coinLog.items.size == 1 }
        assertEquals(goods.coins.toFloat(), coinLog.items.single().units)
        val pointsLog = PointsHistoryVM()
        pointsLog.loadFirstPage(false)
        waitFor { pointsLog.items.isNotEmpty() }
        // In the points history the exchange shows as a negative amount, the points spent.
        assertEquals(-goods.pointPrice.toFloat(), pointsLog.items.first().units)
        // The view model is built while 10001 is logged in, but the withdraw runs after logging in
        // as 10003. It must come back as an error.
        val poor = Points2CoinsVM()
        logIn(10003)
        poor.withdraw(goods)
        waitFor { poor.exchangeResult.value != null }
        assertTrue(poor.exchangeResult.value!!.isError())
    }

    @Test
    fun pointsHistoryShowsItsContentOnceTheFirstRowsArrive() {
        // One seeded points flow is enough. Once it arrives, the page state must switch to
        // Content.
        logIn(10001)
        StubServer.state.pay.pointFlows[10001] = mutableListOf(server.Flow(2, -100, "Exchange for coins", 1))
        val vm = PointsHistoryVM()
        vm.loadFirstPage(false)
        waitFor { vm.items.isNotEmpty() }
        assertEquals(com.teltador.framework.core.compose.UiState.Content, vm.pageState.value)
    }

    @Test
    fun withdrawLeadsToNameVerificationByIdNumberThenFailsWithNoBoundAlipayAccount() {
        // Points are read first so the test can show that the failed withdraw leaves them
        // unchanged.
        logIn(10001)
        val before = points(10001)
        val screen = Screen().launch(PointsExchangeActivity::class.java.name).step("click:Cash out").settle(500)
        // Picks the 1000 option, confirms and agrees to the terms. Because the user is not
        // name-verified, a prompt appears instead of a withdraw.
        screen.step("click:1000").step("click:tvButtonConfirm").step("click:Agree").settle(500)
        assertTrue(screen.texts(screen.dialog!!.window!!.decorView).contains("Verify your name first"))
        // Goes to verification, picks ID-number verification, fills in name and ID, and submits.
        screen.step("click:Go").step("click:vIdAuth").step("type:etName=Lily Chen").step("type:etIdNo=110105199003071239").step("click:btnNext")
        // Verification counts as done only when the server marks idAuth as 1 for the user.
        waitFor { StubServer.state.users[10001]!!.info["idAuth"]?.asInt == 1 }
        // Returns to the withdraw page and repeats the same choice. This time it must fail with a
        // toast and no change in points.
        screen.settle(300).step("back").step("click:1000").step("click:tvButtonConfirm").step("click:Agree")
        waitFor { toast() == "Withdraw failed" }
        assertEquals("Withdraw failed", toast())
        assertEquals(before, points(10001))
        screen.activity?.finish()
    }

    @Test
    fun rechargePageHidesTheNoChannelNoticeOnceChannelsArrive() {
        // Checks the "no channel" notice after an empty update followed by a real one, so a notice
        // shown for an empty list must be hidden again.
        logIn(10003)
        val screen = Screen().launch(CoinRechargeActivity::class.java.name)
        val fragment = (screen.activity as CoinRechargeActivity).supportFragmentManager.fragments.filterIsInstance<CoinRechargeFragment>().single()
        waitFor { fragment.mViewModel.payChannelListLiveData.value != null }
        val channels = (fragment.mViewModel.payChannelListLiveData.value as ApiResult.ApiSuccess).data.data!!.list
        val layout = screen.find("layoutPayChannelList") as com.teltador.melnolia.pay.coinspurchase.widget.PayChannelLayout
        layout.setPayChannelList(emptyList())
        layout.setPayChannelList(channels)
        // tvNoPayChannel is looked up by resource name in the layout's own package.
        assertEquals(android.view.View.GONE, layout.findViewById<android.view.View>(layout.resources.getIdentifier("tvNoPayChannel", "id", layout.context.packageName)).visibility)
        screen.activity?.finish()
    }

    @Test
    fun withdrawPageFindsThatTheUserHasSignedNoContract() {
        // The contract result is read only after the withdraw config arrives, so it must already
        // be set by then.
        logIn(10001)
        val vm = PointsWithdrawVM()
        vm.getWithdrawConfigs()
        waitFor { vm.withdrawConfigLiveData.value != null }
        assertEquals("", (vm.userSignContractLiveData.value as ApiResult.ApiSuccess).data.url)
    }

    @Test
    fun guardIsBoughtOnlyWhenItsOrderIsPaid() {
        // A guard is bought through an order, and the guard list must stay empty until that order
        // is paid.
        logIn(10001)
        val vm = GuardUserVM()
        vm.toUid = 10002
        vm.getGuardAngelPackage(10002)
        waitFor { vm.anglePackage != null && vm.channelList != null }
        // Picks the package's first goods and the channel of type 2 as the selections guardUser
        // reads.
        vm.goodsId.value = vm.anglePackage!!.list[0].goods_id
        vm.channelInfoState.value = vm.channelList!!.list.first { it.channelType == 2 }
        // A VipActivity is brought to the foreground before guardUser runs, and it is finished at
        // the end.
        val screen = Screen().launch(com.teltador.melnolia.pay.vip.VipActivity::class.java.name)
        vm.guardUser(10002)
        waitFor { vm.payResultLive.value != null }
        assertNotEquals(0, vm.payResultLive.value!!.result)
        val list = GuardListVM()
        list.getGuardList(true)
        waitFor { list.guardList != null }
        // The order is unpaid, so no guard is listed yet.
        assertTrue(list.guardList!!.list.isEmpty())
        val order = StubServer.state.pay.orders.values.single()
        assertTrue(StubServer.state.payOrder(order.tradeNo))
        // guardList is cleared so the wait below can only end on the fresh reply, not the earlier
        // empty one.
        list.guardList = null
        list.getGuardList(true)
        waitFor { list.guardList != null }
        assertEquals(listOf(10002L), list.guardList!!.list.map { it.user!!.uid })
        // From 10002's side, the privileges toward 10001 must now hold three entries.
        logIn(10002)
        val privilege = IntimacyPrivilegeVM()
        privilege.getIntimacyPrivilege(10001)
        waitFor { privilege.privilege != null }
        assertEquals(3, privilege.privilege!!.list.size)
        screen.activity?.finish()
    }

    @Test
    fun vipPageShowsItsOffersAndThatVipIsNotOpened() {
        logIn(10001)
        // The texts live in Compose, so they are gathered through semantics rather than the view
        // tree.
        val screen = Screen().launch(com.teltador.melnolia.pay.vip.VipActivity::class.java.name).settle(500)
        val texts = composeTexts(screen.activity!!.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("未开通", "开通7天", "支付方式")))
        screen.step("back")
        // One back press finishes the VIP page and leaves no activity in front.
        assertTrue(screen.activity == null)
    }

    @Test
    fun payEntryPointsOpenTheRechargeSheetAndThePrivilegeScreen() {
        // Each service entry point is called directly, and the screen it should open is checked.
        logIn(10001)
        val screen = Screen().launch(PointsExchangeActivity::class.java.name)
        val pay = Axis.getService(IPayApiService::class.java)
        pay.showCoinPurchaseDialog(screen.activity as BaseActivity, "test", null, null, true)
        // The sheet is ready once its dialog shows the 330 item.
        waitFor { screen.settle(100).dialog?.let { screen.texts(it.window!!.decorView).contains("330") } == true }
        assertTrue((screen.activity as BaseActivity).supportFragmentManager.findFragmentByTag("CoinRechargeDialogFragment") is CoinRechargeDialogFragment)
        assertTrue(screen.texts(screen.dialog!!.window!!.decorView).contains("Includes 30 bonus"))
        // Collects ImageViews depth-first through every ViewGroup. Other views contribute nothing.
        fun images(v: android.view.View): List<android.widget.ImageView> = (v as? android.widget.ImageView)?.let { listOf(it) }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { images(g.getChildAt(it)) } }.orEmpty()
        screen.step("click:330")
        // The extras icon loads asynchronously, so the wait is for any of its images to get a
        // drawable.
        waitFor { screen.settle(50).find("layoutExtIcon")?.let { images(it).any { i -> i.drawable != null } } == true }
        assertTrue(images(screen.find("layoutExtIcon")!!).any { it.drawable != null })
        screen.step("back")
        pay.toIntimacyPrivilege(10002, "")
        waitFor { screen.settle(50).activity is IntimacyPrivilegeActivity }
        assertTrue(screen.activity is IntimacyPrivilegeActivity)
        pay.toGuardUser(10002)
        waitFor { (screen.settle(50).activity as? GuardUserActivity)?.viewModel?.guardTipsState?.value != null }
        assertEquals(10002L, (screen.activity as GuardUserActivity).uid)
        pay.toPointsLogActivity(2, 0)
        waitFor { screen.settle(50).activity is PointsHistoryActivity }
        assertEquals(2, (screen.activity as PointsHistoryActivity).historyType)
        // Finishes up to four stacked activities, settling after each. The sequence stops early
        // once no activity is left.
        generateSequence { screen.activity }.take(4).forEach { it.finish(); screen.settle(50) }
    }

    @Test
    fun meTabCoinsOpenTheRechargePage() {
        // Pending main-looper work is run, and the IM stub and IM login info are reset before
        // logging in, so MainActivity starts from a cleared IM state.
        shadowOf(Looper.getMainLooper()).idle()
        ImStubServer.reset()
        AccountModel.updateImLoginInfo(null)
        logIn(10001)
        val screen = Screen().launch(MainActivity::class.java.name).step("click:Me").settle(500).step("click:Coins")
        assertTrue(screen.activity is CoinRechargeActivity)
        // Finishes the recharge page and MainActivity beneath it, stopping early when none
        // remains.
        generateSequence { screen.activity }.take(2).forEach { it.finish(); screen.settle(50) }
    }

    /**
     * At a Compose root it takes the Text semantics of every node, with merging enabled. It
     * recurses through other ViewGroups and returns nothing for plain views, so ordinary TextView
     * text is not included.
     */
    private fun composeTexts(view: android.view.View): List<String> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true).flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
