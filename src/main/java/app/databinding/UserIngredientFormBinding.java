/*
 * Binds the user ingredient form: name and keywords fields with their layouts, yes and no radio
 * buttons for the ingredient's influence, an error text, and save and delete buttons. bind looks
 * the nine views up from one id array. It passes them to the constructor as a parallel View array,
 * and the constructor casts each slot to its field's type.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ViewIds;

/**
 * Binding for user_ingredient_form, the name, keywords and good/bad form of a user ingredient.
 */
public final class UserIngredientFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final TextInputLayout ingredientNameInputLayout;
  @NonNull public final TextInputEditText ingredientNameEditText;
  @NonNull public final TextInputLayout ingredientKeywordsInputLayout;
  @NonNull public final TextInputEditText ingredientKeywordsEditText;
  @NonNull public final RadioButton influenceYesButton;
  @NonNull public final RadioButton influenceNoButton;
  @NonNull public final TextView influenceErrorText;
  @NonNull public final Button saveUserIngredientButton;
  @NonNull public final Button deleteUserIngredientButton;

  /**
   * views must follow the order of bind's ids array: slot 0 is the name layout and slot 8 the
   * delete button. Reordering one side without the other casts the wrong view.
   */
  private UserIngredientFormBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.ingredientNameInputLayout = (TextInputLayout) views[0];
    this.ingredientNameEditText = (TextInputEditText) views[1];
    this.ingredientKeywordsInputLayout = (TextInputLayout) views[2];
    this.ingredientKeywordsEditText = (TextInputEditText) views[3];
    this.influenceYesButton = (RadioButton) views[4];
    this.influenceNoButton = (RadioButton) views[5];
    this.influenceErrorText = (TextView) views[6];
    this.saveUserIngredientButton = (Button) views[7];
    this.deleteUserIngredientButton = (Button) views[8];
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserIngredientFormBinding bind(@NonNull View rootView) {
    int[] ids = {ViewIds.ingredientNameInputLayout, ViewIds.ingredientNameEditText,
        ViewIds.ingredientKeywordsInputLayout, ViewIds.ingredientKeywordsEditText,
        ViewIds.influenceYesButton, ViewIds.influenceNoButton, ViewIds.influenceErrorText,
        ViewIds.saveUserIngredientButton, ViewIds.deleteUserIngredientButton};
    View[] views = new View[ids.length];
    // The loop stops at the first id with no view below the root and throws with that id's
    // resource name. For example, a missing save button ends it at i = 7, with the earlier seven
    // views already found.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new UserIngredientFormBinding((LinearLayout) rootView, views);
  }
}
