package callaction

import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo

/** What the in-call screen's controls ask of the call page. */
interface CallActionListener {
    fun endCall(self: Boolean)
    fun switchCamera()
    fun setAudioStatus(enable: Boolean)
    fun setVideoStatus(enable: Boolean)
    fun setSpeakerStatus(enable: Boolean)
    fun onBtnGiftClick()
    fun sendGift(gift: GiftInfo)
    fun onButtonZoomOutClick()
    fun detachLayout()
}
