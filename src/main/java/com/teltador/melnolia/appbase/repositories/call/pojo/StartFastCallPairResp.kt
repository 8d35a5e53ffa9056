/*
 * Gson-mapped response carrying the JSON fields max and wait_timeout as non-null integers.
 */
package com.teltador.melnolia.appbase.repositories.call.pojo

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class StartFastCallPairResp(
	@SerializedName("max") val max: Int,
	@SerializedName("wait_timeout") val waitTimeout: Int
) : Serializable
