package app.gift

import android.view.View

/** The gift animation layer a module hands out (IMixApiService.getGiftAnimLayout). */
interface GiftAnimLayout2 {
    fun getLayout(): View
}
