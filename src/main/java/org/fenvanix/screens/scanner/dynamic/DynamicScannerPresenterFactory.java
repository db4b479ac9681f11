/*
 * Adapts a ScannerDynamicAssistedFactory to DynamicScannerViewModel.Factory. createFactory wraps
 * one adapter in a Dagger Provider that returns it. create passes its String argument to
 * scannerDynamicAssistedFactory.build and returns the DynamicScannerViewModel built for it. This
 * class forwards the string as is and does no checking of it.
 */
package org.fenvanix.screens.scanner.dynamic;

import androidx.annotation.NonNull;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.scanner.ScannerDynamicAssistedFactory;

public final class DynamicScannerPresenterFactory implements DynamicScannerViewModel.Factory {

  @NonNull private final ScannerDynamicAssistedFactory scannerDynamicAssistedFactory;

  DynamicScannerPresenterFactory(
      @NonNull ScannerDynamicAssistedFactory scannerDynamicAssistedFactory) {
    this.scannerDynamicAssistedFactory = scannerDynamicAssistedFactory;
  }

  @NonNull
  public static Provider<DynamicScannerViewModel.Factory> createFactory(
      @NonNull ScannerDynamicAssistedFactory scannerDynamicAssistedFactory) {
    return InstanceFactory.create(new DynamicScannerPresenterFactory(scannerDynamicAssistedFactory));
  }

  @NonNull
  @Override
  public DynamicScannerViewModel create(@NonNull String initData) {
    return scannerDynamicAssistedFactory.build(initData);
  }
}
