/*
 * Turns pause and resume events of an observed lifecycle into background and foreground calls on
 * one listener; nothing fires until an instance is added as an observer to a Lifecycle.
 */
package cloud.priravo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cloud.priravo.sdk.internal.interfaces.Platform;

class BackgroundDetector implements LifecycleObserver {

    private final Platform.ForegroundStateListener listener;

    BackgroundDetector(Platform.ForegroundStateListener listener) {
        this.listener = listener;
    }

    /**
     * Each pause counts as going to the background; no other state is checked first.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onAppBackground() {
        listener.hostApplicationInBackground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onAppForeground() {
        listener.hostApplicationInForeground();
    }
}
