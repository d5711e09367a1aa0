/*
 * Fragment helpers: one removes a fragment and adds it back to the same container under the same
 * tag, and the other registers a back-press callback bound to the view lifecycle.
 */
package tg

import androidx.fragment.app.Fragment
import app.dispatch.BackCallbackFactory

fun Fragment.reattach() {
    // Tag and container id are captured before removal so that the add goes back to the same
    // place.
    val tag = this.tag
    val containerId = this.id
    val fm = parentFragmentManager

    fm.beginTransaction()
        .remove(this)
        .commit()

    fm.beginTransaction()
        .add(containerId, this, tag)
        .commit()
}

fun Fragment.addBackPressCallback(onBackPressed: () -> Unit) {
    val callback = BackCallbackFactory.createCallback(true, onBackPressed)
    // viewLifecycleOwner throws if the fragment has no view yet, so call this only once the view
    // exists; the callback is then dropped when the view is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
}
