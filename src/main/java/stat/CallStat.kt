package stat

import app.statistics.StatisticsUtil

/** Reports a recharge tap from a call's balance prompt (role, call type). */
object CallStat {
    fun report(role: Int, callType: Int) {
        StatisticsUtil.postEventWithLabel("CallRechargeClick", "$role-$callType")
    }
}
