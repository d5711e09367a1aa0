/*
 * Wraps the inflated lesson overview layout in a typed holder that exposes its root LinearLayout
 * and the LinearLayout that holds the banner. inflate always inflates unattached, adds the root to
 * the parent itself when asked, and passes it to bind. bind resolves the one required child or
 * throws with its resource name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.LayoutIds;
import app.config.ViewIds;
import callback.AdCallback;

/**
 * Holds the views of the lesson overview layout that ListTrainingsActivity reads through the
 * binding. It is also handed to the ad code as its callback.
 */
public final class ActivityListTrainingsBinding implements ViewBinding, AdCallback {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * Private, so the only way to get an instance is through bind, once the banner container has
   * been found.
   */
  private ActivityListTrainingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListTrainingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListTrainingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, which run only when attachToParent is true and then
    // need a non-null parent.
    View root = inflater.inflate(LayoutIds.activityListTrainings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListTrainingsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on a missing view leads to one shared error path that reports the
    // id held in id.
    missingId: {
      id = ViewIds.bannerContainer;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ActivityListTrainingsBinding((LinearLayout) rootView, bannerContainer);
    }
    // The numeric id is turned into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
