package app.event

import com.teltador.melnolia.appbase.repositories.call.pojo.CallParam

/** A call arrived from fast call pairing. */
class ReceiveFastCallPairCallEvent(val callParam: CallParam)
