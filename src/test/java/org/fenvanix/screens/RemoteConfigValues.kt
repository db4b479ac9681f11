package org.fenvanix.screens

import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.remoteconfig.FetchRemoteConfigStatus
import backend.AdServerStub
import backend.WebPagesStub
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.mlkit.common.sdkinternal.MlKitContext
import kotlin.concurrent.thread
import di.DaggerApplicationComponent
import initializer.ApplicationInitializer
import org.fenvanix.application.HealthApplication
import org.fenvanix.screens.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's component, as the Application built it. */
val component get() = (RuntimeEnvironment.getApplication() as HealthApplication).component as DaggerApplicationComponent

/**
 * Firebase sessions sends each screen's start to its service, a part of a library manifest that
 * Robolectric binds with no binder: the failure of that send, on Firebase's thread, is dropped,
 * as the service is no part of the app's jobs.
 */
fun withoutFirebaseSessionsService() {
    val previous = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, error ->
        if (error.stackTrace.none { it.className.startsWith("com.google.firebase.sessions.") }) {
            previous?.uncaughtException(thread, error)
        }
    }
}

/** MainActivity as a product's link opens it, once the user has consented, with the stand-in servers up. */
fun openProductLink(ean: String): MainActivity {
    WebPagesStub.start()
    AdServerStub.start()
    component.gdprConsentStore.run { setUserChoiceMade(); setGdprApproved(true) }
    return Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication())
        .setData(Uri.parse("http://localhost:8480/product/$ean"))).setup().get()
}

/** Runs the main looper until the condition holds, or a minute passes. */
fun idleUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * Remote config's values as its server would hand them: no server answers here, so they are set
 * once the app's own fetch has ended.
 */
fun setRemoteConfig(values: Map<String, Any>) {
    idleUntil { component.fetchRemoteConfigStatusManager.status.value != FetchRemoteConfigStatus.NOT_FETCHED_YET }
    val task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(values)
    idleUntil { task.isComplete }
}

/** Two plain onboarding screens. */
val ONBOARDING = mapOf(
    "onboarding_feature" to """{"variantName":"variantB","onboardingScreens":[
        {"buttonTitle":"Next","imageUrl":"http://localhost:8480/img/1.png","screenType":"normal","subtitle":"Scan a code","title":"Welcome"},
        {"buttonTitle":"Start","imageUrl":"http://localhost:8480/img/2.png","screenType":"normal","subtitle":"See what is inside","title":"Ingredients"}]}"""
)

/**
 * HealthApplication.onCreate initializes ML Kit, which allows that once a process; Robolectric makes
 * an application for each test in a sandbox whose statics stay, so ML Kit's instance is dropped after
 * each one, and ApplicationInitializer sets it up again for the next. MainActivity's first launch in
 * the process is likewise forgotten, so the next test's launch is a first one.
 */
fun releaseMlKitContext() {
    MlKitContext::class.java.getDeclaredField("zzb").run { isAccessible = true; set(null, null) }
    ApplicationInitializer::class.java.getDeclaredField("initialized").run { isAccessible = true; set(null, false) }
    MainActivity::class.java.getDeclaredField("isLaunchedBefore").run { isAccessible = true; set(null, false) }
}

/** The semantics nodes of the Compose content under [root], each level in turn. */
fun composeNodes(root: View): List<SemanticsNode> = when (root) {
    is RootForTest -> generateSequence(listOf(root.semanticsOwner.rootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList()
    is ViewGroup -> (0 until root.childCount).flatMap { composeNodes(root.getChildAt(it)) }
    else -> emptyList()
}

/** The texts a node shows. */
fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** The nodes under [root] that take a click. */
fun clickable(root: View) = composeNodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

/** A finger's tap at the middle of [view], where it shows in its window: what a user can hit there takes it. */
fun tap(view: View) {
    check(view.isShown && view.width > 0 && view.height > 0) { "$view doesn't show" }
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    tapAt(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
}

/** A finger's tap at ([x], [y]) of the window whose root is [root]. */
fun tapAt(root: View, x: Float, y: Float) {
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The app's user, set up as RegisterUserWorker does at the start: off the main thread, whose looper delivers the ad server's user. */
fun registerUser() {
    AdServerStub.start()
    val setup = thread { component.userAuthInitializer.ensureUserSetup() }
    while (setup.isAlive) shadowOf(Looper.getMainLooper()).idle()
}

/** A main-frame GET of [url] as a WebView hands it to its client; [gesture] when a user's tap started it. */
fun webRequest(url: String, gesture: Boolean) = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = gesture
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
