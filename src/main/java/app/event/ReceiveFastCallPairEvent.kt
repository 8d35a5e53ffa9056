package app.event

import com.teltador.melnolia.appbase.biz.im.custom.IMMsgCallPair

/** A pair offer arrived while waiting for a fast call pair. */
class ReceiveFastCallPairEvent(val callPair: IMMsgCallPair)
