package camera

import app.statistics.StatisticsUtil

/** Reports a camera switch during a call (role, new camera position). */
class CameraSwitchReporter private constructor() {
    companion object {
        val instance = CameraSwitchReporter()
    }

    fun reportCameraSwitch(role: Int, position: Int) {
        StatisticsUtil.postEventWithLabel("CallCameraSwitch", "$role-$position")
    }
}
