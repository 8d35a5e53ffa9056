package app.account

import app.account2.AccountModel

/** Facts about the logged-in account shown on screens. */
object AppInfoHelper {
    fun getCurrentUserPhone(): String = AccountModel.getUserInfo()?.phone.orEmpty()
}
