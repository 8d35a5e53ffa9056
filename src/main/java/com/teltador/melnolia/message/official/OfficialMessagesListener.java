/*
 * Callback contract with separate hooks for loaded and refreshed lists of OfficialMessageBean.
 */
package com.teltador.melnolia.message.official;

import com.teltador.melnolia.appbase.biz.im.data.OfficialMessageBean;

import java.util.List;

public interface OfficialMessagesListener {
    void onMessagesLoaded(List<OfficialMessageBean> list);

    void onMessagesRefreshed(List<OfficialMessageBean> list);
}
