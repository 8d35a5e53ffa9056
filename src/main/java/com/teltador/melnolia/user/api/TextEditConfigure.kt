/*
 * A Serializable bundle of text-editor options, so it can be put into an Intent or Bundle; the
 * numeric limits default to 0.
 */
package com.teltador.melnolia.user.api

import java.io.Serializable

class TextEditConfigure(
    val title:String? = null,//标题
    val inputHint:String? = null,//输入提示
    val oldContent:String? = null,//已填写内容
    val inputHeight:Int = 0,//输入框高度
    val maxInput:Int = 0,//最多个数
    val singleLine:Boolean = false
):Serializable
