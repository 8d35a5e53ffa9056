// Stand-in for the Qiyu customer service SDK (com.qiyukf); no registry serves it.
package com.qiyukf.nimlib.sdk.msg.constant;

public enum NotificationExtraTypeEnum { MESSAGE }
