/*
 * Holds the user's coin, point and pending-point balances as a KvoModel. Each balance field's
 * annotation name matches a companion constant, and the update methods write through setValue with
 * that name.
 */
package com.teltador.melnolia.pay.api

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import app.kvo.KvoModel

/**
 * 用户当前钻石和余额的对象信息
 */
data class UserCashData(
    @field:KvoFieldAnnotation(name = KVO_COINS)
    var coins: Float = 0f,
    @field:KvoFieldAnnotation(name = KVO_POINTS)
    var points: Float = 0f,
    @field:KvoFieldAnnotation(name = KVO_PENDING_POINTS)
    var pendingPoints: Float = 0f,
    var extMsg: String? = null,
) : KvoModel() {

    /**
     * Assigns the fields directly, not through setValue. It leaves pendingPoints and extMsg as
     * they are.
     */
    fun clear() {
        coins = 0f
        points = 0f
    }

    fun updateCoins(coins: Float) {
        setValue(KVO_COINS, coins)
    }

    /**
     * extMsg is stored before setValue runs for points.
     */
    fun updatePoints(points: Float, extMsg: String?) {
        this.extMsg = extMsg
        setValue(KVO_POINTS, points)
    }

    fun updatePendingPoints(pendingPoints: Float) {
        setValue(KVO_PENDING_POINTS, pendingPoints)
    }

    companion object {
        const val KVO_COINS = "kvo_coins"
        const val KVO_POINTS = "kvo_points"
        const val KVO_PENDING_POINTS = "kvo_pending_points"
    }
}
