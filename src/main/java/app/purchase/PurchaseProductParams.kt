/*
 * Rebuilds purchase arguments from a SavedStateHandle using fixed string keys.
 */
package app.purchase

import androidx.lifecycle.SavedStateHandle

internal data class PurchaseProductParams(
    val applicationId: String,
    val productId: String,
    val orderId: String?,
    val quantity: Int?,
    val developerPayload: String?,
)

/**
 * requireNotNull throws IllegalArgumentException when APPLICATION_ID or PRODUCT_ID is absent. A
 * stored QUANTITY of -1 becomes null, as a missing key does, while 3 stays 3.
 */
internal fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PurchaseProductParams {
    return PurchaseProductParams(
        applicationId = requireNotNull(savedStateHandle.getString("APPLICATION_ID")),
        productId = requireNotNull(savedStateHandle.getString("PRODUCT_ID")),
        orderId = savedStateHandle.getString("ORDER_ID"),
        quantity = savedStateHandle.getInteger("QUANTITY")?.takeIf { it != -1 },
        developerPayload = savedStateHandle.getString("DEVELOPER_PAYLOAD"),
    )
}

/**
 * These wrappers fix the type argument of get for each kind of value.
 */
private fun SavedStateHandle.getString(key: String): String? {
    return get(key)
}

private fun SavedStateHandle.getInteger(key: String): Int? {
    return get(key)
}
