/*
 * Resolves the platform CloseGuard methods once by reflection in create(), then uses them to mark
 * a resource as opened and later request a leak warning. The object returned by open() is what
 * warnIfOpen() expects; where the class is missing, every method is null and both calls just
 * return null or false.
 */
package platform.tls

import java.lang.reflect.Method

/** Reflective access to dalvik.system.CloseGuard, where the platform provides it. */
internal class CloseGuardHelper(
    private val getMethod: Method?,
    private val openMethod: Method?,
    private val warnIfOpenMethod: Method?
) {

    fun open(closer: String): Any? {
        val get = getMethod
        if (get != null) {
            try {
                val closeGuard = get.invoke(null)
                // create() sets all three methods or none, so a non-null get means open is set
                // too.
                openMethod!!.invoke(closeGuard, closer)
                return closeGuard
            } catch (e: Exception) {
            }
        }
        return null
    }

    fun warnIfOpen(closeGuard: Any?): Boolean {
        var reported = false
        if (closeGuard != null) {
            try {
                warnIfOpenMethod!!.invoke(closeGuard)
                reported = true
            } catch (ignored: Exception) {
            }
        }

        return reported
    }

    companion object {
        fun create(): CloseGuardHelper {
            var getMethod: Method?
            var openMethod: Method?
            var warnIfOpenMethod: Method?

            try {
                val closeGuardClass = Class.forName("dalvik.system.CloseGuard")
                getMethod = closeGuardClass.getMethod("get")
                openMethod = closeGuardClass.getMethod("open", String::class.java)
                warnIfOpenMethod = closeGuardClass.getMethod("warnIfOpen")
            } catch (e: Exception) {
                // Any lookup failure clears all three, so no partial method set escapes.
                getMethod = null
                openMethod = null
                warnIfOpenMethod = null
            }
            return CloseGuardHelper(getMethod, openMethod, warnIfOpenMethod)
        }
    }
}
