/*
 * Exposes whether the app is in examine mode. checkIsExamine fetches the flag from MixRepositories
 * and publishes it to examineState for observers.
 */
package com.teltador.melnolia.user.relationship

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teltador.melnolia.appbase.repositories.mix.MixRepositories
import kotlinx.coroutines.launch

class RelationshipViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created on first use.
     */
    private val mixRepo: MixRepositories by lazy { MixRepositories() }
    val examineState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun reset() {

    }

    fun checkIsExamine() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            examineState.value = mixRepo.isExamine()
        }
    }

    companion object
}
