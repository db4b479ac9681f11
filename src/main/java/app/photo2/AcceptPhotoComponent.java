/*
 * Declares the Dagger AndroidInjector for AcceptProductPhotoFragment; Builder is the factory that
 * creates one from a given fragment instance.
 */
package app.photo2;

import dagger.android.AndroidInjector;

import org.fenvanix.screens.acceptproductphoto.AcceptProductPhotoFragment;

public interface AcceptPhotoComponent extends AndroidInjector<AcceptProductPhotoFragment> {
  interface Builder extends AndroidInjector.Factory<AcceptProductPhotoFragment> {}
}
