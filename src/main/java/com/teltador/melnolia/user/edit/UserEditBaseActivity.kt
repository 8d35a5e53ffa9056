/*
 * An abstract activity base that lets a subclass edit profile fields through wheel-picker dialogs
 * and open a voice-recording dialog. Each selector builds its list of choices and works out which
 * row to show first from the current value. On a pick it dismisses the dialog, calls showLoading
 * and passes the value to one shared UserInfoEditVM. initListener observes that view model's
 * profileUpdateResult, hides the loading state and toasts either the error message or the success
 * msg. So every showLoading started by a pick is ended only once initListener has registered that
 * observer.
 */
package com.teltador.melnolia.user.edit

import androidx.lifecycle.ViewModelProvider
import com.teltador.auth.EGender
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.dialog.WheelPickerDialog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.dialog.sincere.AudioRecordDialogFragment
import app.display.DimenUtil
import app.user.hometown.HometownWheelPickerDialog
import app.common.ResourceUtils
import util.ext.showToast
import app.misc.SincereVoiceCache
import app.misc.UserInfoFormatter

abstract class UserEditBaseActivity : BaseNativeActivity() {
    companion object {
        private const val TAG = "UserEditBaseActivity"
    }

    /**
     * Created lazily on first use and scoped to this activity, so every selector and the observer
     * in initListener share one instance and one result stream.
     */
    private val editViewModel: UserInfoEditVM by lazy {
        ViewModelProvider(this).get(UserInfoEditVM::class.java)
    }

