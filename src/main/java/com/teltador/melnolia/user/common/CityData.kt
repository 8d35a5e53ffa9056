package com.teltador.melnolia.user.common

import com.google.gson.annotations.SerializedName

/** A city of province.json with its districts. */
data class CityData(
    @SerializedName("name") val name: String = "",
    @SerializedName("area") val districts: List<String> = emptyList(),
)
