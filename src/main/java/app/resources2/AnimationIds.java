package app.resources2;

import org.fenvanix.R;

/**
 * The animation names the code reads, each an animation of res/anim.
 */
public final class AnimationIds {
  public static int snackbarContentChange = R.anim.snackbar_content_change;
}
