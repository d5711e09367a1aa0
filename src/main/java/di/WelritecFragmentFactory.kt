/*
 * Creates fragments from a class-to-provider map and falls back to the default FragmentFactory for
 * unmapped classes.
 */
package di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import providers.Provider

internal class WelritecFragmentFactory(
    private val creators: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)

        // Lookup is by exact class, so a subclass of a mapped fragment is not matched.
        val creator = creators[fragmentClass]
            ?: return super.instantiate(classLoader, className)

        return creator.get()
    }
}
