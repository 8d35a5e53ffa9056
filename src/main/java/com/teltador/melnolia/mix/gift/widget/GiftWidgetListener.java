/*
 * One-method contract that hands its implementer a GiftInfo as the current gift.
 */
package com.teltador.melnolia.mix.gift.widget;

import com.teltador.melnolia.appbase.biz.gift.pojo.GiftInfo;

public interface GiftWidgetListener {
    void setCurrGift(GiftInfo info);
}
