/*
 * Reads the StartParams parcelable stored under a key in the fragment's arguments and casts it,
 * unchecked, to the subtype the caller asks for.
 */
package tg

import androidx.fragment.app.Fragment
import ru.melrano.sdakit.paylibnative.ui.common.startparams.StartParams

@Suppress("UNCHECKED_CAST")
fun <T : StartParams> Fragment.requireStartParams(key: String): T {
    // Missing arguments or a missing key throw; because T is erased, a wrong subtype fails only
    // where the caller uses the result.
    return (arguments?.getParcelable<StartParams>(key)
        ?: throw IllegalStateException("Need to add start params")) as T
}
