/*
 * Builds an ApiResolver from a fixed map that pairs six interface classes with ready instances.
 * Five instances are made by factory calls that each take one dependency argument, and one factory
 * takes none.
 */
package app.di2

import ru.melrano.sdakit.core.di.platform.ApiResolver

object ApiResolverProvider {
    fun createApiResolver(
        welritecDomainDependencies: me.d_2,
        welritecLoggingDependencies: we.d_2,
        welritecPaymentDependencies: ki.e_2,
        welritecPlatformDependencies: pj.d_2,
        welritecNativePayMethodsDependencies: uf.g_2
    ): ApiResolver {
        // Keys are Class objects, so a lookup matches only the exact class given as a key.
        val apiOverrides = mapOf(
            de.a_2::class.java to me.b_2.c(welritecDomainDependencies),
            af.a_2::class.java to uf.b_2.c(welritecNativePayMethodsDependencies),
            hh.a_2::class.java to kh.b_2.c(),
            ue.a_2::class.java to we.b_2.c(welritecLoggingDependencies),
            ph.a_2::class.java to ki.c_2.c(welritecPaymentDependencies),
            nj.a_2::class.java to pj.b_2.c(welritecPlatformDependencies)
        )

        return ApiResolver(apiOverrides)
    }
}
