/*
 * Gson-mapped response holding a timeout value and its tip text from timeout_tips.
 */
package com.teltador.melnolia.appbase.repositories.call.pojo

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class WaitFastCallPairResp(
	@SerializedName("timeout") var timeout: Int,
	@SerializedName("timeout_tips") var timeoutTips: String
) : Serializable
