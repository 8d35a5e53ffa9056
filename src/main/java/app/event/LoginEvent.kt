package app.event

/** Login state change: type 1 logged in, 2 logged out (auto / kicked out when set). */
class LoginEvent(val type: Int) {
    val state: Int get() = type
    val loginType: Int get() = type
    private var auto = false
    private var kick = false

    fun setAuto(auto: Boolean) { this.auto = auto }
    fun setKick(kick: Boolean) { this.kick = kick }
    fun isAuto(): Boolean = auto
    fun isKick(): Boolean = kick
}
