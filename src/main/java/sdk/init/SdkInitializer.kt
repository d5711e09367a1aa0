/*
 * Builds the SDK's dependency graph from the caller's arguments and installs it globally.
 * createSdk wraps those arguments in anonymous providers for domain flags, the logger source, API
 * settings, the Android context and SDK/feature dependencies. It hands these providers to
 * ApiResolverProvider.createApiResolver, then clears ApiRegistry and installs the resulting
 * resolver. Each call therefore replaces whatever resolver an earlier call installed. Null
 * optional arguments fall back to DefaultStorage, DeviceInfoFallback or a null logger source.
 */
package sdk.init

import android.content.Context
import app.context.AndroidContextProvider
import app.di2.ApiResolverProvider
import app.domain.DomainFeatureFlags
import app.domain.DomainFlagsProvider
import app.flags.FeatureFlags
import config.ApiSettings
import config.ClientConfig
import config.ConfigProvider
import config.ConfigStorage
import config.ResolverConfig
import device.fallback.DeviceInfoFallback
import device.info.DeviceInfoProvider
import device.info.TokenProvider
import logging.LoggerSource
import logging.LoggerSourceProvider
import welritec.sheet.model.SheetSettings
import sdk.components.ComponentsHolder
import sdk.components.DefaultStorage
import sdk.deps.FeatureDependencies
import sdk.deps.SdkDependencies
import session.SessionProvider
import ru.melrano.sdakit.core.di.platform.ApiRegistry
import ru.melrano.sdakit.core.di.platform.ApiResolver
import ru.melrano.sdakit.paylibsdk.client.domain.WelritecClientInfoProviderMerge

object SdkInitializer {

  @JvmStatic
  fun createSdk(
    appContext: Context,
    tokenProvider: TokenProvider,
    clientConfig: ClientConfig?,
    sessionProvider: SessionProvider?,
    configStorage: ConfigStorage?,
    deviceInfoProvider: DeviceInfoProvider?,
    loggerSource: LoggerSource?,
    sheetSettings: SheetSettings?,
    withLogger: Boolean,
  ): WelritecSdk {
    // One holder per call; domain flags, resolver config and feature flags are each read from it
    // once, when the provider object holding them is created.
    val holder = ComponentsHolder()
    val domainFlags = object : DomainFlagsProvider {
      private val flags: DomainFeatureFlags = holder.domainFeatureFlags()

      override fun domainFeatureFlags(): DomainFeatureFlags {
        return flags
      }

    }
    val welritecLoggerSourceProvider = object : LoggerSourceProvider {
      // Evaluated on each call: with withLogger false this returns null even when loggerSource was
      // supplied.
      override fun source() = if (withLogger) {
        loggerSource
      } else {
        null
      }
    }

    val apiSettings: ApiSettings = object : ConfigProvider, ApiSettings {
      private val storage: ConfigStorage = configStorage ?: DefaultStorage()

      // The fallback fills in whatever the client's provider leaves out
      private val infoProvider: DeviceInfoProvider = if (deviceInfoProvider == null) {
        DeviceInfoFallback
      } else {
        WelritecClientInfoProviderMerge(
          DeviceInfoFallback,
          deviceInfoProvider
        )
      }

      private val resolver: ResolverConfig = holder.resolverConfig()

      // A null clientConfig is passed through as null, with no default.
      override fun clientConfig() = clientConfig
      override fun resolverConfig(): ResolverConfig {
        return resolver
      }

      override fun configStorage() = storage

      override fun tokenProvider() = tokenProvider

      override fun deviceInfoProvider(): DeviceInfoProvider {
        return infoProvider
      }
    }

    val contextProvider = object : AndroidContextProvider {
      override fun context(): Context = appContext
    }

    val sdkDeps = object : SdkDependencies, FeatureDependencies {
      // Evaluated separately from the storage in apiSettings, so a null configStorage yields two
      // distinct DefaultStorage instances.
      private val storage: ConfigStorage = configStorage ?: DefaultStorage()
      private val flags: FeatureFlags = holder.featureFlags()

      override fun sheetSettings() = sheetSettings
      override fun featureFlags(): FeatureFlags {
        return flags
      }

      override fun configStorage() = storage
      override fun sessionProvider() = sessionProvider
    }

    val apiResolver: ApiResolver =
      ApiResolverProvider.createApiResolver(
        domainFlags,
        welritecLoggerSourceProvider,
        apiSettings,
        contextProvider,
        sdkDeps
      )

    // The registry is cleared before the new resolver is installed, so resolvers from earlier
    // calls are not kept alongside it.
    ApiRegistry.clear()
    ApiRegistry.installResolver(apiResolver)
    // A new WelritecSdk is returned on each call; dependencies are reached through the installed
    // resolver.
    return WelritecSdk()
  }
}
