/*
 * Supplies one BeautyData settings object that is built once and then kept in memory. On first
 * use, getBeautyData tries the copy stored through DataCacheHelper. If none is found, it builds a
 * preset from BeautyDefaults: the female set when the account's user info reports female,
 * otherwise the default set. The object also reads and writes a boolean guide flag in
 * CommonDBCache.
 */
package com.teltador.melnolia.appbase.biz.beauty

import com.teltador.baseutil.db.CommonDBCache
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.repositories.mix.MixRepositories

import app.account2.AccountModel

import beautyconfig.BeautyDefaults

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import cache.DataCacheHelper

object BeautyManager {

    /**
     * Lazily created scope on the IO dispatcher; because of SupervisorJob, one failing child
     * coroutine does not cancel the others.
     */
    private val mCs by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    private val mMixRepo by lazy { MixRepositories() }

    /**
     * Stays null until the first getBeautyData call. Once set, this object never resets it, so
     * later changes to the stored copy or the account do not show up here.
     */
    private var cachedBeautyData: BeautyData? = null


    /**
     * Returns the in-memory value after the first call. The !! cannot throw, because either the
     * loaded value or one of the two presets has just been assigned.
     */
    fun getBeautyData(): BeautyData {
        if (cachedBeautyData == null) {
            cachedBeautyData = loadCachedBeautyData()
                ?: if (AccountModel.getUserInfo()?.isFemale() == true) {
                    createFemaleBeautyData()
                } else {
                    createDefaultBeautyData()
                }
        }
        return cachedBeautyData!!
    }


    private fun loadCachedBeautyData(): BeautyData? {
        // Looked up by a string resource id; a null result sends getBeautyData to the presets.
        val obj = DataCacheHelper.getData(R.string.db_beauty_data, BeautyData::class.java)
        FMLog.instance.debugWhenEnabled("BeautyManager", "getBeautyCacheData $obj")
        return obj
    }


    fun isNeedShowBeautyGuide(): Boolean {
        // Reads false when the flag has never been stored.
        return CommonDBCache.getBoolean(R.string.db_need_show_beauty_guide, false)
    }

    fun setNeedShowBeautyGuide(isNeedShow: Boolean) {
        CommonDBCache.put(R.string.db_need_show_beauty_guide, isNeedShow)
    }

    /**
     * Builds the preset positionally: one value for all five filters, eight face values and
     * nineteen body values, in constructor order.
     */
    private fun createDefaultBeautyData(): BeautyData {
        return BeautyData(
            BeautyFilterData(
                BeautyDefaults.DEFAULT_FILTER,
                BeautyDefaults.DEFAULT_FILTER,
                BeautyDefaults.DEFAULT_FILTER,
                BeautyDefaults.DEFAULT_FILTER,
                BeautyDefaults.DEFAULT_FILTER
            ),
            BeautyFaceData(
                BeautyDefaults.DEFAULT_FACE_1,
                BeautyDefaults.DEFAULT_FACE_2,
                BeautyDefaults.DEFAULT_FACE_3,
                BeautyDefaults.DEFAULT_FACE_4,
                BeautyDefaults.DEFAULT_FACE_5,
                BeautyDefaults.DEFAULT_FACE_6,
                BeautyDefaults.DEFAULT_FACE_7,
                BeautyDefaults.DEFAULT_FACE_8
            ),
            BeautyBodyData(
                BeautyDefaults.DEFAULT_BODY_1,
                BeautyDefaults.DEFAULT_BODY_2,
                BeautyDefaults.DEFAULT_BODY_3,
                BeautyDefaults.DEFAULT_BODY_4,
                BeautyDefaults.DEFAULT_BODY_5,
                BeautyDefaults.DEFAULT_BODY_6,
                BeautyDefaults.DEFAULT_BODY_7,
                BeautyDefaults.DEFAULT_BODY_8,
                BeautyDefaults.DEFAULT_BODY_9,
                BeautyDefaults.DEFAULT_BODY_10,
                BeautyDefaults.DEFAULT_BODY_11,
                BeautyDefaults.DEFAULT_BODY_12,
                BeautyDefaults.DEFAULT_BODY_13,
                BeautyDefaults.DEFAULT_BODY_14,
                BeautyDefaults.DEFAULT_BODY_15,
                BeautyDefaults.DEFAULT_BODY_16,
                BeautyDefaults.DEFAULT_BODY_17,
                BeautyDefaults.DEFAULT_BODY_18,
                BeautyDefaults.DEFAULT_BODY_19
            ).apply {
                // cheekLong and cheekCircle are not constructor arguments, so apply sets them on
                // the new body data before it is wrapped.
                cheekLong = BeautyDefaults.DEFAULT_CHEEK_LONG
                cheekCircle = BeautyDefaults.DEFAULT_CHEEK_CIRCLE
            }
        )
    }

    /**
     * Same shape as the default preset; only the BeautyDefaults constants differ.
     */
    private fun createFemaleBeautyData(): BeautyData {
        return BeautyData(
            BeautyFilterData(
                BeautyDefaults.FEMALE_FILTER,
                BeautyDefaults.FEMALE_FILTER,
                BeautyDefaults.FEMALE_FILTER,
                BeautyDefaults.FEMALE_FILTER,
                BeautyDefaults.FEMALE_FILTER
            ),
            BeautyFaceData(
                BeautyDefaults.FEMALE_FACE_1,
                BeautyDefaults.FEMALE_FACE_2,
                BeautyDefaults.FEMALE_FACE_3,
                BeautyDefaults.FEMALE_FACE_4,
                BeautyDefaults.FEMALE_FACE_5,
                BeautyDefaults.FEMALE_FACE_6,
                BeautyDefaults.FEMALE_FACE_7,
                BeautyDefaults.FEMALE_FACE_8
            ),
            BeautyBodyData(
                BeautyDefaults.FEMALE_BODY_1,
                BeautyDefaults.FEMALE_BODY_2,
                BeautyDefaults.FEMALE_BODY_3,
                BeautyDefaults.FEMALE_BODY_4,
                BeautyDefaults.FEMALE_BODY_5,
                BeautyDefaults.FEMALE_BODY_6,
                BeautyDefaults.FEMALE_BODY_7,
                BeautyDefaults.FEMALE_BODY_8,
                BeautyDefaults.FEMALE_BODY_9,
                BeautyDefaults.FEMALE_BODY_10,
                BeautyDefaults.FEMALE_BODY_11,
                BeautyDefaults.FEMALE_BODY_12,
                BeautyDefaults.FEMALE_BODY_13,
                BeautyDefaults.FEMALE_BODY_14,
                BeautyDefaults.FEMALE_BODY_15,
                BeautyDefaults.FEMALE_BODY_16,
                BeautyDefaults.FEMALE_BODY_17,
                BeautyDefaults.FEMALE_BODY_18,
                BeautyDefaults.FEMALE_BODY_19
            ).apply {
                cheekLong = BeautyDefaults.FEMALE_CHEEK_LONG
                cheekCircle = BeautyDefaults.FEMALE_CHEEK_CIRCLE
            }
        )
    }
}
