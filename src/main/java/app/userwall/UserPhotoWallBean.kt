/*
 * Photo wall entry holding a nullable URL, empty by default, and a load-more flag.
 */
package app.userwall

data class UserPhotoWallBean constructor(
    var url: String? = "",
    var isLoadMore: Boolean = false
)
