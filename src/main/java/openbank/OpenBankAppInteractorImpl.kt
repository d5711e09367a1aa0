/*
 * Turns the library's current payment state into a deeplink, registers it with the payment client,
 * and then maps the client's result flow into states for opening a bank app. The deeplink is set
 * on paymentModel before paymentResults() is requested. When a token result arrives, its form URL
 * gets the bank's scheme and is only checked for support by deeplinkHandler. Nothing in this class
 * opens the URL. Any failure becomes a Failure state rather than an exception.
 */
package openbank

import android.net.Uri
import deeplinks.DeeplinkHandler
import deeplinks.PayDeeplinkFactory
import deeplinkmodel.Deeplink
import deeplinkmodel.DeeplinkFormat
import deeplinkmodel.DeeplinkParseException
import app.result2.LoadResult
import payment.ApiClient
import bankerrors.UnknownUrlError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import results.PaymentResult
import results.TokenResult
import errors.NoDeeplinkError
import errors.UnknownError
import logging.Logger
import logging.LoggerFactory
import paylibstate.WelritecState
import state.WelritecStateManager

internal class OpenBankAppInteractorImpl(
    private val paymentModel: ApiClient,
    private val deeplinkHandler: DeeplinkHandler,
    private val payDeeplinkFactory: PayDeeplinkFactory,
    private val welritecStateManager: WelritecStateManager,
    loggerFactory: LoggerFactory,
) : OpenBankAppInteractor {

    private val logger: Logger = loggerFactory.get("OpenBankAppInteractorImpl")

    override fun openBankApp(
        bankSchema: String
    ): Flow<OpenBankAppState> {
        // If no deeplink can be built, the flow emits a single Failure(NoDeeplinkError) and the
        // payment client is never called.
        val deeplink = createDeeplink()
            ?: return flowOf(OpenBankAppState.Failure(NoDeeplinkError()))
        paymentModel.setDeeplink(deeplink)
        return paymentModel.paymentResults()
            .map { mapToState(it, bankSchema) }
    }

    /**
     * Content whose value is not a TokenResult, including null content, becomes
     * Failure(UnknownError). Empty counts as still loading. An Error with a null cause falls back
     * to UnknownError.
     */
    private fun mapToState(
        paymentResult: LoadResult<PaymentResult?>,
        bankSchema: String
    ): OpenBankAppState = when (paymentResult) {
        is LoadResult.Content -> {
            (paymentResult.content as? TokenResult)
                ?.let { launchBankApp(it, bankSchema) }
                ?: OpenBankAppState.Failure(UnknownError)
        }

        is LoadResult.Empty -> OpenBankAppState.Loading

        is LoadResult.Error -> OpenBankAppState.Failure(paymentResult.error ?: UnknownError)

        is LoadResult.Idle -> OpenBankAppState.Idle
    }

    private fun launchBankApp(
        urlState: TokenResult,
        bankSchema: String
    ): OpenBankAppState {
        logger.debug {
            "openBankApp urlState($urlState) bankSchema($bankSchema)"
        }

        // The form URL is opened in the bank app by swapping its scheme for the bank's one
        val deeplink = Uri.parse(urlState.formUrl)
            .buildUpon()
            .scheme(bankSchema)
            .toString()

        val isSupported = deeplinkHandler.isSupported(deeplink)
        logger.debug {
            "openBankApp deeplink($deeplink)"
        }

        return if (isSupported) {
            OpenBankAppState.Launched
        } else {
            OpenBankAppState.Failure(UnknownUrlError)
        }
    }

    /**
     * Only three state variants produce a Deeplink model, and every other state yields null. Null
     * is also returned when the handler's scheme is blank or the factory rejects the model.
     */
    private fun createDeeplink(): String? {
        val deeplink = when (val state = welritecStateManager.state) {
            is WelritecState.Payment.Ready -> Deeplink.Payment(
                id = state.id,
                status = state.status,
                amount = state.details.amount,
                currency = state.details.currency,
                payer = state.details.payer,
                bank = state.details.bank,
            )
            is WelritecState.Sbp.Bank -> Deeplink.Url(state.info.url)
            is WelritecState.Error.Sbp -> Deeplink.Sbp(
                bank = state.details.bank,
                reason = state.reason,
                qrcId = state.qrcId,
                url = state.details.url,
            )
            else -> null
        }

        // The inconsistency is only logged here, and the null still flows through the let below to
        // the caller.
        if (deeplink == null) {
            logger.error {
                "Библиотека находится в неконсистентном состоянии"
            }
        }

        return deeplink?.let {
            // A blank scheme is treated like a missing one, so no deeplink is created.
            val scheme = deeplinkHandler.scheme().takeIf(String::isNotBlank)
            if (scheme != null) {
                try {
                    payDeeplinkFactory.create(scheme, deeplink, DeeplinkFormat.Default)
                } catch (e: DeeplinkParseException) {
                    // Parse failures are swallowed into null, so openBankApp reports
                    // NoDeeplinkError instead of throwing.
                    logger.error(e) { "retrieveDeeplink: deeplink parse error: ${e.message}" }
                    null
                }
            } else {
                null
            }
        }
    }
}
