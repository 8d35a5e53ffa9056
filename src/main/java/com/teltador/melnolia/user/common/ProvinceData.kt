/*
 * Represents a Gson-mapped province with its list of cities. A picker shows it by name, and
 * equality compares both fields by value.
 */
package com.teltador.melnolia.user.common

import picker.PickerItem
import com.google.gson.annotations.SerializedName

class ProvinceData : PickerItem {
    /**
     * When the key is absent from the JSON, the empty-string default stays.
     */
    @SerializedName("name")
    val name = ""

    @SerializedName("city")
    val cityList = listOf<CityData>()

    override fun getPickerText(): String {
        return name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProvinceData) return false
        if (name != other.name) return false
        if (cityList != other.cityList) return false
        return true
    }

    /**
     * Combines the same two fields as equals, so provinces that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + cityList.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProvinceData(province=$name, cityList=$cityList)"
    }
}
