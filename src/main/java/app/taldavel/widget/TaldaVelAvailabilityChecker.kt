package app.taldavel.widget

import android.content.Context
import android.content.pm.PackageManager
import app.screen.ConfigSource
import resids.R

class TaldaVelAvailabilityChecker(
    private val appContext: Context,
    private val config: ConfigSource,
) {

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which maps to false.
     */
    private fun isPackageInstalled(packageName: String): Boolean =
        try {
            appContext.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    fun isTaldaVelInstalled(): Boolean {
        val releasePackageName: String = appContext.getString(R.string.taldavel_package_name)
        val alphaPackageName: String = appContext.getString(R.string.taldavel_alpha_package_name)
        // The config flag is checked first, so package lookups run only when it allows TaldaVel.
        // Either package counts as installed.
        return config.isTaldaVelAvailable()
                && (isPackageInstalled(releasePackageName)
                || isPackageInstalled(alphaPackageName))
    }
}
