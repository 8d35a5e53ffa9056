/*
 * Caches the menu config list and looks entries up by id; setList replaces the list and fires a
 * KVO event under KVO_LIST so observers of that field are told.
 */
package com.teltador.melnolia.appbase.biz.config.menuconfig

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation

import app.kvo.KvoSource

class UserMenuKVData : KvoSource() {

    companion object {
        const val KVO_LIST = "kvo_list"
    }

    @KvoFieldAnnotation(name = KVO_LIST)
    var mMenuCacheList: List<UserMenuConfigItem>? = null

    fun getMenuData(id: Int) : UserMenuConfigItem? {
        return mMenuCacheList?.find {
            it.id == id
        }
    }

    /**
     * Returns null rather than false when the list is not loaded or the id is absent, so callers
     * can tell unknown from hidden.
     */
    fun isMenuShow(id: Int) : Boolean? {
        return mMenuCacheList?.find {
            it.id == id
        }?.show()
    }

    fun setList(list: List<UserMenuConfigItem>) {
        mMenuCacheList = list
        notifyKvoEvent(KVO_LIST)
    }

    fun isInvalid() = mMenuCacheList == null

    fun isValid() = mMenuCacheList != null

    /**
     * Clears the cache without firing a KVO event, unlike setList, and isInvalid becomes true.
     */
    fun onDestroy() {
        mMenuCacheList = null
    }
}
