/*
 * Binds the camera-scan screen, whose ConstraintLayout root holds a camera PreviewView, a
 * GraphicOverlay, a ViewPager2, text views, images and ConstraintLayout helpers such as Groups and
 * a Guideline. inflate builds the tree from LayoutIds.cameraScan and passes the root to bind,
 * which resolves twenty-two child ids one after another and hands them to the private constructor
 * in the same order. Because bind is the only caller of the constructor, a binding exists only
 * when all twenty-two views were found. Adding a view therefore needs a field, a constructor
 * parameter, a lookup and an argument in matching positions.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import org.fenvanix.screens.scanner.camera.GraphicOverlay;

public final class CameraScanBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  /**
   * A nested ConstraintLayout found by its own id. It is a different object from the root, which
   * is reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
   * of every view it references.
   */
  @NonNull
  public final Group controlsGroup;

  @NonNull
  public final ImageView overlayImage;

  /**
   * An invisible positioning helper. It is bound like any other view so its position can be
   * changed at run time.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView messageText;

  /**
   * The CameraX preview surface. It shows frames only after a Preview use case is connected to its
   * surface provider.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final Group footerGroup;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private CameraScanBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull GraphicOverlay graphicOverlay, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView statusText,
      @NonNull TextView countText, @NonNull Group controlsGroup, @NonNull ImageView overlayImage,
      @NonNull Guideline guideline, @NonNull TextView messageText, @NonNull PreviewView previewView,
      @NonNull ViewPager2 viewPager, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull TextView detailText, @NonNull Group footerGroup, @NonNull FrameLayout frameContainer,
      @NonNull SwitchCompat toggleSwitch, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.graphicOverlay = graphicOverlay;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.contentLayout = contentLayout;
    this.statusText = statusText;
    this.countText = countText;
    this.controlsGroup = controlsGroup;
    this.overlayImage = overlayImage;
    this.guideline = guideline;
    this.messageText = messageText;
    this.previewView = previewView;
    this.viewPager = viewPager;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.footerGroup = footerGroup;
    this.frameContainer = frameContainer;
    this.toggleSwitch = toggleSwitch;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScanBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraScanBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; a true attachToParent then needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(LayoutIds.cameraScan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraScanBinding2 bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. The first id that cannot be found among
      // the root's descendants ends the block, and the views after it are not searched.
      id = ViewIds.scanImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = ViewIds.scanTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.scanSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.scanHintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // findChildViewById skips the view it starts from, so this id must belong to an inner
      // layout; the root's own id would not be found here.
      id = ViewIds.scanContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.scanStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.scanCountText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Groups and Guidelines are found like ordinary views, so they also need their ids in the
      // layout or bind fails.
      id = ViewIds.scanControlsGroup;
      Group controlsGroup = ViewBindings.findChildViewById(rootView, id);
      if (controlsGroup == null) {
        break missingId;
      }

      id = ViewIds.scanOverlayImage;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = ViewIds.scanGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.scanMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = ViewIds.scanViewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.scanLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.scanValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.scanDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.scanFooterGroup;
      Group footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      id = ViewIds.scanFrameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.scanToggleSwitch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = ViewIds.scanFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.scanSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Any other type fails with ClassCastException,
      // and only after all twenty-two lookups have succeeded.
      return new CameraScanBinding2((ConstraintLayout) rootView, imageView, graphicOverlay,
          titleText, subtitleText, hintText, contentLayout, statusText, countText, controlsGroup,
          overlayImage, guideline, messageText, previewView, viewPager, labelText, valueText,
          detailText, footerGroup, frameContainer, toggleSwitch, firstText, secondText);
    }
    // The exception names only the first missing view, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
