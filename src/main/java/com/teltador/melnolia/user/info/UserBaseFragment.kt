/*
 * Gives user-profile fragments a loading indicator by delegating to the host activity, which must
 * be a BaseNativeActivity or the cast throws.
 */
package com.teltador.melnolia.user.info

import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.framework.core.fragment.BaseFragment

abstract class UserBaseFragment : BaseFragment() {
    override fun showLoading() {
        val activity = requireActivity() as BaseNativeActivity
        activity.showLoading()
    }

    override fun hideLoading() {
        val activity = requireActivity() as BaseNativeActivity
        activity.hideLoading()
    }
}
