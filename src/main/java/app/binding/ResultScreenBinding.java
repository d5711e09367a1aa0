/*
 * Looks up each required child view of the result screen layout by its ID and keeps them in public
 * final fields, so callers reach every view without repeated lookups. Callers start from one of
 * the two inflate methods, which inflate the layout named by LayoutIds and pass its root to bind,
 * or they call bind directly on a tree that is already inflated. bind walks the IDs in a fixed
 * order and stops at the first one it cannot find, throwing with that ID's resource name, so an
 * instance exists only when every listed view was found. The instance keeps the root FrameLayout
 * and returns it through getRoot so callers can attach or show it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mobile.ads.banner.BannerAdView;

import app.config.ViewIds;
import app.config.LayoutIds;
import callback.AdCallback;

/**
 * Holds one reference per required view of the layout. All fields are set once in the private
 * constructor, so an instance can only come from bind or from the inflate methods that call it.
 */
public final class ResultScreenBinding implements ViewBinding, AdCallback {
  /**
   * Root of the bound tree, returned by getRoot. bind passes the same FrameLayout here and as
   * rootLayout, so both fields point to one object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final TextView headerSubtitleText;

  @NonNull
  public final TextView headerInfoText;

  @NonNull
  public final TextView headerCaptionText;

  /**
   * Ad banner view type from the imported ads library. bind only locates it, and nothing in this
   * class loads or configures an ad.
   */
  @NonNull
  public final BannerAdView advertisementBannerView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button primaryActionButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button secondaryActionButton;

  @NonNull
  public final Button tertiaryActionButton;

  /**
   * Plain Button, separate from the RadioButton resultChoiceAButton further down; each is bound
   * from its own ID.
   */
  @NonNull
  public final Button choiceAButton;

  @NonNull
  public final Button choiceBButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button historyButton;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView resultHeroImage;

  @NonNull
  public final LinearLayout resultContentContainer;

  @NonNull
  public final LinearLayout bodyContainer;

