// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth); no registry serves it.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
