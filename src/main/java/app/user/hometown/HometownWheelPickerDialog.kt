/*
 * Shows a two-column wheel dialog for choosing a province and a city, and reports the confirmed
 * pair through listener. show loads the lists from the weak cache or from province.json and works
 * out the starting wheel positions from the given names. It then builds a new picker whose
 * callback sets selectedProvince and selectedCity and notifies the listener. The layout's OK
 * button calls onConfirmClick, which requests the picker's data and closes it.
 */
package app.user.hometown

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.common.GsonUtil
import asset.AssetHelper
import pickerbuilder.PickerBuilder
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.common.ProvinceData
import app.display.dp
import picker.PickerView
import pickerlistener.OnPickerSelectListener
import java.lang.ref.WeakReference

class HometownWheelPickerDialog {

    interface OnHometownSelectedListener {
        fun onSelected(province: String, city: String)
    }

    /**
     * A new picker replaces this one on every show, so dismiss and onConfirmClick act on the
     * latest one.
     */
    private var picker: PickerView<String>? = null
    var listener: OnHometownSelectedListener? = null

    /**
     * These are held weakly so the parsed lists can be freed when nothing else refers to them.
     * cities runs parallel to provinces, with one inner list per province.
     */
    private var provinceCache: WeakReference<MutableList<String>>? = null
    private var cityCache: WeakReference<MutableList<MutableList<String>>>? = null

    private var selectedProvince: String? = null
    private var selectedCity: String? = null


    fun show(context: Context, province: String?, city: String?) {
        val provinces = mutableListOf<String>()
        val cities = mutableListOf<MutableList<String>>()

        val provinceList = provinceCache?.get()
        val cityList = cityCache?.get()
        // On a cache hit, the lists are copied into new ones, so this call's picker and callback
        // work on their own lists.
        if (provinceList != null && cityList != null) {
            provinces.addAll(provinceList)
            cities.addAll(cityList)
        } else {
            val json = AssetHelper.read(context = context, path = "province.json")
            val list = GsonUtil.fromJsonList<ProvinceData>(
                json,
                ProvinceData::class.java
            )
            list.forEach {
                provinces += it.name
                val cityList = mutableListOf<String>()
                // A province with exactly one city entry shows that entry's districts in the
                // second column instead of the city name.
                if (it.cityList.size == 1) {
                    it.cityList[0].districts.forEach { district ->
                        cityList.add(district)
                    }
                } else {
                    it.cityList.forEach { city ->
                        cityList.add(city.name)
                    }
                }
                cities.add(cityList)
            }
            // These cache the same lists that the callback below captures, so they stay reachable
            // as long as that callback is held.
            provinceCache = WeakReference(provinces)
            cityCache = WeakReference(cities)
        }

        // Assumes at least one province with a non-empty city list; an empty list would throw
        // here.
        selectedProvince = provinces[0]
        selectedCity = cities[0][0]


        // 找到下标方便回显
        var provinceIndex = 0
        var cityIndex = 0
        try {
            // indexOf gives -1 for a null or unknown name, and getOrNull(-1) then gives null, so
            // cityIndex becomes 0. For example, an unknown province ends as 0, 0 after the clamps
            // below.
            provinceIndex = provinces.indexOf(province)
            cityIndex = cities.getOrNull(provinceIndex)?.indexOf(city) ?: 0
        } catch (e: Exception) {
            FMLog.error("HometownWheelPickerDialog", "$e")
        }
        if (provinceIndex < 0) {
            provinceIndex = 0
        }
        if (cityIndex < 0) {
            cityIndex = 0
        }

        // Built on every show, so the starting indexes passed here come from the current call.
        picker = PickerBuilder(context, object : OnPickerSelectListener {
            // options1 is the province index and options2 the city index within that province.
            // options3 is not used.
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                // This callback reads the lists captured on the show that built it.
                selectedProvince = provinces[options1]
                selectedCity = cities[options1][options2]
                FMLog.debug(
                    "HometownWheelPickerDialog",
                    "options1: $options1 options2: $options2"
                )
                if (selectedProvince != null && selectedCity != null) {
                    FMLog.error(
                        "HometownWheelPickerDialog",
                        "province=$selectedProvince, city=$selectedCity"
                    )
                    listener?.onSelected(selectedProvince!!, selectedCity!!)
                }
            }
        }).setSelectedIndex(provinceIndex, cityIndex)
            .setLayoutRes(R.layout.dialog_province_wheel_picker) {
                setupView(it)
            }
            .setTextSize(18)
            .setCenterTextColor(0xFF333333.toInt())
            .setOuterTextColor(0xFF999999.toInt())
            .setDividerVisible(true)
            .setCyclic(false)
            .setLayoutSize(-1, -2)
            .setOffset(0, 0)
            .build()
        picker?.setPicker(provinces, cities)
        picker?.dialog?.window?.setWindowAnimations(com.teltador.melnolia.appbase.R.style.WheelDialogAnim)
        picker?.show()
    }

    fun dismiss() {
        picker?.dismiss()
    }

    /**
     * Asks the picker to return its current wheel positions, then closes the dialog.
     */
    private fun onConfirmClick(view: View?) {
        picker?.returnData()
        picker?.dismiss()
    }

    private fun setupView(v: View) {
        v.findViewById<TextView>(R.id.tvTitle)
            .setText(com.teltador.melnolia.appbase.R.string.user_info_edit_hometown_title)

        val llOption = v.findViewById<LinearLayout>(R.id.optionspicker)
        llOption.minimumHeight = dp(200)

        v.findViewById<View>(R.id.tvBtnOK)
            .setOnClickListener { onConfirmClick(it) }
    }

}