  /**
   * Not looked up by ID: bind fills it by casting the root view itself, so it is the same object
   * as the private root returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final FrameLayout detailsContainer;

  /**
   * Found on its own, like the two RadioButtons below; bind searches the whole tree for each ID
   * and does not check that those buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup choiceGroup;

  @NonNull
  public final RadioButton resultChoiceAButton;

  @NonNull
  public final RadioButton resultChoiceBButton;

  @NonNull
  public final ScrollView resultScrollView;

  @NonNull
  public final TextView resultTitleText;

  @NonNull
  public final TextView resultSubtitleText;

  @NonNull
  public final TextView resultBodyText;

  @NonNull
  public final TextView resultCaptionText;

  @NonNull
  public final TextView valueSourceText;

  @NonNull
  public final TextView valueTargetText;

  @NonNull
  public final TextView infoLabelText;

  @NonNull
  public final TextView countLabelText;

  @NonNull
  public final TextView detailsContentText;

  @NonNull
  public final TextView columnNamesLabelText;

  @NonNull
  public final TextView columnsContentText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final Button decisionPrimaryButton;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   * The parameter order must match the argument list in bind exactly: many neighbouring parameters
   * share a type, so a swap would still compile but bind the wrong view.
   */
  private ResultScreenBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull TextView headerTitleText,
      @NonNull TextView headerSubtitleText, @NonNull TextView headerInfoText,
      @NonNull TextView headerCaptionText, @NonNull BannerAdView advertisementBannerView,
      @NonNull ImageButton backButton, @NonNull Button primaryActionButton,
      @NonNull ImageButton closeButton, @NonNull Button secondaryActionButton,
      @NonNull Button tertiaryActionButton, @NonNull Button choiceAButton,
      @NonNull Button choiceBButton, @NonNull Button shareButton, @NonNull Button saveButton,
      @NonNull Button retryButton, @NonNull Button resetButton, @NonNull Button historyButton,
      @NonNull Button settingsButton, @NonNull Button submitButton, @NonNull ImageView heroImage,
      @NonNull ImageView backgroundImage, @NonNull ImageView iconImage,
      @NonNull ImageView resultHeroImage, @NonNull LinearLayout resultContentContainer,
      @NonNull LinearLayout bodyContainer, @NonNull FrameLayout rootLayout,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout optionsContainer,
      @NonNull FrameLayout detailsContainer, @NonNull RadioGroup choiceGroup,
      @NonNull RadioButton resultChoiceAButton, @NonNull RadioButton resultChoiceBButton,
      @NonNull ScrollView resultScrollView, @NonNull TextView resultTitleText,
      @NonNull TextView resultSubtitleText, @NonNull TextView resultBodyText,
      @NonNull TextView resultCaptionText, @NonNull TextView valueSourceText,
      @NonNull TextView valueTargetText, @NonNull TextView infoLabelText,
      @NonNull TextView countLabelText, @NonNull TextView detailsContentText,
      @NonNull TextView columnNamesLabelText, @NonNull TextView columnsContentText,
      @NonNull TextView helperText, @NonNull TextView statusText, @NonNull TextView summaryText,
      @NonNull TextView footnoteText, @NonNull TextView hintText, @NonNull TextView noteText,
      @NonNull TextView messageText, @NonNull TextView errorText, @NonNull TextView versionText,
      @NonNull Button decisionPrimaryButton) {
    // Plain field copies with no checks, because bind reaches this call only after every null test
    // has passed.
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.headerTitleText = headerTitleText;
    this.headerSubtitleText = headerSubtitleText;
    this.headerInfoText = headerInfoText;
    this.headerCaptionText = headerCaptionText;
    this.advertisementBannerView = advertisementBannerView;
    this.backButton = backButton;
    this.primaryActionButton = primaryActionButton;
    this.closeButton = closeButton;
    this.secondaryActionButton = secondaryActionButton;
    this.tertiaryActionButton = tertiaryActionButton;
    this.choiceAButton = choiceAButton;
    this.choiceBButton = choiceBButton;
    this.shareButton = shareButton;
    this.saveButton = saveButton;
    this.retryButton = retryButton;
    this.resetButton = resetButton;
    this.historyButton = historyButton;
    this.settingsButton = settingsButton;
    this.submitButton = submitButton;
    this.heroImage = heroImage;
    this.backgroundImage = backgroundImage;
    this.iconImage = iconImage;
    this.resultHeroImage = resultHeroImage;
    this.resultContentContainer = resultContentContainer;
    this.bodyContainer = bodyContainer;
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.optionsContainer = optionsContainer;
    this.detailsContainer = detailsContainer;
    this.choiceGroup = choiceGroup;
    this.resultChoiceAButton = resultChoiceAButton;
    this.resultChoiceBButton = resultChoiceBButton;
    this.resultScrollView = resultScrollView;
    this.resultTitleText = resultTitleText;
    this.resultSubtitleText = resultSubtitleText;
    this.resultBodyText = resultBodyText;
    this.resultCaptionText = resultCaptionText;
    this.valueSourceText = valueSourceText;
    this.valueTargetText = valueTargetText;
    this.infoLabelText = infoLabelText;
    this.countLabelText = countLabelText;
    this.detailsContentText = detailsContentText;
    this.columnNamesLabelText = columnNamesLabelText;
    this.columnsContentText = columnsContentText;
    this.helperText = helperText;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.footnoteText = footnoteText;
    this.hintText = hintText;
    this.noteText = noteText;
    this.messageText = messageText;
    this.errorText = errorText;
    this.versionText = versionText;
    this.decisionPrimaryButton = decisionPrimaryButton;
  }

  /**
   * Returns the FrameLayout passed in as rootView, the top of the inflated tree that callers
   * attach or display; it is the same object as rootLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the XML
   * are not turned into parent LayoutParams. Same as calling the three-argument form with null and
   * false.
   */
  @NonNull
  public static ResultScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. With false, parent may be null and serves only to build layout parameters during
   * inflation.
   */
  @NonNull
  public static ResultScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. If the inflater
    // attached the view itself, it would return the parent instead of the layout's own root, and
    // that root is what bind needs.
    View root = inflater.inflate(LayoutIds.resultScreen, parent, false);
    // The view is added before bind runs, so if a lookup in bind fails, the exception is thrown
    // after the view is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw NullPointerException, which passes straight out of
    // inflate.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a FrameLayout, because it is cast to one. If it is not, a
   * ClassCastException follows, but only once the lookups before the cast have succeeded. Each
   * required ID is searched among rootView's descendants with ViewBindings.findChildViewById. The
   * first lookup that returns null ends the search, and the method throws instead of returning.
   */
  @NonNull
  public static ResultScreenBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up right now. It is declared outside the labeled block so its last
    // value survives the break and names the missing view in the exception.
    int id;
    // Labeled block used as an early exit. Every null check breaks out of it, which skips the
    // return at its end and falls through to the throw below.
    missingId: {
      id = ViewIds.actionsContainer;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      // A null here means no descendant carries this ID. If a descendant has the ID but is not a
      // LinearLayout, the assignment above throws ClassCastException instead of reaching this
      // branch.
      if (actionsContainer == null) {
        break missingId;
      }

      id = ViewIds.headerTitleText;
      TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      // Example: if this view is missing, id already holds ViewIds.headerSubtitleText when the
      // break runs. The exception names this ID even though the two earlier lookups succeeded, and
      // no later ID is ever checked.
      id = ViewIds.headerSubtitleText;
      TextView headerSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitleText == null) {
        break missingId;
      }

      id = ViewIds.headerInfoText;
      TextView headerInfoText = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoText == null) {
        break missingId;
      }

      id = ViewIds.headerCaptionText;
      TextView headerCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (headerCaptionText == null) {
        break missingId;
      }

      // The banner is required like every other view here; a layout without it cannot be bound at
      // all.
      id = ViewIds.advertisementBannerView;
      BannerAdView advertisementBannerView = ViewBindings.findChildViewById(rootView, id);
      if (advertisementBannerView == null) {
        break missingId;
      }

      id = ViewIds.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.primaryActionButton;
      Button primaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      id = ViewIds.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryActionButton;
      Button secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      id = ViewIds.tertiaryActionButton;
      Button tertiaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryActionButton == null) {
        break missingId;
      }

      id = ViewIds.choiceAButton;
      Button choiceAButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceAButton == null) {
        break missingId;
      }

      id = ViewIds.choiceBButton;
      Button choiceBButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceBButton == null) {
        break missingId;
      }

      id = ViewIds.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ViewIds.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ViewIds.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = ViewIds.historyButton;
      Button historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = ViewIds.settingsButton;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.heroImage;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = ViewIds.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.resultHeroImage;
      ImageView resultHeroImage = ViewBindings.findChildViewById(rootView, id);
      if (resultHeroImage == null) {
        break missingId;
      }

      id = ViewIds.resultContentContainer;
      LinearLayout resultContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContentContainer == null) {
        break missingId;
      }

      id = ViewIds.bodyContainer;
      LinearLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      // The root is not searched by ID. It is cast directly, so it needs no null check. id keeps
      // the bodyContainer value here, which does no harm because no break comes before id is set
      // again.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = ViewIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.optionsContainer;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = ViewIds.detailsContainer;
      FrameLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = ViewIds.choiceGroup;
      RadioGroup choiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (choiceGroup == null) {
        break missingId;
      }

      id = ViewIds.resultChoiceAButton;
      RadioButton resultChoiceAButton = ViewBindings.findChildViewById(rootView, id);
      if (resultChoiceAButton == null) {
        break missingId;
      }

      id = ViewIds.resultChoiceBButton;
      RadioButton resultChoiceBButton = ViewBindings.findChildViewById(rootView, id);
      if (resultChoiceBButton == null) {
        break missingId;
      }

      id = ViewIds.resultScrollView;
      ScrollView resultScrollView = ViewBindings.findChildViewById(rootView, id);
      if (resultScrollView == null) {
        break missingId;
      }

      id = ViewIds.resultTitleText;
      TextView resultTitleText = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleText == null) {
        break missingId;
      }

      id = ViewIds.resultSubtitleText;
      TextView resultSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (resultSubtitleText == null) {
        break missingId;
      }

      id = ViewIds.resultBodyText;
      TextView resultBodyText = ViewBindings.findChildViewById(rootView, id);
      if (resultBodyText == null) {
        break missingId;
      }

      id = ViewIds.resultCaptionText;
      TextView resultCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (resultCaptionText == null) {
        break missingId;
      }

      id = ViewIds.valueSourceText;
      TextView valueSourceText = ViewBindings.findChildViewById(rootView, id);
      if (valueSourceText == null) {
        break missingId;
      }

      id = ViewIds.valueTargetText;
      TextView valueTargetText = ViewBindings.findChildViewById(rootView, id);
      if (valueTargetText == null) {
        break missingId;
      }

      id = ViewIds.infoLabelText;
      TextView infoLabelText = ViewBindings.findChildViewById(rootView, id);
      if (infoLabelText == null) {
        break missingId;
      }

      id = ViewIds.countLabelText;
      TextView countLabelText = ViewBindings.findChildViewById(rootView, id);
      if (countLabelText == null) {
        break missingId;
      }

      id = ViewIds.detailsContentText;
      TextView detailsContentText = ViewBindings.findChildViewById(rootView, id);
      if (detailsContentText == null) {
        break missingId;
      }

      id = ViewIds.columnNamesLabelText;
      TextView columnNamesLabelText = ViewBindings.findChildViewById(rootView, id);
      if (columnNamesLabelText == null) {
        break missingId;
      }

      id = ViewIds.columnsContentText;
      TextView columnsContentText = ViewBindings.findChildViewById(rootView, id);
      if (columnsContentText == null) {
        break missingId;
      }

      id = ViewIds.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ViewIds.footnoteText;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ViewIds.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every listed ID was found with the expected
      // view type.
      id = ViewIds.decisionPrimaryButton;
      Button decisionPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (decisionPrimaryButton == null) {
        break missingId;
      }

      // rootLayout is passed twice: first as the private rootView behind getRoot, then again for
      // the public rootLayout field.
      return new ResultScreenBinding(rootLayout, actionsContainer, headerTitleText,
          headerSubtitleText, headerInfoText, headerCaptionText, advertisementBannerView,
          backButton, primaryActionButton, closeButton, secondaryActionButton,
          tertiaryActionButton, choiceAButton, choiceBButton, shareButton, saveButton,
          retryButton, resetButton, historyButton, settingsButton, submitButton, heroImage,
          backgroundImage, iconImage, resultHeroImage, resultContentContainer, bodyContainer,
          rootLayout, footerLayout, optionsContainer, detailsContainer, choiceGroup,
          resultChoiceAButton, resultChoiceBButton, resultScrollView, resultTitleText,
          resultSubtitleText, resultBodyText, resultCaptionText, valueSourceText,
          valueTargetText, infoLabelText, countLabelText, detailsContentText,
          columnNamesLabelText, columnsContentText, helperText, statusText, summaryText,
          footnoteText, hintText, noteText, messageText, errorText, versionText,
          decisionPrimaryButton);
    }
    // Reached only through a break. getResourceName turns the failing integer ID into its full
    // resource name in package:type/entry form, so the message names the missing view rather than
    // giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is what callers get for a layout that lacks a required view; a partly
    // filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