    /**
     * 年龄选择框
     */
    fun showAgeSelector(gender: Int, age: Int) {
        // The upper bound drops to 60 only when the user is female and has no age set; a female
        // user with a stored age still gets 18..70.
        var maxAge = 70
        // An age of 0 means unset and falls back to 28 for female or 35 otherwise.
        val selectAge = if (age != 0) {
            age
        } else {
            if (gender == EGender.FEMALE.value) {
                maxAge = 60
                28
            } else {
                35
            }
        }
        val wheelData = ArrayList<Int>()
        // The list starts at 18 with step 1, so the row is age minus 18; for example, age 30 gives
        // row 12. An age below 18 or above the upper bound gives a row outside the list.
        val selectIndex = (selectAge - 18) / 1
        // The range is inclusive: 18..70 gives 53 rows and 18..60 gives 43.
        for (i in 18..maxAge) {
            wheelData.add(i)
        }
        FMLog.debug(
            TAG,
            "showAgeSelector gender=$gender, age=$age, selectAge=$selectAge, selectIndex=$selectIndex"
        )
        val wheelPickerDialog = WheelPickerDialog<Int>(
            title = ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.user_info_edit_age_title),
            selectedIndex = selectIndex,
            minHeight = DimenUtil.dp2px(200)
        )
        wheelPickerDialog.listener = object :
            WheelPickerDialog.OnItemSelectedListener<Int> {
            override fun onItemSelected(item: Int, index: Int) {
                wheelPickerDialog.dismiss()
                showLoading()
                // The item is the age itself, so no conversion from the row is needed.
                editViewModel.setAge(item)
            }
        }
        wheelPickerDialog.show(this, wheelData)
    }

    /**
     * 体重选择框
     */
    fun showWeightSelector(gender: Int, weight: Float) {
        // A weight of 0 means unset and defaults to 50 for female or 65 otherwise.
        val selectWeight = if (weight != 0.0f) {
            weight
        } else {
            if (gender == EGender.FEMALE.value) {
                50.0f
            } else {
                65.0f
            }
        }
        val wheelData = ArrayList<String>()
        // toInt truncates toward zero, so 65.0 gives row 26 and 52.7 gives row 13.
        val selectIndex = ((selectWeight - 39f) / 1f).toInt()
        var weightValue = 39f
        // This builds 63 formatted rows for 39 through 101 inclusive; the start value must match
        // the offsets on the row and pick lines.
        while (weightValue <= 101f) {
            wheelData.add(UserInfoFormatter.formatWeight(weightValue))
            weightValue += 1f
        }
        FMLog.debug(
            TAG,
            "showWeightSelector gender=$gender, weight=$weight, selectWeight=$selectWeight, selectIndex=$selectIndex"
        )
        val wheelPickerDialog = WheelPickerDialog<String>(
            title = ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.user_info_edit_weight_title),
            selectedIndex = selectIndex,
            minHeight = DimenUtil.dp2px(200)
        )
        wheelPickerDialog.listener = object :
            WheelPickerDialog.OnItemSelectedListener<String> {
            override fun onItemSelected(item: String, index: Int) {
                wheelPickerDialog.dismiss()
                showLoading()
                // The weight is rebuilt from the row, not parsed from the formatted label, so this
                // must stay the inverse of the list loop: row 26 gives 26 + 39 = 65.
                editViewModel.setWeight(index * 1f + 39f)
            }
        }
        wheelPickerDialog.show(this, wheelData)
    }

    /**
     * 身高选择框
     */
    fun showHeightSelector(gender: Int, height: Float) {
        // A height of 0 means unset and defaults to 160 for female or 170 otherwise.
        val selectHeight = if (height != 0.0f) {
            height
        } else {
            if (gender == EGender.FEMALE.value) {
                160f
            } else {
                170f
            }
        }
        val wheelData = ArrayList<String>()
        // With a start of 149 and step 1, a height of 170 gives row 21; fractions are truncated.
        val selectIndex = ((selectHeight - 149f) / 1f).toInt()
        var heightValue = 149f
        // This builds 73 formatted rows for 149 through 221 inclusive.
        while (heightValue <= 221f) {
            wheelData.add(UserInfoFormatter.formatHeight(heightValue))
            heightValue += 1f
        }
        FMLog.debug(
            TAG,
            "showHeightSelector gender=$gender, height=$height, selectHeight=$selectHeight, selectIndex=$selectIndex"
        )
        val wheelPickerDialog = WheelPickerDialog<String>(
            title = ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.user_info_edit_height_title),
            selectedIndex = selectIndex,
            minHeight = DimenUtil.dp2px(200)
        )
        wheelPickerDialog.listener = object :
            WheelPickerDialog.OnItemSelectedListener<String> {
            override fun onItemSelected(item: String, index: Int) {
                wheelPickerDialog.dismiss()
                showLoading()
                // The inverse of the list loop: row 21 gives 21 + 149 = 170.
                editViewModel.setHeight(index * 1f + 149f)
            }
        }
        wheelPickerDialog.show(this, wheelData)
    }

    /**
     * 职业选择框
     */
    fun showOccupationSelector(gender: Int, occupation: String?) {
        // The choices come from a string array resource, so an occupation that is not in that
        // array leaves the first row selected.
        val wheelData = ResourceUtils.getStringArray(R.array.user_info_occupation_arr).toList()
        var selectIndex = 0
        // Each match overwrites selectIndex, so if the array holds duplicates the last one wins. A
        // null occupation matches nothing and leaves row 0.
        wheelData.forEachIndexed { index, item ->
            if (item == occupation) {
                selectIndex = index
            }
        }
        val wheelPickerDialog = WheelPickerDialog<String>(
            title = ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.user_info_edit_occupation_title),
            selectedIndex = selectIndex,
            minHeight = DimenUtil.dp2px(200)
        )
        wheelPickerDialog.listener = object :
            WheelPickerDialog.OnItemSelectedListener<String> {
            override fun onItemSelected(item: String, index: Int) {
                // An empty entry is ignored: the dialog stays open, no loading is shown and
                // nothing is sent.
                if (item.isEmpty()) {
                    return
                }
                wheelPickerDialog.dismiss()
                showLoading()
                editViewModel.setOccupation(item)
            }
        }
        wheelPickerDialog.show(this, wheelData)
    }

    /**
     * 年收入选择
     */
    fun showIncomeSelector(income: String?) {
        // Null becomes an empty string, so it can only match an empty entry in the array;
        // otherwise row 0 stays selected.
        val selectIncome = income ?: ""
        val wheelData = ResourceUtils.getStringArray(R.array.user_info_income_arr).toList()
        var selectIndex = 0
        // This is an exact string match against the resource entries; the last match wins and no
        // match gives row 0.
        wheelData.forEachIndexed { index, item ->
            if (selectIncome == item) {
                selectIndex = index
            }
        }
        FMLog.debug(
            TAG,
            "showIncomeSelector income=$income, selectIncome=$selectIncome, selectIndex=$selectIndex"
        )
        val wheelPickerDialog = WheelPickerDialog<String>(
            title = ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.user_info_edit_income_title),
            selectedIndex = selectIndex,
            minHeight = DimenUtil.dp2px(180)
        )
        wheelPickerDialog.listener = object :
            WheelPickerDialog.OnItemSelectedListener<String> {
            override fun onItemSelected(item: String, index: Int) {
                wheelPickerDialog.dismiss()
                showLoading()
                editViewModel.setIncome(item)
            }
        }
        wheelPickerDialog.show(this, wheelData)
    }

    /**
     * 家乡选择器
     */
    fun showCitySelector(province: String?, city: String?) {
        // The hometown picker takes the current province and city itself and returns both
        // together, so the pair is saved in a single setHometown call.
        val hometownWheelPicker = HometownWheelPickerDialog()
        hometownWheelPicker.listener = object :
            HometownWheelPickerDialog.OnHometownSelectedListener {
            override fun onSelected(province: String, city: String) {
                hometownWheelPicker.dismiss()
                showLoading()
                editViewModel.setHometown(province, city)
            }
        }
        // The current province and city are passed through unchanged, including null, for the
        // dialog to preselect.
        hometownWheelPicker.show(this, province, city)
    }

    /**
     * 星座选择器
     */
    fun showConstellationSelector(old: String?) {
        val wheelData = ResourceUtils.getStringArray(R.array.user_info_constellation_arr).toList()
        var selectIndex = 0
        // As in the other list pickers, a null or unknown old value leaves row 0; the last
        // matching entry wins.
        wheelData.forEachIndexed { index, item ->
            if (old == item) {
                selectIndex = index
            }
        }
        FMLog.debug(TAG, "showConstellationSelector old=$old, selectIndex=$selectIndex")
        // No minHeight is passed, so the dialog uses its own default height.
        val wheelPickerDialog = WheelPickerDialog<String>(
            title = ResourceUtils.getString(R.string.user_constellation),
            selectedIndex = selectIndex
        )
        wheelPickerDialog.listener = object :
            WheelPickerDialog.OnItemSelectedListener<String> {
            override fun onItemSelected(item: String, index: Int) {
                wheelPickerDialog.dismiss()
                showLoading()
                editViewModel.setConstellation(item)
            }
        }
        wheelPickerDialog.show(this, wheelData)
    }

    /**
     * 属相选择器
     */
    fun showZodiacsSelector(old: String?) {
        val wheelData = ResourceUtils.getStringArray(R.array.user_info_zodiacs_arr).toList()
        var selectIndex = 0
        // Row selection works the same way: exact match, last match wins, row 0 when nothing
        // matches.
        wheelData.forEachIndexed { index, item ->
            if (old == item) {
                selectIndex = index
            }
        }
        FMLog.debug(TAG, "showZodiacsSelector old=$old, selectIndex=$selectIndex")
        val wheelPickerDialog = WheelPickerDialog<String>(
            title = ResourceUtils.getString(R.string.user_zodiacs),
            selectedIndex = selectIndex
        )
        wheelPickerDialog.listener = object :
            WheelPickerDialog.OnItemSelectedListener<String> {
            override fun onItemSelected(item: String, index: Int) {
                wheelPickerDialog.dismiss()
                showLoading()
                editViewModel.setZodiacs(item)
            }
        }
        wheelPickerDialog.show(this, wheelData)
    }

    /**
     * 情感状态选择器
     */
    fun showEmotionalStateSelector(emotionalState: String?) {
        val wheelData = ResourceUtils.getStringArray(R.array.user_info_emotional_arr).toList()
        var selectIndex = 0
        // Row selection works the same way: exact match, last match wins, row 0 when nothing
        // matches.
        wheelData.forEachIndexed { index, item ->
            if (emotionalState == item) {
                selectIndex = index
            }
        }
        FMLog.debug(
            TAG,
            "showEmotionalStateSelector emotionalState=$emotionalState, selectIndex=$selectIndex"
        )
        val wheelPickerDialog = WheelPickerDialog<String>(
            title = ResourceUtils.getString(com.teltador.melnolia.appbase.R.string.user_info_edit_emotional_state_title),
            selectedIndex = selectIndex
        )
        wheelPickerDialog.listener = object :
            WheelPickerDialog.OnItemSelectedListener<String> {
            override fun onItemSelected(item: String, index: Int) {
                wheelPickerDialog.dismiss()
                showLoading()
                // The chosen label string is sent as is, so the stored value must match an entry
                // in the resource array to be preselected next time.
                editViewModel.setEmotionalState(item)
            }
        }
        wheelPickerDialog.show(this, wheelData)
    }

    /**
     * Unlike the pickers, this does not go through editViewModel or showLoading. It opens the
     * recording dialog with dateType and the cached AMR path that SincereVoiceCache derives from
     * that same dateType.
     */
    fun showAudioRecorder(dateType: String?) {
        AudioRecordDialogFragment.show(
            supportFragmentManager,
            dateType,
            SincereVoiceCache.getAmrFilePath(dateType)
        )
    }

    override fun initListener() {
        // The observer is tied to this activity's lifecycle and handles results from every setter
        // on the shared view model.
        editViewModel.profileUpdateResult.observe(this) {
            // Loading is hidden for every result, which balances the showLoading called in each
            // selector callback.
            hideLoading()
            // Only ApiError and ApiSuccess show a toast; any other ApiResult just hides the
            // loading state.
            if (it is ApiResult.ApiError) {
                showToast(it.error.message)
            } else if (it is ApiResult.ApiSuccess) {
                showToast(it.data.msg)
            }
        }
    }
}
