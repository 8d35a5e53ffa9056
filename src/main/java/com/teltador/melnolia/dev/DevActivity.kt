/*
 * An activity with no behaviour of its own; its companion's checkActivity accepts an activity and
 * does nothing.
 */
package com.teltador.melnolia.dev

import android.app.Activity

class DevActivity: Activity() {

    companion object {

        fun checkActivity(activity: Activity) {
        }
    }
}
