package app.core

import androidx.fragment.app.Fragment

/** Builds a fragment from its class name with the no-argument constructor. */
object FragmentFactory {
    @JvmStatic
    fun create(className: String?): Fragment =
        Class.forName(requireNotNull(className)).getDeclaredConstructor().newInstance() as Fragment
}
