/*
 * Source that also exposes an ErrorModel through getResolver.
 */
package app.source;

import welritec.error.ErrorModel;

public interface ResolverSource extends Source {
    ErrorModel getResolver();
}
