/*
 * Sends the pay-channel request through the PayApi service; getPayChannelList resolves through the
 * app.api2 import, not through this repository.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import app.api2.getPayChannelList
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun PayRepositories.getPayChannelListResult() =
    NetCenter.instance.getService(PayApi::class.java).getPayChannelList()
