/*
 * Holds the card, title, guideline, camera PreviewView and corner image of a camera preview
 * layout. inflate creates the layout unattached, adds it to parent only when asked, and passes the
 * root to bind. bind looks up the five IDs in order and throws a NullPointerException naming the
 * first one missing. The root is cast to ConstraintLayout, which is the type getRoot() returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class CameraPreviewBinding
{
  private final ConstraintLayout rootView;
  public final MaterialCardView card;
  public final TextView title;
  /**
   * A Guideline only positions other views, but it is still required: a layout without this ID
   * fails to bind.
   */
  public final Guideline guideline;
  public final PreviewView preview;
  public final ImageView image;
  private CameraPreviewBinding(ConstraintLayout rootView, MaterialCardView card, TextView title, Guideline guideline, PreviewView preview, ImageView image)
  {
    this.rootView = rootView;
    this.card = card;
    this.title = title;
    this.guideline = guideline;
    this.preview = preview;
    this.image = image;
  }

  public ConstraintLayout getRoot()
  {
    return this.rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null; the inflater is told not to attach, so
   * addView below is the only place the view is added.
   */
  public static CameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View root; ;
    root = inflater.inflate(LayoutIds.cameraPreview, parent, false);
    if (attachToParent)
    {
      parent.addView(root);
    }

    return bind(root);
  }

  public static CameraPreviewBinding bind(View view)
  {
    MaterialCardView card; ;
    TextView title; ;
    Guideline guideline; ;
    PreviewView preview; ;
    ImageView image; ;
    int id;
    // Lookups run card, title, guideline, preview, then image. A layout that lacks only the
    // preview is reported by the preview ID, and the image check never runs.
    id = ViewIds.card;
    card = (MaterialCardView) ViewBindings.findChildViewById(view, id);
    if (card != null)
    {
      id = ViewIds.previewTitle;
      title = (TextView) ViewBindings.findChildViewById(view, id);
      if (title != null)
      {
        id = ViewIds.guideline;
        guideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (guideline != null)
        {
          id = ViewIds.preview;
          preview = (PreviewView) ViewBindings.findChildViewById(view, id);
          if (preview != null)
          {
            id = ViewIds.cornerImage;
            image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image != null)
            {
              return new CameraPreviewBinding((ConstraintLayout)view, card, title, guideline, preview, image);
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
