package app.event

import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam

/** An outgoing call was created on the server: its parameters, start time and mirror mode. */
class CallRecordEvent(val callParam: CallParam, val startTime: Long, val mirrorMode: String) {
    val imId: String get() = callParam.callee.imAccId
}
