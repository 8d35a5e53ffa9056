/*
 * Acts as the pay module's service entry point: it reports and refreshes the user's cash data
 * through a PayModel it owns, opens the coin and first-recharge dialogs, starts pay-related
 * screens, and keeps the coin balance in step with IM custom notifications. init registers the
 * notification observer, and onExit unregisters it and then clears the cached cash data, so init
 * has to run before notifications can update coins. Dialogs receive their inputs as fragment
 * arguments in a Bundle, and activities receive the same keys as Intent extras.
 */
package com.teltador.melnolia.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.Keep

import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.activity.BaseActivity
import com.teltador.melnolia.appbase.biz.im.custom.ImCustomNotification
import com.teltador.melnolia.pay.api.IPayApiService
import com.teltador.melnolia.pay.api.UserCashData
import com.teltador.melnolia.pay.coinpurchasedialog.CoinRechargeDialogFragment
import com.teltador.melnolia.pay.coinspurchase.CoinPurchaseBaseFragment
import com.teltador.melnolia.pay.coinspurchase.CoinRechargeActivity
import com.teltador.melnolia.pay.firstcharge.FirstRechargeFragment
import com.teltador.melnolia.pay.pointsexchange.PointsExchangeActivity
import com.teltador.melnolia.pay.pointshistory.PointsHistoryActivity
import com.teltador.melnolia.pay.privilege.IntimacyPrivilegeActivity

import app.activity.ActivityStack
import app.router2.AppRouter
import com.teltador.melnolia.pay.coinspurchase.CoinPurchaseBaseFragment as PurchaseFragment
import app.im.ImClient
import app.im.ImCustomNotificationObserver

@Keep
internal class PayApiService : IPayApiService {

    companion object {

        const val TAG = "PayApiService"
    }

    private val mPayModel = PayModel()

    /**
     * A refresh request is only forwarded to the model before the cached value is read, so the
     * value returned may be null when the model holds no data yet.
     */
    override fun getUserCashData(refresh: Boolean): UserCashData? {
        if (refresh) {
            mPayModel.updateUserCashData()
        }
        return mPayModel.userCashData
    }

    /**
     * One observer instance is kept in a field because init adds it and onExit removes it, and
     * removal needs the same instance. Notifications whose content does not parse are logged and then
     * ignored.
     */
    private val mNimCustomNotification = object : ImCustomNotificationObserver {
        override fun onNotificationReceive(ntf: ImCustomNotification) {
            FMLog.instance.debug(TAG, "onImNotificationReceive ntf=" + ntf);
            // A null parsed content skips the update. Otherwise the coins value goes through
            // updateUserCoins, the same path external callers use, so logging and the model update
            // are shared.
            ntf.getParsedContent()?.run {
                updateUserCoins(this.coins)
            }
        }
    }

    /**
     * The observer removed here must be the same instance init added, which is why it lives in a
     * field rather than being created per call.
     */
    override fun onExit() {
        // 2: custom notification event
        ImClient.removeObserver(
            2,
            mNimCustomNotification
        )

        mPayModel.clearUserCashData()
    }

    override fun showCoinPurchaseDialog(
        activity: BaseActivity,
        from: String,
        imId: String?,
        cName: String?,
        finishAfterSuccessful: Boolean
    ) {
        FMLog.instance.debug(
            TAG,
            "showCoinPurchaseDialog from=" + from + ", imId=" + imId + ", cname=" + cName
        );
        // The keys "from", "target_imid" and "cname" match those used by showFirstRechargeDialog
        // and, as extras, by toCoinRechargeActivity. The tag passed to show lets the fragment
        // manager find the dialog later.
        val bundle = Bundle();
        bundle.putString("from", from)
        bundle.putString("target_imid", imId)
        bundle.putString("cname", cName)
        bundle.putBoolean("finish_after_successful", finishAfterSuccessful)
        val fragment = CoinRechargeDialogFragment()
        fragment.arguments = bundle
        fragment.show(activity.supportFragmentManager, "CoinRechargeDialogFragment")
    }

    /**
     * Builds the same argument Bundle as showCoinPurchaseDialog, except that it adds recharge_type
     * instead of the finish_after_successful flag.
     */
    override fun showFirstRechargeDialog(
        activity: BaseActivity,
        from: String,
        imId: String?,
        cName: String?,
        rechargeType: String,
    ) {
        FMLog.instance.debug(
            TAG,
            "showFirstRechargeDialog from=" + from + ", imId=" + imId + ", cname=" + cName
        )
        val bundle = Bundle()
        bundle.putString("from", from)
        bundle.putString("target_imid", imId)
        bundle.putString("cname", cName)
        bundle.putString("recharge_type",rechargeType)
        val fragment = FirstRechargeFragment()
        fragment.arguments = bundle
        fragment.show(activity.supportFragmentManager, "FirstRechargeFragment")
    }

    override fun toCoinRechargeActivity(context: Context, from: String, imId: String?, cName: String?) {
        val intent = Intent(context, CoinRechargeActivity::class.java)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application context. Without it, startActivity throws.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intent.putExtra("from", from)
        intent.putExtra("target_imid", imId)
        intent.putExtra("cname", cName)
        context.startActivity(intent)
    }

    override fun toGuardUser(uid: Long) {
        // The uid is placed in the query string, so uid 42 routes "/wallet/guardUser?uid=42".
        val path = "/wallet/guardUser?uid=$uid";
        AppRouter.routeUrl(path);
    }

    override fun toIntimacyPrivilege(uid: Long, avatarUrl: String) {
        // If no activity is currently on the stack, the call does nothing.
        ActivityStack.instance.currentActivity?.run {
            IntimacyPrivilegeActivity.start(this, uid, avatarUrl)
        }
    }

    override fun toPointsExchangeActivity(ctx: Context) {
        val intent = Intent(ctx,PointsExchangeActivity::class.java)
        // The flag is set for the same reason as in toCoinRechargeActivity: a non-Activity context
        // needs a new task to start an activity.
        if (ctx !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        ctx.startActivity(intent)
    }

    override fun toPointsLogActivity(historyType: Int, userId: Long) {
        PointsHistoryActivity.open(historyType, userId)
    }

    override fun updateUserCashData() {
        mPayModel.updateUserCashData()
    }

    override fun updateUserCoins(coins: Float) {
        FMLog.instance.debug(TAG, "updateUserCoins coins=" + coins)
        mPayModel.updateCoins(coins)
    }

    override fun init() {
        // 2: custom notification event
        ImClient.addObserver(
            2,
            mNimCustomNotification
        )
    }

    /**
     * Each call returns a new fragment instance, so callers own what they receive.
     */
    override fun getPurchaseFragment(): PurchaseFragment {
        return CoinPurchaseBaseFragment()
    }
}
