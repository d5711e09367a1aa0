package callback;

import androidx.viewbinding.ViewBinding;

/**
 * A screen's binding, handed to AdManager with the banner's container.
 */
public interface AdCallback extends ViewBinding {
}
