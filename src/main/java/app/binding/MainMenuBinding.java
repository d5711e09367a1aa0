/*
 * Wraps the inflated main menu layout in a typed holder that exposes its root FrameLayout and its
 * BannerAdView. Both inflate overloads end in bind, which looks up the one required child and
 * either builds the holder or throws with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mobile.ads.banner.BannerAdView;

import app.config.LayoutIds;
import app.config.ViewIds;
import callback.AdCallback;

/**
 * Holds the views of the main menu layout that MainMenuActivity reads through the binding. It is
 * also handed to the ad code as its callback.
 */
public final class MainMenuBinding implements ViewBinding, AdCallback {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerAdView adContainer;

  /**
   * Private, so instances come only from bind, after the banner view has been found.
   */
  private MainMenuBinding(@NonNull FrameLayout rootView, @NonNull BannerAdView adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Attaching happens on the next lines, and only when
    // attachToParent is set, so a true flag with a null parent throws there.
    View root = inflater.inflate(LayoutIds.activityMainMenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block so the single error path below can name the
    // id that was last tried.
    missingId: {
      id = ViewIds.adContainer;
      BannerAdView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here instead of binding.
      return new MainMenuBinding((FrameLayout) rootView, adContainer);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // in the layout's own terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
