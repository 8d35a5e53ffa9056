// Stand-in for the NetEase IM SDK (not served by any registry): image attachment
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
}
