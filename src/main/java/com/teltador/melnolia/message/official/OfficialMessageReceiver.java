/*
 * Callback contract through which a single incoming FLIMMessage is handed to an implementer.
 */
package com.teltador.melnolia.message.official;

import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage;

public interface OfficialMessageReceiver {
    void onMessageReceived(FLIMMessage message);
}
