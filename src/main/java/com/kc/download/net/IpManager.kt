package com.kc.download.net

object IpManager {

    private var IS_REMOTE_LOCAL = false
    /**
     * Ends with a slash, as Retrofit requires of a base URL used with relative paths.
     */
    private const val DEFAULT_IP_ADDRESS_REMOTE = "https://www.appserver.example/"
    private const val TEST_IP_ADDRESS_REMOTE = "https://test.appserver.example/"
    private const val TEST_IP_ADDRESS_REMOTE_LOCAL = "http://192.168.0.101/"

    //默认 地址
    val defaultIP: String
        get() {
            // The setting app.server (a system property) points the app at another server, such as
            // the replacement in stubs/server; without it, the production address.
            return System.getProperty("app.server") ?: DEFAULT_IP_ADDRESS_REMOTE
        }
}
