/*
 * Prefixes a path with the current account uid, e.g. uid 42 and "inbox" give "/42/inbox".
 */
package app.path

import app.account.AccountManager

object RoutePathBuilder {

    fun buildPath(path: String): String {
        return "/" + AccountManager.uid + "/" + path
    }
}
