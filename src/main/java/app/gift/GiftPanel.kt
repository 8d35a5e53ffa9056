package app.gift

import android.view.View

/** The gift panel a module hands out (IMixApiService.getGiftPanelLayout). */
interface GiftPanel {
    fun getLayout(): View
}
