/*
 * Sends JSON GET and POST calls to the configured base URL and turns their bodies into typed
 * Source results or PaylibException errors. get and post go through executeRequest, which makes
 * one CallTrace, builds the request with an optional b3 header, runs it through executeCall on a
 * per-call client carrying AuthInterceptor, parses the body, may repeat the call once after
 * invalidating the token, and then sorts the outcome. fetchUrl is a lighter path for absolute
 * URLs.
 */
package network

import config.PaylibConfig
import config.PaymentFeatureFlags
import domain.ErrorInfoProvider
import domain.StatusPolicy
import exceptions.PaylibException
import exceptions.PaymentException
import hc.a0_2
import hc.b0_2
import hc.u_2
import hc.w_2
import hc.x_2
import hc.z_2
import interceptors.AuthInterceptor
import interceptors.ConnectivityInterceptor
import interceptors.LoggingInterceptor
import java.io.IOException
import java.net.SocketTimeoutException
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import logging.LoggerFactory
import org.json.JSONException
import app.source.Details
import app.source.ResolverSource
import app.source.Source
import tracing.CallTrace

internal class NetworkClient(
    httpClient: x_2,
    loggerFactory: LoggerFactory,
    private val tokenWatcher: PaymentMethodSelectors,
    private val config: PaylibConfig?,
    private val readTimeout: Long,
    private val writeTimeout: Long,
    private val connectTimeout: Long,
    private val connectivityChecker: ConnectivityChecker,
    private val welriTecPaymentFeatureFlags: PaymentFeatureFlags,
) {

    private val logger = loggerFactory.get("NetworkClient")

    /**
     * Built once with logging and connectivity interceptors and the three base timeouts in
     * seconds; every request in this class starts from it.
     */
    private val client: x_2 = httpClient.y()
        .a(LoggingInterceptor(loggerFactory))
        .a(ConnectivityInterceptor(connectivityChecker))
        .e(connectTimeout, TimeUnit.SECONDS)
        .M(writeTimeout, TimeUnit.SECONDS)
        .K(readTimeout, TimeUnit.SECONDS)
        .b()

    /**
     * The base URL and path are joined as plain strings with no separator added, so the slash
     * between them must come from one side.
     */
    private fun buildUrl(path: String): u_2 = u_2.l.d(ConfigUrls.getBaseUrl(config) + path)
        .j()
        .a()

    /**
     * The extra timeout is added to each base timeout, in seconds: with timeout 10 and readTimeout
     * 30, the K call gets 40.
     */
    private fun withTimeouts(client: x_2, timeout: Long): x_2 = modifyClient(client) {
        it.e(timeout + connectTimeout, TimeUnit.SECONDS)
        it.M(timeout + writeTimeout, TimeUnit.SECONDS)
        it.K(timeout + readTimeout, TimeUnit.SECONDS)
    }

    private fun modifyClient(client: x_2, modify: (x_2.a_2) -> Unit): x_2
        = client.y().apply(modify).b()

    /**
     * AuthInterceptor goes in at index 0 of the list from J(), ahead of its existing entries, and
     * is built from this call's StatusPolicy.
     */
    private fun withInterceptor(client: x_2, context: StatusPolicy): x_2 =
        modifyClient(client) {
            it.J().add(0, AuthInterceptor(context, tokenWatcher))
        }

    // Adds the B3 tracing header when the feature flag is on
    private fun addB3Header(builder: z_2.a_2, trace: CallTrace): z_2.a_2 {
        return if (welriTecPaymentFeatureFlags.isB3Enabled() == true) {
            logger.debug { "b3, ${trace.b3}" }
            builder.a("b3", trace.b3)
        } else builder
    }

    /**
     * Uses { c() } as the request step with no body; a null timeout keeps the base timeouts.
     */
    fun <T : Source> get(
        path: String,
        context: StatusPolicy,
        parseFunc: ResponseParser<T>,
        timeout: Long? = null,
    ): T {
        return executeRequest(
            path,
            { c() },
            context,
            timeout,
            parseFunc
        )
    }

    /**
     * Takes a full URL, adds no AuthInterceptor or extra timeouts, never retries and ignores the
     * response status; any exception, including a ParseError, is wrapped in PaymentException with
     * this call's trace id.
     */
    fun <T : Source> fetchUrl(url: String, parseFunc: ResponseParser<T>): T {
        val trace = CallTrace.newTrace()
        val request = addB3Header(
            z_2.a_2()
                .j(url)
                .c(),
            trace
        ).b()

        return try {
            val response = client.a(request).execute()
            parseResponse(trace, request, response, parseFunc)
        } catch (e: Exception) {
            throw PaymentException(cause = e, message = e.message, traceId = trace.id)
        }
    }

    /**
     * Sends body as JSON; no per-call timeout can be given, so the base timeouts apply.
     */
    fun <T : Source> post(
        path: String,
        context: StatusPolicy,
        body: String,
        parseFunc: ResponseParser<T>,
    ): T = executeRequest(path, { g(buildJsonBody(body)) }, context, null, parseFunc)

    private fun buildJsonBody(json: String): a0_2 = a0_2.a.a(json, w_2.g.b("application/json"))

    private fun <T : Source> executeRequest(
        path: String,
        modify: z_2.a_2.() -> z_2.a_2,
        context: StatusPolicy,
        timeout: Long?,
        parser: ResponseParser<T>,
    ): T {
        // One trace serves both attempts, so a repeated call keeps the same trace id and b3 value.
        val trace = CallTrace.newTrace()
        val baseRequest = addB3Header(
            z_2.a_2()
                .i(buildUrl(path))
                .modify(),
            trace
        ).b()

        // The body is parsed before the status is examined, so an empty or malformed body raises
        // ParseError even for a failing status.
        var resultResponse = executeCall(trace, baseRequest, context, timeout)
        var result: T
            = parseResponse(trace, baseRequest, resultResponse, parser)

        // On an authorization failure the token is invalidated and the call is repeated once
        if (welriTecPaymentFeatureFlags.isAuthorizationRetryEnabled() == true) {
            // Only the first matching branch runs, so the call repeats at most once, and a
            // client-error status wins over an auth code in a parsed ResolverSource; both branches
            // reuse baseRequest and replace resultResponse and result.
            when {
                isClientError(resultResponse.h()) -> {
                    tokenWatcher.invalidateToken(PaymentMethodSelectors.Reason.AUTHORIZATION_ERROR)
                    resultResponse = executeCall(trace, baseRequest, context, timeout)
                    result = parseResponse(trace, baseRequest, resultResponse, parser)
                }
                result is ResolverSource
                    && AuthErrors.isAuthError(result.resolver?.code) -> {
                    tokenWatcher.invalidateToken(PaymentMethodSelectors.Reason.AUTHORIZATION_ERROR)
                    resultResponse = executeCall(trace, baseRequest, context, timeout)
                    result = parseResponse(trace, baseRequest, resultResponse, parser)
                }
            }
        }

        // Runs whether or not the retry flag is on: an auth code still present after any retry
        // ends in WelritecHttpException whatever the status.
        if (result is ResolverSource && AuthErrors.isAuthError(result.resolver?.code)) {
            throw PaylibException.WelritecHttpException(
                url = baseRequest.i().toString(),
                traceId = trace.id,
                description = "Auth error from WelriTec api"
            )
        }

        // Checks run in this order; only the server and API branches receive the parsed result,
        // from which Details title and count and ErrorInfoProvider info are taken.
        return when {
            isSuccess(resultResponse.h()) -> result
            isClientError(resultResponse.h()) -> throwClientError(
                trace,
                baseRequest,
                resultResponse
            )

            isServerError(resultResponse.h()) -> throwServerError(
                trace,
                baseRequest,
                resultResponse,
                result
            )

            isApiError(resultResponse.h()) -> throwApiError(
                trace,
                baseRequest,
                resultResponse,
                result
            )

            else -> throwUnknownError(trace, baseRequest, resultResponse)
        }
    }

    private fun executeCall(
        trace: CallTrace,
        request: z_2,
        context: StatusPolicy,
        timeout: Long?,
    ): b0_2 {
        // A new client is made for every call from the shared one, with AuthInterceptor for this
        // context and, when timeout is given, the raised timeouts.
        val newClient = withInterceptor(client, context)
            .let { if (timeout != null) withTimeouts(it, timeout) else it }
        return try {
            newClient.a(request).execute()
        } catch (e: IOException) {
            if (!connectivityChecker.isOnline()) {
                throw PaylibException.NoConnection
            } else if (e is SocketTimeoutException) {
                throw PaylibException.Timeout(null, trace.id, e)
            } else {
                throw PaylibException.Unknown(
                    url = request.i().toString(),
                    traceId = trace.id,
                    cause = e
                )
            }
        } catch (e: Exception) {
            throw PaymentException(cause = e, message = e.message, traceId = trace.id)
        }
    }

    /**
     * A null at any step of the body chain yields ParseError naming the request.
     */
    private fun <T> parseResponse(
        trace: CallTrace,
        request: z_2,
        response: b0_2,
        parser: ResponseParser<T>,
    ): T {
        // Reads a copy of the buffer, then closes the response; only its code and message are read
        // after this
        val string = response.use { it.a()
            ?.c()
            ?.buffer
            ?.clone()
            ?.readString(StandardCharsets.UTF_8) }
            ?: throw PaylibException.ParseError(
                message = "Empty response for ${request.i()}",
                traceId = trace.id
            )
        // Only JSONException from the parser becomes ParseError; other exceptions from parse
        // propagate unchanged.
        return try {
            parser.parse(NetworkClientResponse(RequestInfo(trace), string))
        } catch (e: JSONException) {
            throw PaylibException.ParseError(
                traceId = trace.id,
                cause = e,
                message = "Can't parse response of ${request.i()}"
            )
        }
    }

    /**
     * Returning Nothing lets this and the other throw helpers stand as when branches typed T.
     */
    private fun throwClientError(
        trace: CallTrace,
        request: z_2,
        response: b0_2
    ): Nothing {
        throw PaylibException.WelritecHttpException(
            code = response.h(),
            message = response.p(),
            url = request.i().toString(),
            traceId = trace.id
        )
    }

    /**
     * title and count are filled only when result implements Details, and errorInfo only when it
     * implements ErrorInfoProvider; otherwise they are null.
     */
    private fun <T> throwApiError(
        trace: CallTrace,
        request: z_2,
        response: b0_2,
        result: T
    ): Nothing {
        throw PaylibException.ApiError(
            code = response.h(),
            message = response.p(),
            url = request.i().toString(),
            title = (result as? Details)?.title,
            count = (result as? Details)?.count,
            traceId = trace.id,
            errorInfo = (result as? ErrorInfoProvider)?.getErrorInfo()
        )
    }

    private fun throwUnknownError(
        trace: CallTrace,
        request: z_2,
        response: b0_2
    ): Nothing {
        throw PaylibException.Unknown(
            code = response.h(),
            message = response.p(),
            url = request.i().toString(),
            traceId = trace.id
        )
    }

    private fun <T> throwServerError(
        trace: CallTrace,
        request: z_2,
        response: b0_2,
        result: T
    ): Nothing {
        throw PaylibException.ServerError(
            code = response.h(),
            message = response.p(),
            url = request.i().toString(),
            title = (result as? Details)?.title,
            count = (result as? Details)?.count,
            traceId = trace.id,
            errorInfo = (result as? ErrorInfoProvider)?.getErrorInfo()
        )
    }

    fun interface ResponseParser<T> {
        fun parse(response: NetworkClientResponse): T
    }
}
