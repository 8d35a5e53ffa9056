package com.teltador.melnolia.call.calling.receivecall

/** What the ringing screen's buttons ask of the ringing page. */
interface CallRingingListener {
    fun onButtonAcceptClick(videoEnable: Boolean)
    fun onButtonRejectClick(autoIgnoreNextTime: Boolean)
    fun onButtonIgnoreClick()
    fun onButtonPutAwayClick()
}
