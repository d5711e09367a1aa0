package ru.melrano.sdakit.core.logging.domain

import androidx.annotation.Keep
import logger.Logger

@Keep
interface LoggerFactory {

    /**
     * Both take a logger name; lazy returns a Lazy, usable with property delegation via by.
     */
    fun lazy(name: String): Lazy<Logger>

    fun get(name: String): Logger

    /**
    Контролирует частичное обфусцирование логов хост-приложения.

    LOG_ALWAYS (under debuggable) - пишет обфусцированный лог всегда.

    LOG_DEBUG_ONLY (under debuggable) - пишет обфусцированный лог только на DEV стенде.

    LOG_NEVER (under debuggable) - не пишет обфусцированный лог никогда.
     */
    @Keep
    enum class LogMode {
        LOG_ALWAYS,
        LOG_DEBUG_ONLY,
        LOG_NEVER,
    }

    @Keep
    sealed class LogWriterMode {
    }

    class LogPrefix

    @Keep
    enum class LogRepoMode {
        /**
         * Пишет логи в лог-файлы ротации.
         */
        ENABLED,

        /**
         * Не пишет логи во внутреннюю ротацию.
         */
        DISABLED,
    }

    /**
     * This empty companion lets callers declare extension members on LoggerFactory.Companion.
     */
    companion object
}
