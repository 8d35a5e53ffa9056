/*
 * Holds one node of a report category tree, mapped from JSON through Gson's field names and passed
 * between Android components as a Parcelable. writeToParcel writes the scalar fields, then a
 * presence flag and, when the child list exists, its size followed by each child in turn.
 * createFromParcel reads back in exactly that order and rebuilds each child through CREATOR.
 */
package com.teltador.melnolia.appbase.repositories.report.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReportCategoryItemData(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("pid")
    val pid: Int = 0,
    @SerializedName("config_name")
    val name:String = "",
    @SerializedName("report_detail")
    val reportDetail:Int = 0,
    @SerializedName("child")
    val child: MutableList<ReportCategoryItemData>? = null
):Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(pid)
        out.writeString(name)
        out.writeInt(reportDetail)
        // A 0 flag keeps a null list null after reading; an empty list writes 1 then size 0 and
        // comes back empty.
        if (child == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(child.size)
            for (i in 0 until child.size) {
                child[i].writeToParcel(out, flags)
            }
        }
    }

    class ReportCategoryItemCreator : Parcelable.Creator<ReportCategoryItemData> {
        override fun createFromParcel(parcel: Parcel): ReportCategoryItemData {
            val id = parcel.readInt()
            val pid = parcel.readInt()
            val name = parcel.readString()!!
            val reportDetail = parcel.readInt()
            var child: MutableList<ReportCategoryItemData>?
            if (parcel.readInt() == 0) {
                child = null
            } else {
                val size = parcel.readInt()
                child = ArrayList(size)
                for (i in 0 until size) {
                    // Each child, with all its nested children, is read in full before the next
                    // one, matching the depth-first write order.
                    child.add(CREATOR.createFromParcel(parcel))
                }
            }
            return ReportCategoryItemData(id, pid, name, reportDetail, child)
        }

        override fun newArray(size: Int): Array<ReportCategoryItemData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportCategoryItemData> = ReportCategoryItemCreator()
    }
}
