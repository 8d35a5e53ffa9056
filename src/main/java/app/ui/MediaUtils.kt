/*
 * Small helpers: a result success check and builders that append video snapshot processing
 * parameters to a media URL.
 */
package app.ui

import common.Result

fun Result.isSuccess(): Boolean {
    // Only an errcode of exactly 0 counts as success.
    return errcode == 0L
}

fun String.toSnapshotUrlW450(): String{
    // "a.mp4" becomes "a.mp4?x-oss-process=…", while "a.mp4?s=1" gets "&x-oss-process=…" appended,
    // so an existing query is kept.
    return if (this.contains("?")) {
        this + "&x-oss-process=video/snapshot,t_1,w_450,f_jpg"
    } else {
        this + "?x-oss-process=video/snapshot,t_1,w_450,f_jpg"
    }
}
fun String.toSnapshotUrlW128(): String{
    return if (this.contains("?")) {
        this + "&x-oss-process=video/snapshot,t_1,w_128,f_jpg"
    } else {
        this + "?x-oss-process=video/snapshot,t_1,w_128,f_jpg"
    }
}

fun String.toSnapshotUrl(): String{
    return if (this.contains("?")) {
        this + "&x-oss-process=video/snapshot,t_1,f_jpg"
    } else {
        this + "?x-oss-process=video/snapshot,t_1,f_jpg"
    }
}
