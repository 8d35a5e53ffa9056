// Stand-in for the Qiyu customer service SDK (com.qiyukf); no registry serves it.
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {
    void onEvent(T event, Context context, EventCallback<T> callback);
}
