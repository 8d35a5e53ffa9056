/*
 * Declares the payment feature's contract: coin purchase and first-recharge dialogs, recharge,
 * points and guard screens, cached user cash data and init and exit hooks. @Keep asks code
 * shrinking to keep the interface. IPayApiService$$Proxy supplies PayApiService as its
 * implementation. The nested DefaultArgs helpers let callers omit trailing arguments. Each helper
 * takes the service, the full argument list, a bit mask and a marker, overwrites every argument
 * whose bit is set with its default, then forwards to the matching interface method. Only a null
 * marker reaches that call; any other marker throws UnsupportedOperationException.
 */
package com.teltador.melnolia.pay.api;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.teltador.framework.core.activity.BaseActivity;

import com.teltador.framework.core.fragment.LazyFragment;

@Keep
public interface IPayApiService {
    LazyFragment getPurchaseFragment();

    /**
     * activity and from are required, imId and cName are nullable strings, and DefaultArgs has a
     * defaulted form of this call.
     */
    void showCoinPurchaseDialog(@NonNull BaseActivity activity, @NonNull String from, String imId, String cName, boolean finishAfterSuccessful);

    void toCoinRechargeActivity(@NonNull Context ctx, @NonNull String fromType, String imId, String cName);

    void updateUserCashData();

    /**
     * DefaultArgs.getUserCashData$default passes refresh as false when bit 1 of its mask is set.
     */
    UserCashData getUserCashData(boolean refresh);

    void updateUserCoins(float coins);

    void init();

    void onExit();

    /**
     * Unlike showCoinPurchaseDialog, this method requires rechargeConfigType, and DefaultArgs has
     * no helper for it.
     */
    void showFirstRechargeDialog(@NonNull BaseActivity activity, @NonNull String fromType, String imId, String cName, @NonNull String rechargeConfigType);

    void toPointsLogActivity(int historyType, long uid);

    void toIntimacyPrivilege(long targetUid, @NonNull String avatarUrl);

    void toPointsExchangeActivity(@NonNull Context context);

    void toGuardUser(long targetUid);

    /**
     * Calls with default arguments: each set bit in the mask replaces that argument with its default.
     */
    final class DefaultArgs {
        /**
         * Mask bits follow parameter position after the receiver: 4 is imId, 8 is cName and 16 is
         * finishAfterSuccessful. A mask of 24 passes cName as null and finishAfterSuccessful as
         * true. The activity and from are never defaulted.
         */
        public static void showCoinPurchaseDialog$default(IPayApiService iPayApiService, BaseActivity baseActivity, String from, String imId, String cName, boolean finishAfterSuccessful, int defaultsMask, Object marker) {
            // Only a null marker is accepted; any other value skips the defaulting and goes
            // straight to the throw.
            if (marker == null) {
                if ((defaultsMask & 4) != 0) {
                    imId = null;
                }
                if ((defaultsMask & 8) != 0) {
                    cName = null;
                }
                if ((defaultsMask & 16) != 0) {
                    finishAfterSuccessful = true;
                }
                // The return right after forwarding keeps a successful call from reaching the
                // throw.
                iPayApiService.showCoinPurchaseDialog(baseActivity, from, imId, cName, finishAfterSuccessful);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showCoinPurchaseDialog");
        }

        /**
         * Bit 4 clears imId and bit 8 clears cName, so mask 12 clears both. context and fromType
         * have no default.
         */
        public static void toCoinRechargeActivity$default(IPayApiService iPayApiService, Context context, String fromType, String imId, String cName, int defaultsMask, Object marker) {
            if (marker == null) {
                if ((defaultsMask & 4) != 0) {
                    imId = null;
                }
                if ((defaultsMask & 8) != 0) {
                    cName = null;
                }
                iPayApiService.toCoinRechargeActivity(context, fromType, imId, cName);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toCoinRechargeActivity");
        }

        /**
         * Bit 1 is the only mask bit read here: mask 1 turns a refresh of true into false, and any
         * other bit leaves refresh as passed.
         */
        public static UserCashData getUserCashData$default(IPayApiService iPayApiService, boolean refresh, int defaultsMask, Object marker) {
            if (marker == null) {
                if ((defaultsMask & 1) != 0) {
                    refresh = false;
                }
                return iPayApiService.getUserCashData(refresh);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserCashData");
        }

        /**
         * Bit 1 sets historyType to -1 and bit 2 sets uid to 0. Mask 3 applies both.
         */
        public static void toPointsLogActivity$default(IPayApiService iPayApiService, int historyType, long uid, int defaultsMask, Object marker) {
            if (marker == null) {
                if ((defaultsMask & 1) != 0) {
                    // With both bits set, a call with historyType 5 and uid 42 forwards as
                    // toPointsLogActivity(-1, 0).
                    historyType = -1;
                }
                if ((defaultsMask & 2) != 0) {
                    uid = 0;
                }
                iPayApiService.toPointsLogActivity(historyType, uid);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toPointsLogActivity");
        }
    }
}
