package app.dispatch

/** Returns the value for [cls] or the first matching supertype; null if none. */
internal fun <T, R> Map<Class<out T>, R>.resolve(cls: Class<*>): R? {
    val hit = findEntry(cls)
    return hit?.second
}

/**
 * An exact key match wins over any supertype.
 */
private fun <T, R> Map<Class<out T>, R>.findEntry(cls: Class<*>): Pair<Class<*>, R>? =
    (get(cls)?.let { cls to it }) ?: findInSupertypes(cls)

/** Walks superclass chain and interface tree depth-first; first hit wins. */
private fun <T, R> Map<Class<out T>, R>.findInSupertypes(cls: Class<*>): Pair<Class<*>, R>? {
    // The whole superclass chain, with its interfaces, is searched before this class's own
    // interfaces.
    val parentEntry = cls.superclass?.let { findEntry(it) }
    if (parentEntry != null) return parentEntry
    for (iface in cls.interfaces) {
        val ifaceEntry = findEntry(iface)
        if (ifaceEntry != null) return ifaceEntry
    }
    // No entry for the class or any supertype.
    return null
}
