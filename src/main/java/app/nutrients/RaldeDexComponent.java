package app.nutrients;

import dagger.android.AndroidInjector;

import org.fenvanix.screens.nutrients.details.RaldeDexFragment;

/**
 * Injector for RaldeDexFragment. Builder creates it per fragment.
 */
public interface RaldeDexComponent extends AndroidInjector<RaldeDexFragment> {
  interface Builder extends AndroidInjector.Factory<RaldeDexFragment> {}
}
