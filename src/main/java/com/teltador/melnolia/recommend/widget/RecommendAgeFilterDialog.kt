/*
 * Bottom sheet that edits an age range and a noSayHi choice for one tab. On create it loads the
 * stored values from HomeLayoutConfig, and from then on the range bar's callback keeps minAge,
 * maxAge and the label in step. The two filter buttons set noSayHi and their selected state
 * together through updateNoSayHi. Confirm writes the values back and posts a HomeTabKey for the
 * tab on the default EventBus, but only when something differs from what is stored. Cancel only
 * dismisses.
 */
package com.teltador.melnolia.recommend.widget

import app.account2.AccountModel
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.teltador.baseui.dialog.FMBottomSheetDialog
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.recommend.databinding.RecommendFilterDialogBinding
import com.teltador.melnolia.recommend.home.HomeLayoutConfig
import com.teltador.melnolia.recommend.home.HomeTabKey
import com.teltador.melnolia.recommend.widget.bar.DoubleHeadedDragonBar
import org.greenrobot.eventbus.EventBus
import app.viewutil.setVisibleIf

class RecommendAgeFilterDialog(context: Context, private val tabId: String) :
    FMBottomSheetDialog(context) {
    /**
     * Holds a bar offset, not an age; 0 shows as 18.
     */
    private var minAge = 0

    private val binding = RecommendFilterDialogBinding.inflate(layoutInflater, null, false)
    /**
     * Pushes the value into the bar as well, so the bar, the field and the label agree whether the
     * call comes from stored values or from the bar's own callback.
     */
    fun setMaxAge(maxAge: Int) {
        binding.ageBar.setMaxValue(maxAge)
        this.maxAge = maxAge
        updateAgeText()
    }
    fun setMinAge(minAge: Int) {
        binding.ageBar.setMinValue(minAge)
        this.minAge = minAge
        updateAgeText()
    }

    /**
     * The default offset 82 shows as 100 until stored values are loaded: with minAge 0 the label
     * reads "18岁-100岁".
     */
    private var maxAge: Int = 82


    // bar values are offsets from age 18
    fun updateAgeText() {
        binding.tvCurrAge.text = "${minAge + 18}岁-${maxAge + 18}岁"
    }

    /**
     * 0 means the "all" button is chosen; updateNoSayHi treats any other value as the second
     * button.
     */
    private var noSayHi = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FMLog.info("TranslucentBottomSheetDialog", "RecommendAgeFilterDialog onCreate")
        setContentView(binding.root)
        // Stretches the window to full screen in both directions.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.ageBar.setCallBack(object : DoubleHeadedDragonBar.Callback {
            override fun onRangeChanged(minValue: Int, maxValue: Int) {
                setMinAge(minValue)
                setMaxAge(maxValue)
            }
        })
        binding.tvBtnCancel.setOnClickListener(this::onCancelClick)
        binding.tvBtnSave.setOnClickListener(this::onConfirmClick)
        binding.tvButtonFilterAll.setOnClickListener(this::onSelectAll)
        binding.tvButtonFilterUnSayHi.setOnClickListener(this::onSelectUnSayHi)

        // Stored noSayHi and ages are loaded after the listeners are attached.
        updateNoSayHi(HomeLayoutConfig.getNoSayHi(tabId))
        setMinAge(HomeLayoutConfig.getMinAge())
        setMaxAge(HomeLayoutConfig.getMaxAge())
        // The filter-type group is shown only when user info exists and is female; with no user
        // info it is treated as not female.
        binding.groupFilterType.setVisibleIf(AccountModel.getUserInfo()?.isFemale() == true)
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        // Comparing against the stored values means confirming without a change writes nothing and
        // posts no event. Example: stored 0..82, user drags to 2..30 → ages 20-48 are saved and
        // HomeTabKey(tabId) is posted.
        if (maxAge != HomeLayoutConfig.getMaxAge() || minAge != HomeLayoutConfig.getMinAge() || noSayHi != HomeLayoutConfig.getNoSayHi(tabId)) {
            HomeLayoutConfig.setAgeRange(minAge, maxAge)
            HomeLayoutConfig.setNoSayHi(noSayHi)
            // The event carries the tab id so listeners can tell which tab's filter changed.
            EventBus.getDefault().post(HomeTabKey(tabId))
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSelectAll(view: View) {
        updateNoSayHi(0)
    }

    private fun onSelectUnSayHi(view: View) {
        updateNoSayHi(1)
    }

    fun updateNoSayHi(v: Int) {
        noSayHi = v
        // Exactly one of the two buttons ends up selected.
        if (v == 0) {
            binding.tvButtonFilterAll.isSelected = true
            binding.tvButtonFilterUnSayHi.isSelected = false
        } else {
            binding.tvButtonFilterAll.isSelected = false
            binding.tvButtonFilterUnSayHi.isSelected = true

        }
    }
}
