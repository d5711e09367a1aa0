/*
 * Handles ALPN for sockets backed by Conscrypt: it enables session tickets and sets the requested
 * protocol names, and later reads back the negotiated one. Every socket operation first checks
 * that the socket is a Conscrypt socket, and otherwise does nothing or returns null. The companion
 * factory lets a DelegatingSocketAdapter build this adapter once it sees a matching socket.
 */
package platform.tls

import http.Protocol
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import platform.AlpnProtocols
import platform.Platform
import platform.tls.DelegatingSocketAdapter.SocketAdapterFactory

/** A [SocketAdapter] for Conscrypt. */
class ConscryptSocketAdapter : SocketAdapter {

    override fun isSupported(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun isAvailable(): Boolean {
        return Platform.isConscryptAvailable()
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return if (isSupported(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else {
            null
        }
    }

    override fun configureProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (isSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            val names = AlpnProtocols.protocolNames(protocols)

            Conscrypt.setApplicationProtocols(sslSocket, names.toTypedArray<String>())
        }
    }

    @Suppress("unused")
    companion object {

        val factory: SocketAdapterFactory = object : SocketAdapterFactory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                // Checks availability first, so the Conscrypt socket test runs only when the
                // library is present.
                return Platform.isConscryptAvailable() && Conscrypt.isConscrypt(sslSocket)
            }

            override fun createAdapter(sslSocket: SSLSocket): SocketAdapter {
                return ConscryptSocketAdapter()
            }
        }
    }
}
