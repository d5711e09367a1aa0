/*
 * Maps client failure exceptions to string resources for an error screen: a title, a message,
 * optional secondary text and an optional button label. fromException picks the entry by exception
 * type, and the chosen constant carries every resource id the screen needs.
 */
package errors

import androidx.annotation.StringRes
import exceptions.ApplicationBannedException
import exceptions.NotInstalledException
import exceptions.OutdatedException
import exceptions.UserBannedException
import exceptions.UserUnauthorizedException
import resources.R

internal enum class ErrorKind(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @StringRes val secondaryTextRes: Int? = R.string.welritec_native_errors_default_secondary_text,
    @StringRes val buttonRes: Int? = null
) {
    NOT_INSTALLED(
        titleRes = R.string.welritec_native_errors_not_installed_title,
        messageRes = R.string.welritec_native_errors_not_installed_message,
        buttonRes = R.string.welritec_native_errors_not_installed_buttonText
    ),
    OUTDATED(
        titleRes = R.string.welritec_native_errors_outdated_title,
        messageRes = R.string.welritec_native_errors_outdated_message,
        buttonRes = R.string.welritec_native_errors_outdated_buttonText
    ),
    USER_UNAUTHORIZED(
        titleRes = R.string.welritec_native_errors_user_unauthorized_title,
        messageRes = R.string.welritec_native_errors_user_unauthorized_message,
        buttonRes = R.string.welritec_native_errors_user_unauthorized_buttonText
    ),
    USER_BANNED(
        titleRes = R.string.welritec_native_errors_user_banned_title,
        messageRes = R.string.welritec_native_errors_user_banned_message,
        secondaryTextRes = R.string.welritec_native_errors_banned_secondary_text
    ),
    /**
     * Reuses the user-banned title and banned secondary text, as does ERROR, so these three
     * entries differ only by message.
     */
    APPLICATION_BANNED(
        titleRes = R.string.welritec_native_errors_user_banned_title,
        messageRes = R.string.welritec_native_errors_application_banned_message,
        secondaryTextRes = R.string.welritec_native_errors_banned_secondary_text
    ),
    ERROR(
        titleRes = R.string.welritec_native_errors_user_banned_title,
        messageRes = R.string.welritec_native_errors_unknown_error_description,
        secondaryTextRes = R.string.welritec_native_errors_banned_secondary_text
    );

    companion object {
        /**
         * Checks run top to bottom, so an exception matching two listed types gets the first.
         * Anything else, including a wrapper around a listed exception, maps to ERROR.
         */
        fun fromException(exception: Throwable): ErrorKind = when (exception) {
            is NotInstalledException -> NOT_INSTALLED
            is OutdatedException -> OUTDATED
            is UserUnauthorizedException -> USER_UNAUTHORIZED
            is UserBannedException -> USER_BANNED
            is ApplicationBannedException -> APPLICATION_BANNED
            else -> ERROR
        }
    }
}
