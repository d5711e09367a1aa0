/*
 * Sends invoice, payment and one-time-code requests for a phone number through NetworkClient and
 * turns each JSON reply into a typed response. Each public method gets its URL from
 * InvoiceUrlPathProvider, adds info built from InfoProvider where the endpoint takes it, and hands
 * NetworkClient a private decoder by method reference to apply to the reply. The two one-time-code
 * calls send an analytics event as the POST body, while postInvoice builds its body with
 * PaymentRequestBodyEncoder. The class keeps no mutable fields of its own, so the shown methods
 * impose no call order.
 */
package ui

import aj.AnalyticsEvent
import aj.AnalyticsRequest
import bi.InvoiceNetworkClient
import app.source.ExceptionInfo
import fj.InvoiceResponseSerializer
import fj.OtpResponseSerializer
import fj.PaymentResponseSerializer
import fj.SmsResponseSerializer
import hi.InvoiceResponse
import hi.NetworkResponse
import hi.OtpResponse
import hi.SmsResponse
import li.createInfo
import ni.InfoProvider
import rh.PaymentMethodData
import network.NetworkClient
import network.NetworkClientResponse
import ve.LoggerFactory
import welritec.serialization.JsonSerializer
import ya.asSeconds
import app.errors.Serializers

/**
 * Implements InvoiceNetworkClient on top of NetworkClient. Every call sends WelritecAction headers
 * and decodes its reply with a serializer looked up in json.serializersModule.
 */
