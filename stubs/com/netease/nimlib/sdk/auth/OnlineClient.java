// Stand-in for the NetEase IM SDK (not served by any registry): another device logged in to the same account
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class OnlineClient implements Serializable {
}
