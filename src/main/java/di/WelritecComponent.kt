/*
 * Declares a Dagger component that builds its graph from two modules plus five upstream API
 * dependencies. It exposes a tracker, a handler holder, analytics and a fragment factory. create
 * is the entry point: it looks up four dependencies through ApiHelpers and takes the native
 * internal API from the caller.
 */
package di

import analytics.Analytics
import androidx.fragment.app.FragmentFactory
import di2.AppComponent
import core.CoreApi
import dagger.Component
import domain.DomainApi
import app.bottomsheet.HandlerHolder
import nativeapi.PaylibNativeInternalApi
import ru.melrano.sdakit.core.di.platform.ApiHelpers
import sdkplatform.SdkPlatformApi
import tracking.Tracker

@Component(
    modules = [
        WelritecModule::class,
        WelritecConfigModule::class
    ],
    dependencies = [
        AppComponent::class,
        CoreApi::class,
        DomainApi::class,
        SdkPlatformApi::class,
        PaylibNativeInternalApi::class
    ]
)
internal interface WelritecComponent {

    val router: Tracker
    val viewModelFactory: HandlerHolder
    val analytics: Analytics
    val fragmentFactory: FragmentFactory

    companion object {
        /**
         * Every dependency listed in the annotation must be set before build(). The native API is
         * passed in rather than looked up, so the caller decides which instance is used.
         */
        fun create(welritecNativeInternalApi: PaylibNativeInternalApi): WelritecComponent {
            return WelritecComponentBuilder
                .builder()
                .appComponent(ApiHelpers.getApi(AppComponent::class.java))
                .welritecNativeInternalApi(welritecNativeInternalApi)
                .coreApi(ApiHelpers.getApi(CoreApi::class.java))
                .domainApi(ApiHelpers.getApi(DomainApi::class.java))
                .sdkPlatformApi(ApiHelpers.getApi(SdkPlatformApi::class.java))
                .build()
        }
    }
}
