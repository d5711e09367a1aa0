/*
 * Checks purchase availability for a context and campaign, and reports purchase events. The check
 * fetches the user id, then runs the task check, and can emit the outcome into a shared flow of
 * availability states. Reporting sends a PurchaseEvent through the router and then registers with
 * SdkRegistry using the stored app context and application id.
 */
package purchases

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import purchasesnetwork.PlatformModule
import registry.SdkRegistry
import reporting.ReportSource
import router.ConfigProvider
import router.PurchaseEvent
import tasks.TaskFactory
import user.UserIdRepository

class PurchasesUseCase constructor(
    private val purchasesNetworkClient: PlatformModule,
    private val welritecNativeRouter: ConfigProvider,
    private val applicationId: String,
    private val appContext: Context,
) {

    /**
     * Built with no replay or buffer, so each emit suspends until the current subscribers take the
     * value, and the value is dropped when no one is collecting.
     */
    private val availabilityState = MutableSharedFlow<AvailabilityStatus>()
    private val taskFactory = TaskFactory()
    private val userIdRepository = UserIdRepository()
    private sealed class AvailabilityStatus {
        data class Available(
            val userId: Long?,
        ) : AvailabilityStatus()

        data class Unavailable(
            val cause : Throwable
        ) : AvailabilityStatus()
    }

    internal suspend fun checkPurchaseAvailabilityInternal(
        context: Context?,
        purchaseCampaignId: String?,
        saveAvailabilityState : Boolean
    ): Result<Unit> =
        runCatching {
            val userId = userIdRepository.getUserId(context, purchaseCampaignId).userId
            taskFactory.checkTask(context, purchaseCampaignId)

            // Reached only after both calls return, so Available carries the fetched user id,
            // which may be null.
            if (saveAvailabilityState)
                availabilityState.emit(AvailabilityStatus.Available(userId))

        }.onFailure {
            if (saveAvailabilityState)
                availabilityState.emit(AvailabilityStatus.Unavailable(it))
        }

    fun reportPurchaseEvent(
        productId: String,
        invoiceId: String?,
        amount: Int?,
        currency: String?,
    ) {
        val purchaseEvent = PurchaseEvent(
            id = productId,
            invoiceId = invoiceId,
            amount = amount,
            currency = currency,
        )
        // The event is reported before the registry call, and both run on every invocation.
        welritecNativeRouter.reportEvent(purchaseEvent)

        SdkRegistry.register(
            context = appContext,
            appId = applicationId,
            source = ReportSource.Purchase,
        )
    }
}
