/*
 * Nullable boolean flags; only flagD and flagE have default getters returning null, so
 * implementers must supply the rest.
 */
package app.flags

interface FeatureFlags {
    val flagD: Boolean?
        get() = null

    val flagE: Boolean?
        get() = null

    val flagF: Boolean?
    val flagG: Boolean?
    val flagH: Boolean?
    val flagI: Boolean?
    val flagJ: Boolean?
    val flagK: Boolean?
    val flagL: Boolean?
    val flagM: Boolean?
}
