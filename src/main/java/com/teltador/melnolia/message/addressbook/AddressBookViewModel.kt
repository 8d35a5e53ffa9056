/*
 * Holds the address book's selected page as LiveData, starting at 0, so the fragment can restore
 * it after its view is rebuilt.
 */
package com.teltador.melnolia.message.addressbook

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.teltador.baseutil.log.FMLog

class AddressBookViewModel(application: Application) : AndroidViewModel(application) {

    val currentIndex = MutableLiveData(0)

    fun onPageSelected(pos: Int) {
        FMLog.debug(TAG, "onPageSelected $pos")
        currentIndex.value = pos
    }

    companion object {
        private const val TAG = "AddressBookVM"
    }
}
