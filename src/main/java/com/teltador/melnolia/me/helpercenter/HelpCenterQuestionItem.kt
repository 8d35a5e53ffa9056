package com.teltador.melnolia.me.helpercenter

import net.zalrelor.base.api.helpcenter.HelpCenterQuestion

// 数据包装
data class HelpCenterQuestionItem(
    val question: HelpCenterQuestion,
    var collapse: Boolean = true
)
