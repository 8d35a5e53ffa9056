package com.teltador.melnolia.appbase.repositories.mix.pojo

import ud.c_2
import java.io.Serializable

/**
 * isExamine stays 0 unless a value is supplied at construction.
 */
data class IsExamineResp(
    @c_2("isExamine")
    val isExamine: Int = 0
) : Serializable
