package model

import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo

/** One page of the gift grid (up to 8 gifts). */
class GiftPage(val gifts: List<GiftInfo>)
