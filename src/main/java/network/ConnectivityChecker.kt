/*
 * Answers whether the device is online in two stages: CapabilityChecker asks ConnectivityManager
 * for any Wi-Fi or cellular network with the internet capability, and only if one exists does
 * InternetProbe send a request to a fixed host.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import hc.x_2
import hc.z_2
import java.io.IOException
import java.util.concurrent.TimeUnit

internal class ConnectivityChecker(appContext: Context) {

    private val connectivityManager: ConnectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val probe = InternetProbe()
    private val capabilityChecker = CapabilityChecker(connectivityManager)

    /**
     * The && short-circuits, so no probe request is sent when no suitable network exists.
     */
    fun isOnline(): Boolean {
        return hasNetwork() && probe.isReachable()
    }

    fun hasNetwork(): Boolean {
        return capabilityChecker.hasInternetNetwork()
    }

    private class InternetProbe {
        private val client = x_2.a_2()
            .c(2500, TimeUnit.MILLISECONDS)
            .b()
        private val probeRequest = z_2.a_2()
            .j("https://clients3.google.com/generate_204")
            .b()

        /**
         * Any response counts as reachable, whatever its status, and is closed at once; only an
         * IOException yields false, and other exceptions propagate.
         */
        fun isReachable(): Boolean = try {
            client.a(probeRequest).execute().close()
            true
        } catch (_: IOException) {
            false
        }
    }

    private class CapabilityChecker(private val manager: ConnectivityManager) {

        private fun hasInternetCapability(capabilities: NetworkCapabilities): Boolean =
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

        private fun hasWifiOrCellular(capabilities: NetworkCapabilities): Boolean =
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

        fun hasInternetNetwork(): Boolean {
            // Networks whose capabilities are null are skipped, and a network using neither Wi-Fi
            // nor cellular transport does not count even if it has the internet capability.
            return manager.allNetworks.any { network ->
                val capabilities = manager.getNetworkCapabilities(network) ?: return@any false
                hasWifiOrCellular(capabilities) && hasInternetCapability(capabilities)
            }
        }
    }
}
