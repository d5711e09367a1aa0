package app.provider

import android.content.Context
import auth.TokenClient
import device.info.TokenProvider
import token.TokenRequest
import token.TokenResult

/**
 * Token provider for payments.
 *
 * Requests a token for the application, telling the client whether the
 * previous attempt failed with an authorization error.
 */
class WelritecTokenProvider(
    private val context: Context,
    private val applicationId: String,
) : TokenProvider {
    /**
     * One client is created per provider, at construction.
     */
    private val client: TokenClient = TokenClient()

    override suspend fun requestToken(
        errorType: TokenProvider.ErrorType,
        request: TokenRequest,
    ): TokenResult {
        // Only AUTHORIZATION_ERROR sets the flag. Every other error type is sent as false.
        val isAuthorizationError = errorType == TokenProvider.ErrorType.AUTHORIZATION_ERROR
        val token = client.fetchToken(
            context = context,
            isAuthError = isAuthorizationError,
            applicationId = applicationId
        )
        // The fetched token is wrapped as it is, with no check.
        return TokenResult(token = token)
    }
}
