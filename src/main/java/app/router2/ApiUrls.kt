package app.router2

import app.utils.BuildConfigUtil

/** Base of the app's own route urls: scheme://host. */
object ApiUrls {
    @JvmStatic fun baseUrl(): String = BuildConfigUtil.appScheme + "://" + BuildConfigUtil.appHost
}
