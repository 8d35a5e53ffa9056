package com.teltador.melnolia.appbase.repositories.invite.pojo

import java.io.Serializable
import ud.c_2

/**
 * Both visibility values stay raw Ints, so callers decide which values mean visible.
 */
data class GetInviteActInfoResp(
    @c_2("code_visible")
    val codeVisible: Int,
    @c_2("activity_visible")
    val activityVisible: Int
) : Serializable
