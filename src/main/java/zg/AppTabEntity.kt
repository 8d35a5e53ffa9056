/*
 * Pairs a tab's numeric id with its displayed title.
 */
package zg

data class AppTabEntity(
    val tabId: Int,
    val tabTitle: String
)
