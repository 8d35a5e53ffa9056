/*
 * Makes the raw PayApi call for the points-to-coins goods list, with no wrapping, logging or
 * arguments.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun PayRepositories.getPoints2CoinsGoodsListResult() =
    NetCenter.instance.getService(PayApi::class.java).getPoints2CoinGoodsList()