internal class InvoiceNetworkClientImpl(
    private val invoiceUrlPathProvider: InvoiceUrlPathProvider,
    private val networkClient: NetworkClient,
    private val infoProvider: InfoProvider,
    private val paymentRequestBodyEncoder: PaymentRequestBodyEncoder,
    private val json: JsonSerializer,
    loggerFactory: LoggerFactory,
) : InvoiceNetworkClient {

    /**
     * Every public method logs its call here at verbose level, and each of those messages includes
     * the phone number.
     */
    private val logger = loggerFactory.get("InvoiceNetworkClientImpl")

    /**
     * createInfo runs again on every request, so each URL or body carries info built at the time
     * of that call rather than a stored copy.
     */
    private fun buildInfo() = createInfo(infoProvider)

    /**
     * The return type is inferred from unwrap. It uses the same serializer as decodeInvoice and
     * decodeInvoiceDetails, so these three decoders differ only in which method references them:
     * this one serves getFullInvoice.
     */
    private fun decodeInvoiceSummary(response: NetworkClientResponse) =
        json.decodeFromString(
            Serializers.serializerFor(
                json.serializersModule,
                InvoiceResponseSerializer::class,
            ),
            response.jsonString,
        ).unwrap(ExceptionInfo(response.request.meta.actionId))

    /**
     * getInvoice uses this decoder.
     */
    private fun decodeInvoice(response: NetworkClientResponse): InvoiceResponse =
        json.decodeFromString(
            Serializers.serializerFor(
                json.serializersModule,
                InvoiceResponseSerializer::class,
            ),
            response.jsonString,
        ).unwrap(ExceptionInfo(response.request.meta.actionId))


    /**
     * getInvoiceByStatus uses this decoder.
     */
    private fun decodeInvoiceDetails(response: NetworkClientResponse): InvoiceResponse =
        json.decodeFromString(
            Serializers.serializerFor(
                json.serializersModule,
                InvoiceResponseSerializer::class,
            ),
            response.jsonString,
        ).unwrap(ExceptionInfo(response.request.meta.actionId))


    /**
     * The return type is inferred, and postInvoice returns this result as its NetworkResponse.
     */
    private fun decodePayment(response: NetworkClientResponse) =
        json.decodeFromString(
            Serializers.serializerFor(
                json.serializersModule,
                PaymentResponseSerializer::class,
            ),
            response.jsonString,
        ).unwrap(ExceptionInfo(response.request.meta.actionId))

    /**
     * unwrap gets an ExceptionInfo built from the actionId in the originating request's metadata,
     * which ties the decoded result to the request that produced it. requestSmsWithVerifyCode uses
     * this decoder.
     */
    private fun decodeOtpResponse(response: NetworkClientResponse): OtpResponse =
        json.decodeFromString(
            Serializers.serializerFor(
                json.serializersModule,
                OtpResponseSerializer::class,
            ),
            response.jsonString,
        ).unwrap(ExceptionInfo(response.request.meta.actionId))

    /**
     * verifyPhoneNumber uses this decoder.
     */
    private fun decodeSmsResponse(response: NetworkClientResponse): SmsResponse =
        json.decodeFromString(
            Serializers.serializerFor(
                json.serializersModule,
                SmsResponseSerializer::class,
            ),
            response.jsonString,
        ).unwrap(ExceptionInfo(response.request.meta.actionId))


    /**
     * The URL is built from the phone number alone. The code travels only in the body, as the data
     * of a single analytics event on the "payment" screen, and it is kept out of the log line.
     */
    override suspend fun verifyPhoneNumber(phone: String, code: String): SmsResponse {
        logger.verbose { "verifyPhoneNumber($phone)" }
        return networkClient.post(
            url = invoiceUrlPathProvider.verifyPhoneUrl(phone),
            headers = WelritecAction.headers(),
            body = json.encodeToString(
                Serializers.serializerFor(
                    json.serializersModule,
                    AnalyticsRequest::class,
                ),
                AnalyticsRequest(
                    listOf(
                        AnalyticsEvent(
                            screen = "payment",
                            action = "mobile_b_enter_otp",
                            data = code,
                        ),
                    ),
                ),
            ),
            decoder = ::decodeSmsResponse,
        )
    }

    override suspend fun getInvoiceByStatus(
        phone: String,
        status: String,
        timeoutSeconds: Long?,
    ): InvoiceResponse {
        logger.verbose { "getInvoice($phone) with status($status)" }
        // A null timeout falls back to 30. For example, a call with null requests with 30 in the
        // URL and waits 30 seconds, while a call with 5 uses 5 in both places.
        val timeout = timeoutSeconds ?: 30L
        // The same timeout value goes into the URL and into the client-side limit, so the two
        // always match.
        return networkClient.get(
            url = invoiceUrlPathProvider.invoiceByStatusUrl(
                phone,
                status,
                buildInfo(),
                timeout
            ),
            headers = WelritecAction.headers(),
            decoder = ::decodeInvoiceDetails,
            timeout = timeout.asSeconds,
        )
    }

    override suspend fun getInvoice(phone: String): InvoiceResponse {
        logger.verbose { "getInvoice($phone)" }
        return networkClient.get(
            url = invoiceUrlPathProvider.invoiceUrl(
                phone,
                buildInfo(),
            ),
            headers = WelritecAction.headers(),
            decoder = ::decodeInvoice,
        )
    }

    override suspend fun postInvoice(
        phone: String,
        paymentMethodData: PaymentMethodData,
    ): NetworkResponse {
        logger.verbose { "postInvoice($phone, $paymentMethodData)" }
        // Unlike the other calls, this body comes from the encoder, which combines the payment
        // method data with freshly built info.
        return networkClient.post(
            url = invoiceUrlPathProvider.postInvoiceUrl(phone),
            headers = WelritecAction.headers(),
            body = paymentRequestBodyEncoder.encode(paymentMethodData, buildInfo()),
            decoder = ::decodePayment,
        )
    }

    override suspend fun getFullInvoice(phone: String): InvoiceResponse {
        logger.verbose { "getFullInvoice($phone)" }
        // The fixed constant plays the same role here as the caller's timeout in
        // getInvoiceByStatus, feeding both the URL and the request limit.
        return networkClient.get(
            url = invoiceUrlPathProvider.fullInvoiceUrl(
                phone,
                buildInfo(),
                DEFAULT_FULL_INVOICE_TIMEOUT_SECS,
            ),
            headers = WelritecAction.headers(),
            decoder = ::decodeInvoiceSummary,
            timeout = DEFAULT_FULL_INVOICE_TIMEOUT_SECS.asSeconds,
        )
    }

    companion object {
        /**
         * Only getFullInvoice reads this value.
         */
        private const val DEFAULT_FULL_INVOICE_TIMEOUT_SECS = 10L
    }

    override suspend fun requestSmsWithVerifyCode(phone: String): OtpResponse {
        logger.verbose { "requestSmsWithVerifyCode($phone)" }
        // This request mirrors verifyPhoneNumber, but its event uses the action
        // "mobile_b_get_otp", its data carries no caller input, and its reply is decoded as an
        // OtpResponse.
        return networkClient.post(
            url = invoiceUrlPathProvider.smsUrl(phone),
            headers = WelritecAction.headers(),
            body = json.encodeToString(
                Serializers.serializerFor(
                    json.serializersModule,
                    AnalyticsRequest::class,
                ),
                AnalyticsRequest(
                    listOf(
                        AnalyticsEvent(
                            screen = "payment",
                            action = "mobile_b_get_otp",
                            data = "",
                        ),
                    ),
                ),
            ),
            decoder = ::decodeOtpResponse,
        )
    }
}
