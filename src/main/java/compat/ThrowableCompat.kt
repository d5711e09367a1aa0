/*
 * Routes suppressing one throwable under another to Throwable.addSuppressed when the detected SDK
 * level allows it. Otherwise it falls back to the base PlatformImplementations behaviour.
 */
package compat

import android.annotation.SuppressLint
import android.os.Build
import platform.PlatformImplementations

@SuppressLint("NewApi", "ClassVerificationFailure")
internal open class ThrowableCompat : PlatformImplementations() {
    private object SdkVersion {
        // Read via reflection so the check also works off Android
        val sdkInt: Int? = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = buildClass.getField("SDK_INT")
            // A null receiver reads the static field. Any failure or non-Int value leaves sdkInt
            // null.
            sdkIntField[null] as? Int
        } catch (e: Throwable) {
            null
        }.takeIf { it != null && it > 0 }
    }

    /**
     * Returns true when the level is unknown, so off Android addSuppressed is always used. For
     * example, sdkInt 18 with sdk 19 gives false.
     */
    private fun isSdkAtLeast(sdk: Int) = SdkVersion.sdkInt == null || SdkVersion.sdkInt >= sdk

    override fun suppress(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.suppress(cause, exception)
        }
    }
}
