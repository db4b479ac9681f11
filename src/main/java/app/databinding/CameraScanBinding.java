/*
 * Gives typed access to the camera_scan layout. bind walks the inflated tree and resolves
 * twenty-three required views by ID in a fixed order, with each lookup nested inside the success
 * of the one before. Only when all are found does it build the immutable holder around the
 * ConstraintLayout root. inflate produces the tree and delegates to bind, so both entry points
 * share the same checks. Callers then reach the preview, overlay, pager, toggle and text views
 * through public final fields instead of repeating ID lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

import org.fenvanix.screens.scanner.camera.CameraSourcePreview;
import org.fenvanix.screens.scanner.camera.GraphicOverlay;

public final class CameraScanBinding {
  /**
   * Kept private and exposed only through getRootView. It is the same object passed to bind, cast
   * to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView image;

  /**
   * CameraSourcePreview and GraphicOverlay are app view types. The lookup's generic result is
   * assigned to these declared types, so a view of another class under the same ID fails with
   * ClassCastException at that assignment in bind.
   */
  public final CameraSourcePreview preview;

  public final GraphicOverlay overlay;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final ConstraintLayout infoLayout;

  public final TextView valueText;

  public final TextView labelText;

  /**
   * Group and Guideline are ConstraintLayout helpers found by ID like any other child. bind
   * requires them to be present even though they draw nothing themselves.
   */
  public final Group group;

  public final ImageView icon;

  public final Guideline guideline;

  public final TextView captionText;

  public final ViewPager2 pager;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final FrameLayout leftContainer;

  public final Group secondGroup;

  public final FrameLayout rightContainer;

  public final SwitchCompat toggle;

  public final TextView textFour;

  public final TextView textFive;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private CameraScanBinding(ConstraintLayout rootView, ImageView image, CameraSourcePreview preview,
      GraphicOverlay overlay, TextView titleText, TextView subtitleText, TextView detailText,
      ConstraintLayout infoLayout, TextView valueText, TextView labelText, Group group,
      ImageView icon, Guideline guideline, TextView captionText, ViewPager2 pager, TextView textOne,
      TextView textTwo, TextView textThree, FrameLayout leftContainer, Group secondGroup,
      FrameLayout rightContainer, SwitchCompat toggle, TextView textFour, TextView textFive) {
    this.rootView = rootView;
    this.image = image;
    this.preview = preview;
    this.overlay = overlay;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.infoLayout = infoLayout;
    this.valueText = valueText;
    this.labelText = labelText;
    this.group = group;
    this.icon = icon;
    this.guideline = guideline;
    this.captionText = captionText;
    this.pager = pager;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.leftContainer = leftContainer;
    this.secondGroup = secondGroup;
    this.rightContainer = rightContainer;
    this.toggle = toggle;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static CameraScanBinding bind(View view) {
    // id is set before each lookup, so when the chain stops it holds the ID of the first view that
    // was not found.
    int id;
    // The labeled block lets any failed check reach the shared throw below. The explicit break for
    // the first lookup and the plain fall-through for the others end up in the same place.
    missingId: {
      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(view, id);
      if (image != null) {
        id = ViewIds.preview;
        CameraSourcePreview preview = ViewBindings.findChildViewById(view, id);
        if (preview != null) {
          id = ViewIds.overlay;
          // Lookups run in this fixed order. If image and preview exist but overlay does not, id
          // is left at ViewIds.overlay and that resource name appears in the exception.
          GraphicOverlay overlay = ViewBindings.findChildViewById(view, id);
          if (overlay != null) {
            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
              id = ViewIds.subtitleText;
              TextView subtitleText = ViewBindings.findChildViewById(view, id);
              if (subtitleText != null) {
                id = ViewIds.detailText;
                TextView detailText = ViewBindings.findChildViewById(view, id);
                if (detailText != null) {
                  id = ViewIds.infoLayout;
                  // infoLayout is a nested ConstraintLayout found by ID. It is a different view
                  // from the root, which is cast at the end.
                  ConstraintLayout infoLayout = ViewBindings.findChildViewById(view, id);
                  if (infoLayout != null) {
                    id = ViewIds.valueText;
                    TextView valueText = ViewBindings.findChildViewById(view, id);
                    if (valueText != null) {
                      id = ViewIds.labelText;
                      TextView labelText = ViewBindings.findChildViewById(view, id);
                      if (labelText != null) {
                        id = ViewIds.group;
                        Group group = ViewBindings.findChildViewById(view, id);
                        if (group != null) {
                          id = ViewIds.icon;
                          ImageView icon = ViewBindings.findChildViewById(view, id);
                          if (icon != null) {
                            id = ViewIds.guideline;
                            Guideline guideline = ViewBindings.findChildViewById(view, id);
                            if (guideline != null) {
                              id = ViewIds.captionText;
                              TextView captionText = ViewBindings.findChildViewById(view, id);
                              if (captionText != null) {
                                id = ViewIds.pager;
                                // The pager only has to exist here; bind sets no adapter or page
                                // state on it.
                                ViewPager2 pager = ViewBindings.findChildViewById(view, id);
                                if (pager != null) {
                                  id = ViewIds.textOne;
                                  TextView textOne = ViewBindings.findChildViewById(view, id);
                                  if (textOne != null) {
                                    id = ViewIds.textTwo;
                                    TextView textTwo = ViewBindings.findChildViewById(view, id);
                                    if (textTwo != null) {
                                      id = ViewIds.textThree;
                                      TextView textThree = ViewBindings.findChildViewById(view, id);
                                      if (textThree != null) {
                                        id = ViewIds.leftContainer;
                                        FrameLayout leftContainer = ViewBindings.findChildViewById(view, id);
                                        if (leftContainer != null) {
                                          id = ViewIds.secondGroup;
                                          Group secondGroup = ViewBindings.findChildViewById(view, id);
                                          if (secondGroup != null) {
                                            id = ViewIds.rightContainer;
                                            FrameLayout rightContainer = ViewBindings.findChildViewById(view, id);
                                            if (rightContainer != null) {
                                              id = ViewIds.toggle;
                                              // toggle is looked up as a SwitchCompat. bind reads
                                              // no checked state and only captures the reference.
                                              SwitchCompat toggle = ViewBindings.findChildViewById(view, id);
                                              if (toggle != null) {
                                                id = ViewIds.textFour;
                                                TextView textFour = ViewBindings.findChildViewById(view, id);
                                                if (textFour != null) {
                                                  id = ViewIds.textFive;
                                                  TextView textFive = ViewBindings.findChildViewById(view, id);
                                                  if (textFive != null) {
                                                    // Reached only when all twenty-three lookups
                                                    // returned non-null. The root cast assumes
                                                    // camera_scan has a ConstraintLayout at its top;
                                                    // otherwise ClassCastException is thrown here, after
                                                    // every child was already found.
                                                    return new CameraScanBinding((ConstraintLayout) view, image, preview, overlay, titleText, subtitleText, detailText, infoLayout, valueText, labelText, group, icon, guideline, captionText, pager, textOne, textTwo, textThree, leftContainer, secondGroup, rightContainer, toggle, textFour, textFive);
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      } else {
        break missingId;
      }
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to the view's resources.
    String missingId = view.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never receive an object with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Convenience form with no parent. The root therefore gets no layout params from a container,
   * and nothing is attached.
   */
  public static CameraScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CameraScanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new layout's root rather than
    // parent. Passing parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(LayoutIds.camera_scan, parent, false);
    // Attaching is done by hand instead. parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then validates the fresh tree, so a layout missing any required ID fails on every
    // inflate.
    return bind(root);
  }
}
