package listener

/** Clicks on the me tab that its fragment handles; the settings list forwards its upgrade item as onSettingClick. */
interface MeMainListener {
    fun onUpgradeClick()
    fun onCheckInClick()
    fun onSettingClick() = onUpgradeClick()
}
