// Stand-in for the Honor push SDK (com.hihonor.push); no registry serves it.
package com.hihonor.push.sdk.internal;

public enum HonorPushErrorEnum {
    SUCCESS(0), ERROR_UNKNOWN(-1);

    private final int errorCode;

    HonorPushErrorEnum(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public static HonorPushErrorEnum fromCode(int code) {
        for (HonorPushErrorEnum e : values()) {
            if (e.errorCode == code) {
                return e;
            }
        }
        return ERROR_UNKNOWN;
    }
}
