/*
 * Data event listing uids, plus a flag for an empty say-hi setting.
 */
package app.event

data class SayHiResultEvent(
    val uidList: MutableList<Long>,
    val isSayHiSettingEmpty: Boolean = false
)
