/*
 * Sets up TLS for an OkHttp builder and builds hostname verifiers. applyDefaultTrust puts an SSL
 * socket factory on the builder that trusts the platform's default certificate authorities. On any
 * exception it only logs the error and leaves the builder's own TLS setup in place.
 * getHostnameVerifier wraps isTrustedHost, which logs each check and returns the default
 * verifier's result.
 */
package network.http

import android.content.Context

import com.teltador.baseutil.log.FMLog
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object SslSocketClient {

    /**
     * Only applyDefaultTrust runs here, and certPathList is not read.
     */
    fun configure(
        context: Context,
        okHttpBuild: OkHttpClient.Builder,
        certPathList: Array<String>
    ) {
        applyDefaultTrust(context, okHttpBuild)
    }

    fun applyDefaultTrust(context: Context, okHttpBuild: OkHttpClient.Builder) {
        try {
            // Server certificates are checked against the platform's default trust store
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory load the system's default trust anchors.
            trustManagerFactory.init(null as KeyStore?)
            val trustManager =
                trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
            val trustManagers = arrayOf<TrustManager>(trustManager)
            val sc = SSLContext.getInstance("TLS")
            // No key managers are passed, so no client certificate is offered.
            sc.init(null, trustManagers, SecureRandom())
            val sslSocketFactory = sc.socketFactory
            okHttpBuild.sslSocketFactory(sslSocketFactory, trustManager)
        } catch (e: Exception) {
            FMLog.error("SSLSocketClient", "trustAllCertificate", e)
        }
    }

    private fun isTrustedHost(
        verifierArr: Array<String>,
        hostname: String?,
        session: SSLSession?
    ): Boolean {
        var verified = false
        verifierArr.find {
            hostname == it
        }?.let {
            verified = HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
        // A listed host whose first check failed is checked a second time, and any other host is
        // checked once.
        if (!verified) {
            verified = HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
        FMLog.debugWhenEnabled(
            "SSLSocketClient",
            "getHostnameVerifier $hostname, $session, $verified"
        )
        return verified
    }

    fun getHostnameVerifier(verifierArr: Array<String>): HostnameVerifier {
        // 配置列表中的 host 与其余 host 均交由系统默认校验
        return HostnameVerifier { hostname: String?, session: SSLSession? ->
            isTrustedHost(
                verifierArr,
                hostname,
                session
            )
        }
    }

}
