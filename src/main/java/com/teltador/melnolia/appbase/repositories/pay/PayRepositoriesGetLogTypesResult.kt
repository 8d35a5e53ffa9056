/*
 * A top-level helper, not a PayRepositories extension, that sends PayApi getFlowTypes for cashType
 * with no wrapping or logging.
 */
package com.teltador.melnolia.appbase.repositories.pay

import app.api2.PayApi
import com.teltador.melnolia.appbase.network.core.NetCenter

suspend fun getLogTypesResult(cashType: Int) = NetCenter.instance.getService(PayApi::class.java).getFlowTypes(cashType)
