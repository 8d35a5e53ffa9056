/*
 * Maps the task status numbers 0 to 3 to enum constants, and supplies an adapter that reads
 * numbers back through fromValue, with TS_NONE as the default value.
 */
package net.zalrelor.base.api.taskcenter

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

// 任务状态
enum class ETaskStatus(override val value: Int) : WireEnum {
    // 无状态
    TS_NONE(0),

    // 待完成
    TS_NORMAL(1),

    // 已完成
    TS_DONE(2),

    // 可领取
    TS_CAN_CLAIM(3),

    ; companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ETaskStatus> = object : EnumAdapter<ETaskStatus>(
                ETaskStatus::class,
                Syntax.PROTO_3,
                TS_NONE
        ) {
            override fun fromValue(value: Int): ETaskStatus? = ETaskStatus.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): ETaskStatus? = when (value) {
            0 -> TS_NONE
            1 -> TS_NORMAL
            2 -> TS_DONE
            3 -> TS_CAN_CLAIM
            else -> null
        }
    }
}
