/*
 * A centered LinearLayout with the button background that inflates its child layout into itself;
 * callers reach the children through binding. The three constructors repeat the same three steps,
 * so a change to setup has to be made in each.
 */
package com.teltador.melnolia.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teltador.melnolia.login.R
import com.teltador.melnolia.login.databinding.LayoutLoginWxLoginButtonBinding

public class LoginWxLoginButton: LinearLayout {
    constructor(context: Context?): super(context) {
        binding = LayoutLoginWxLoginButtonBinding.inflate(LayoutInflater.from(getContext()), this)
        this.setBackgroundResource(R.drawable.shape_login_btn_wechat_bg)
        this.gravity = Gravity.CENTER
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        binding = LayoutLoginWxLoginButtonBinding.inflate(LayoutInflater.from(getContext()), this)
        this.setBackgroundResource(R.drawable.shape_login_btn_wechat_bg)
        this.gravity = Gravity.CENTER
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        binding = LayoutLoginWxLoginButtonBinding.inflate(LayoutInflater.from(getContext()), this)
        this.setBackgroundResource(R.drawable.shape_login_btn_wechat_bg)
        this.gravity = Gravity.CENTER
    }

    /**
     * Has no initializer because there is no primary constructor; Kotlin requires every secondary
     * constructor to assign it.
     */
    val binding: LayoutLoginWxLoginButtonBinding

}
