// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth); no registry serves it.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
