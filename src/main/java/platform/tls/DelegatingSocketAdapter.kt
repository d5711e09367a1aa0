/*
 * Wraps a SocketAdapterFactory and defers building the real adapter until a socket it matches
 * arrives; until then, protocol calls do nothing or return null. isSupported asks the factory each
 * time rather than the delegate.
 */
package platform.tls

import http.Protocol
import javax.net.ssl.SSLSocket

/** Creates its delegate from the factory the first time a matching socket is seen. */
class DelegatingSocketAdapter
internal constructor(
    private val socketAdapterFactory: SocketAdapterFactory
) : SocketAdapter {

    private var delegate: SocketAdapter? = null

    // Synchronized so concurrent callers create at most one delegate; once set, it is reused for
    // every later socket, even ones the factory would not match.
    @Synchronized
    private fun findDelegate(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
            delegate = socketAdapterFactory.createAdapter(sslSocket)
        }

        return delegate
    }

    override fun isSupported(sslSocket: SSLSocket): Boolean {
        return socketAdapterFactory.matchesSocket(sslSocket)
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        findDelegate(sslSocket)?.configureProtocols(sslSocket, hostname, protocols)
    }

    interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun createAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
