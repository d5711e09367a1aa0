/*
 * Wraps a PaymentModule client and declares no members of its own.
 */
package purchases

import productsnetwork.PaymentModule

internal class ProductsRepository constructor(
    private val productsNetworkClient: PaymentModule,
)
