// Stand-in for AndroidX View Binding's ViewBinding interface, written from this app's callers.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
