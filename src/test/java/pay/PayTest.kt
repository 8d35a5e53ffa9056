package pay

import app.account.Account
import app.account.AccountManager
import app.config4.AppEnvironment
import app.net.http.NetworkInterceptor
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.pay.PayRepositories
import com.teltador.network.HttpMaster
import kotlinx.coroutines.runBlocking
import network.http.HttpConfigure
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StubServer
import server.payOrder

@RunWith(RobolectricTestRunner::class)
class PayTest {
    private val repo = PayRepositories()

    @Before fun setUp() {
        val url = serverUrl ?: StubServer.start().also { serverUrl = it }
        AppEnvironment.init(RuntimeEnvironment.getApplication())
        HttpMaster.INSTANCE.init(RuntimeEnvironment.getApplication(), NetworkInterceptor(), HttpConfigure(url = url, networkListener = {}))
        login(10003)
    }

    @After fun tearDown() {
        AccountManager.account = null
    }

    companion object {
        private var serverUrl: String? = null
    }

    private fun login(uid: Long) { AccountManager.account = Account(uid, "token-$uid", null, null) }

    private fun coins(uid: Long): Float = runBlocking { (repo.getUserCash(uid) as ApiResult.ApiSuccess).data.data!!.diamonds }

    @Test fun rechargeOrderStaysUnpaidUntilPaidThenBalanceGrows() = runBlocking {
        val goods = (repo.getRechargeGoodsList(1) as ApiResult.ApiSuccess).data.info
        assertEquals(listOf("coin60", "coin300"), goods.map { it.goods_id })
        val channels = (repo.getPayChannelList() as ApiResult.ApiSuccess).data.data!!.list
        assertEquals(2, channels.size)
        val before = coins(10003)
        val order = (repo.payUnifiedOrderGo(10003, channels[1].channelId, goods[1].goods_id, 0, "test", "", "") as ApiResult.ApiSuccess).data
        val tradeNo = order.params!!.ali!!.data_!!.trade_no
        val unpaid = (repo.queryOrderStatus(channels[1].channelId.toLong(), tradeNo) as ApiResult.ApiSuccess).data
        assertEquals(0, unpaid.status)
        assertEquals(before, coins(10003))
        assertTrue(StubServer.state.payOrder(tradeNo))
        assertEquals(1, (repo.queryOrderStatus(channels[1].channelId.toLong(), tradeNo) as ApiResult.ApiSuccess).data.status)
        assertEquals(before + 330f, coins(10003))
    }

    @Test fun pointsBecomeCoinsOnlyWithEnoughPoints() = runBlocking {
        login(10001)
        val goods = (repo.getPoints2CoinsGoodsList() as ApiResult.ApiSuccess).data.data!!
        val before = (repo.getUserCash(10001) as ApiResult.ApiSuccess).data.data!!
        assertTrue(repo.exchangePoints2Coins(10001, goods[0].id) is ApiResult.ApiSuccess)
        val after = (repo.getUserCash(10001) as ApiResult.ApiSuccess).data.data!!
        assertEquals(before.points - goods[0].pointPrice, after.points)
        assertEquals(before.diamonds + goods[0].coins, after.diamonds)
        login(10003)
        assertTrue(repo.exchangePoints2Coins(10003, goods[0].id) is ApiResult.ApiError)
    }

    @Test fun withdrawWithoutBoundAccountIsRefused() = runBlocking {
        login(10001)
        val item = (repo.getPointsWithdrawConfigs() as ApiResult.ApiSuccess).data.items[0]
        assertEquals("", (repo.getAliUid(10001) as ApiResult.ApiSuccess).data.data!!.aliUid)
        val rsp = (repo.userWithdraw(item.goods!!.goods_id, "alipay", 2L) as ApiResult.ApiSuccess).data
        assertEquals(10004L, rsp.result!!.errcode)
    }
}
