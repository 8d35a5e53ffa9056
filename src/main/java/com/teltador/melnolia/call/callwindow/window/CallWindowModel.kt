/*
 * Sends a pairing-ignore report to the repository from a new IO coroutine scope, so the calling
 * thread returns without waiting for the request.
 */
package com.teltador.melnolia.call.callwindow.window

import com.teltador.melnolia.appbase.repositories.call.CallRepositories
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CallWindowModel {

    companion object {}

    fun callPairingIgnore(pairType: Int, ignoreType: Int) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            CallRepositories().pairingIgnore(pairType, ignoreType)
        }
    }

}
