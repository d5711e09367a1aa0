/*
 * Hands ActionDispatcher the map of argument-free ViewModel providers and a logger factory, adding
 * no behaviour of its own.
 */
package di

import androidx.lifecycle.ViewModel
import logging.LoggerFactory2
import providers.Provider

internal class ViewModelFactoryWithoutArgs(
    withoutArgs: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    loggerFactory: LoggerFactory2
) : ActionDispatcher(withoutArgs, loggerFactory)
