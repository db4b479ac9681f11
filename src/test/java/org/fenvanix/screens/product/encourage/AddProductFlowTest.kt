/*
 * Walks the add-product-photos flow under Robolectric: the encouragement screen, the one-time
 * instruction, the improve deep link, the category screen, and then either the photo wizard or the
 * thank-you screen. Robolectric does not launch activities itself, so each test reads the intent a
 * screen queued on its shadow, starts that activity by hand, and passes any result back with
 * receiveResult. submitCategory is the shared route into the wizard: it starts the server stubs
 * and taps Compose nodes where the drawn frame places them, using idleUntil and drawFrame. The
 * camera test replaces the camera and capture controllers with the two nested shadows and runs
 * WorkManager synchronously, so the upload finishes inside the test.
 */
package org.fenvanix.screens.product.encourage

import android.app.Activity
import android.content.Intent
import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.databinding.CardItemBinding
import app.databinding.CropImageBinding
import org.fenvanix.screens.acceptproductphoto.AcceptProductPhotoFragment
import android.media.ExifInterface
import android.util.Rational
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.ImageCapture
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.databinding.CameraPreviewBinding2 as CameraPreviewBinding
import app.databinding.ScrollFormBinding
import app.device2.CameraController
import app.device2.ImageCaptureController
import java.lang.reflect.Proxy
import org.fenvanix.R
import org.fenvanix.screens.composeNodes
import org.fenvanix.screens.tap
import org.fenvanix.screens.tapAt
import org.fenvanix.screens.texts
import org.fenvanix.utils.BitmapWithDeviceTakenOrientation
import org.junit.Assert.assertFalse
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import app.databinding.ToolbarDetailBinding
import app.databinding.ToolbarScreenBinding
import app.photos.instruction.AddProductPhotosInstructionFields
import backend.AdServerStub
import backend.BackendStub
import java.time.Duration
import org.fenvanix.screens.addproductdummy.AddProductDummyActivity
import org.fenvanix.screens.addproductphotos.AddProductPhotosActivity
import org.fenvanix.screens.addproductphotos.AddProductPhotosInitData
import org.fenvanix.screens.addproductphotos.uploadphotos.UploadProductPhotosWorker
import org.fenvanix.screens.cropproductphoto.CropProductPhotoFragment
import org.fenvanix.screens.component
import org.fenvanix.screens.product.encourage.add.EncourageToAddProductPhotosActivity
import org.fenvanix.screens.product.encourage.add.EncourageToAddProductPhotosDeeplinkActivity
import org.fenvanix.screens.product.encourage.instruction.AddProductPhotosInstructionActivity
import org.fenvanix.screens.productcategoryselection.ProductCategorySelectionActivity
import org.fenvanix.screens.productcategoryselection.ProductModifyMode
import org.fenvanix.screens.productcategoryselection.ProductReportInitData
import org.fenvanix.screens.takeproductphoto.TakeProductPhotoFragment
import org.fenvanix.screens.withoutFirebaseSessionsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** From an unknown or reported product to the photo wizard: encouragement, deep link, category. */
@RunWith(AppTestRunner::class)
class AddProductFlowTest {

    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        withoutFirebaseSessionsService()
        // Consent is recorded as chosen and approved before each test, so every screen starts with
        // consent already given.
        component.gdprConsentStore.run { setUserChoiceMade(); setGdprApproved(true) }
    }

    /**
     * Each call takes the intent off the shadow's queue, so a second call returns the next started
     * activity, or null if there is none.
     */
    private fun nextStarted(): Intent = shadowOf(application).nextStartedActivity

    /**
     * setup() takes the activity through its creation and resume steps, so its views are ready
     * when it is returned. The reified type lets callers name the activity class as a type
     * argument.
     */
    private inline fun <reified T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    @Test
    fun addPhotosShowsTheInstructionOnceThenTheCategories() {
        // A bare FragmentActivity acts as the caller of startAdd, and the encouragement intent is
        // then read from its shadow.
        val card = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        EncourageToAddProductPhotosActivity.startAdd(card, "5900000000099")
        val encourage = start<EncourageToAddProductPhotosActivity>(shadowOf(card).nextStartedActivity)

        // The first child of the content view is the ToolbarDetail layout, and its subtitle text
        // is the add-photos control.
        val addPhotos = ToolbarDetailBinding.bind(encourage.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).subtitleText
        assertEquals("Add product photos", addPhotos.text.toString())
        tap(addPhotos)
        // The instruction is started for a result, so its result has to be handed back to the
        // encouragement by hand further down.
        val instruction = shadowOf(encourage).nextStartedActivityForResult
        assertEquals(AddProductPhotosInstructionActivity::class.java.name, instruction.intent.component!!.className)

        val instructionScreen = start<AddProductPhotosInstructionActivity>(instruction.intent)
        // textSix is the instruction's "Next step" button, which finishes that screen with
        // RESULT_OK.
        tap(ScrollFormBinding.bind(instructionScreen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).textSix)
        val result = shadowOf(instructionScreen)
        // This delivers the instruction's result code and data to the encouragement, which reacts
        // by starting the category screen.
        shadowOf(encourage).receiveResult(instruction.intent, result.resultCode, result.resultIntent)
        val categories = shadowOf(encourage).nextStartedActivity
        assertEquals(ProductCategorySelectionActivity::class.java.name, categories.component!!.className)
        // The EAN passed to startAdd reaches the category screen unchanged, wrapped as ProductAdd.
        assertEquals(ProductReportInitData.ProductAdd("5900000000099"),
            categories.getParcelableExtra<ProductReportInitData>("productReportInitData"))
        assertTrue(encourage.isFinishing)
    }

    @Test
    fun afterTheInstructionWasSeenAddPhotosGoesStraightToTheCategories() {
        // The seen flag is set before the screen starts, so the encouragement offers the
        // instruction as an optional button instead of a required step.
        AddProductPhotosInstructionFields(component.preferenceStore).seenFlag.set(true)
        val encourage = start<EncourageToAddProductPhotosActivity>(
            Intent(application, EncourageToAddProductPhotosActivity::class.java)
                .putExtra("productReportInitData", ProductReportInitData.ProductAdd("5900000000099")))
        val binding = ToolbarDetailBinding.bind(encourage.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("How to photograph the product", binding.actionButton.text.toString())

        // The instruction opens again from its button, and its close leaves the user here.
        tap(binding.actionButton)
        val instruction = shadowOf(encourage).nextStartedActivity
        val instructionScreen = start<AddProductPhotosInstructionActivity>(instruction)
        // imageOne closes the instruction without moving the flow forward.
        tap(ScrollFormBinding.bind(instructionScreen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).imageOne)
        assertTrue(instructionScreen.isFinishing)
        // The close is delivered with no data. The assertion that follows checks that it starts
        // nothing, so the user stays on the encouragement.
        shadowOf(encourage).receiveResult(instruction, shadowOf(instructionScreen).resultCode, null)
        assertEquals(null, shadowOf(encourage).nextStartedActivity)

        // With the flag set, the subtitle skips the instruction and goes straight to the
        // categories.
        tap(binding.subtitleText)

        assertEquals(ProductCategorySelectionActivity::class.java.name,
            shadowOf(encourage).nextStartedActivity.component!!.className)
    }

    @Test
    fun deepLinkOpensTheImproveEncouragement() {
        // setPackage limits resolution to this app's own activities, so only its manifest's intent
        // filters can match the improve path.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8480/app/product/5900000000017/improve"))
            .setPackage(application.packageName)
        val resolved = application.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(EncourageToAddProductPhotosDeeplinkActivity::class.java.name, resolved)

        val deepLink = start<EncourageToAddProductPhotosDeeplinkActivity>(link)

        val encourage = nextStarted()
        assertEquals(EncourageToAddProductPhotosActivity::class.java.name, encourage.component!!.className)
        // The deep link yields ProductImprove with an unconfirmed category and a report category
        // type of 0.
        assertEquals(ProductReportInitData.ProductImprove("5900000000017", categoryConfirmed = false, reportCategoryTypeId = 0),
            encourage.getParcelableExtra<ProductReportInitData>("productReportInitData"))
        assertTrue(deepLink.isFinishing)
    }

    @Test
    fun chosenCategoryOpensTheWizardWithTheServersPhotoSteps() {
        val selection = submitCategory("Food")

        val wizard = shadowOf(selection).nextStartedActivityForResult.intent
        assertEquals(AddProductPhotosActivity::class.java.name, wizard.component!!.className)
        val initData = wizard.getParcelableExtra<AddProductPhotosInitData>("addProductPhotosInitData")!!
        // The photo steps come from the server's category response, in order: front, then
        // ingredients.
        assertEquals(listOf("front", "ingredients"), initData.photoSteps.map { it.submitStepField })
        assertTrue(initData.sendStep.submitUrl.endsWith("/product/5900000000099/photos"))
        // Both values go into one pair, so a failure shows the mode and the UUID together.
        assertEquals(ProductModifyMode.ADD to "d0000000-0000-4000-8000-000000000001", initData.mode to initData.categoryUuid)
    }

    @Test
    fun categoryWithoutAPhotoFlowEndsOnTheThankYouScreen() {
        // "Cosmetics" opens AddProductDummyActivity instead of the photo wizard.
        val selection = submitCategory("Cosmetics")

        val dummyIntent = shadowOf(selection).nextStartedActivityForResult.intent
        val dummy = start<AddProductDummyActivity>(dummyIntent)
        ToolbarScreenBinding.bind(dummy.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).actionText.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(dummy).resultCode)
        assertTrue(dummy.isFinishing)
    }

    @Test
    @Config(shadows = [BoundCamera::class, Shutter::class])
    fun wizardPhotosAreTakenCroppedAndUploaded() {
        // SynchronousExecutor runs work on the calling thread, so the upload worker runs as soon
        // as its constraints are marked met below.
        WorkManagerTestInitHelper.initializeTestWorkManager(application,
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // The camera permission is granted up front, so the take-photo screen binds the camera
        // without asking for permission.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        val selection = submitCategory("Food")
        val wizard = start<AddProductPhotosActivity>(shadowOf(selection).nextStartedActivityForResult.intent)
        // These helpers fetch the single attached fragment again on each call, because the wizard
        // swaps fragments between steps. single() fails if zero or two fragments are attached.
        fun camera() = CameraPreviewBinding.bind((wizard.supportFragmentManager.fragments.single() as TakeProductPhotoFragment).requireView())
        fun crop() = wizard.supportFragmentManager.fragments.single() as CropProductPhotoFragment

        // The first photo: the tip closes, the flash turns on, and the photo is taken again from its crop.
        tap(camera().controls.imageView)
        assertFalse(camera().controls.root.isShown)
        // titleView toggles the flash. Its top drawable (index 1) must come from ic_flash_on,
        // which relies on BoundCamera reporting a flash unit.
        tap(camera().titleView)
        assertEquals(R.drawable.ic_flash_on, shadowOf(camera().titleView.compoundDrawables[1]).createdFromResId)
        // With Shutter, the capture returns a photo at once, and the first step moves on to its
        // crop screen.
        tap(camera().imageView)
        // The crop's titleText takes the photo again and returns to the camera.
        tap(CropImageBinding.bind(crop().requireView()).titleText)
        tap(camera().imageView)
        // The crop instance is kept so the wait below can tell when the wizard has replaced it.
        val crop = crop()
        tap(CropImageBinding.bind(crop.requireView()).subtitleText)
        idleUntil { wizard.supportFragmentManager.fragments.singleOrNull() !== crop }
        // The second photo needs no crop: on its accept screen the tip closes, the photo is taken
        // again, and the accepted one is sent.
        fun accept() = CardItemBinding.bind((wizard.supportFragmentManager.fragments.single() as AcceptProductPhotoFragment).requireView())
        // The second step's capture leads to the accept screen instead of a crop.
        tap(camera().imageView)
        tap(accept().footer.imageView)
        assertFalse(accept().footer.root.isShown)
        tap(accept().title.also { assertEquals("Take again", it.text.toString()) })
        tap(camera().imageView)
        tap(accept().subtitle.also { assertEquals("Send photos", it.text.toString()) })
        // The main looper has to run until the wizard finishes with RESULT_OK after "Send photos".
        idleUntil { shadowOf(wizard).resultCode == Activity.RESULT_OK }

        assertEquals(Activity.RESULT_OK, shadowOf(wizard).resultCode)
        val workManager = WorkManager.getInstance(application)
        workManager.getWorkInfosByTag(UploadProductPhotosWorker::class.java.name).get()
            .forEach { WorkManagerTestInitHelper.getTestDriver(application)!!.setAllConstraintsMet(it.id) }
        // The worker posts to BackendStub from another thread, so the test waits until the stub
        // has recorded a submission.
        idleUntil { BackendStub.photoSubmissions.isNotEmpty() }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED),
            workManager.getWorkInfosByTag(UploadProductPhotosWorker::class.java.name).get().map { it.state })
        val (ean, fields) = BackendStub.photoSubmissions.single()
        assertEquals("5900000000099", ean)
        // Apart from categoryUuid, exactly two field values must be photos the stub received, one
        // for each server photo step (front and ingredients).
        assertEquals(2, fields.filterKeys { it != "categoryUuid" }.values.count { it in BackendStub.photos })
    }

    /**
     * The phone's camera as CameraX hands it to the take-photo screen once bound, which this host
     * can't: a camera with a flash, whose capture [Shutter] stands in for.
     */
    @Implements(CameraController::class)
    class BoundCamera {
        /**
         * The real CameraController being shadowed, from which its private collaborators are read.
         */
        @RealObject
        lateinit var controller: CameraController

        /**
         * Replaces camera binding: onBound is called immediately with a working capture
         * controller, and onFailed is never called.
         */
        @Implementation
        fun startCamera(owner: LifecycleOwner, preview: PreviewView, onBound: (ImageCaptureController) -> Unit, onFailed: (Throwable) -> Unit) {
            // Builds a dynamic proxy of an interface, where every method returns answer applied to
            // the method's name.
            fun <T> part(type: Class<T>, answer: (String) -> Any?) =
                type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) })
            val camera = part(Camera::class.java) {
                // getCameraInfo returns a CameraInfo proxy that answers true only for
                // hasFlashUnit. Every other Camera method returns a CameraControl proxy whose
                // methods all return null.
                if (it == "getCameraInfo") part(CameraInfo::class.java) { it == "hasFlashUnit" } else part(CameraControl::class.java) { null }
            }
            // A real ImageCaptureController is built on the main executor with a 1:1 aspect ratio.
            // It reuses the controller's own photo post-processor and orientation provider, read
            // by reflection.
            onBound(ImageCaptureController(ContextCompat.getMainExecutor(preview.context), camera, ImageCapture.Builder().build(),
                Rational(1, 1), ReflectionHelpers.getField(controller, "cameraPhotoPostProcessor"),
                ReflectionHelpers.getField(controller, "cameraOrientationProvider")))
        }
    }

    /** The bound camera's capture: the shutter takes a photo, held upright. */
    @Implements(ImageCaptureController::class)
    class Shutter {
        /**
         * onTaken is called synchronously with a blank 64×48 bitmap marked ORIENTATION_NORMAL, so
         * no rotation applies.
         */
        @Implementation
        fun takePicture(onTaken: (BitmapWithDeviceTakenOrientation) -> Unit, onFailed: (Throwable) -> Unit) =
            onTaken(BitmapWithDeviceTakenOrientation(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), ExifInterface.ORIENTATION_NORMAL))
    }

    /** Opens the category screen for the unknown product, with the servers running, and goes on with the category. */
    private fun submitCategory(category: String): ProductCategorySelectionActivity {
        // Both stubs must be running before the screen starts, so that its category request is
        // answered.
        BackendStub.start()
        AdServerStub.start()
        // It uses EAN 5900000000099, which the wizard tests later expect in the submit URL and in
        // the recorded submission.
        val selection = start<ProductCategorySelectionActivity>(
            Intent(application, ProductCategorySelectionActivity::class.java)
                .putExtra("productReportInitData", ProductReportInitData.ProductAdd("5900000000099")))

        val root = selection.findViewById<ViewGroup>(android.R.id.content)
        clickText(root, category)
        // The heading shows whole, and Next, which came in, stands below it at the screen's bottom.
        drawFrame(root)
        // Each text must appear in exactly one Compose node. Its window bounds are read after the
        // frame above has laid the screen out.
        val (heading, next) = listOf("Choose a category", "Next").map { text -> composeNodes(root).single { text in it.texts() }.boundsInWindow }
        // Next must start at or below the heading's bottom and end in the lower quarter of the
        // window. For example, with a decor height of 1920, next.bottom must exceed 1440.
        assertTrue("$heading $next", next.top >= heading.bottom && next.bottom > selection.window.decorView.height * 3 / 4)
        clickText(root, "Next")
        return selection
    }

    /** Runs the main looper, its clock going on, until the condition holds or 20 s pass. */
    private fun idleUntil(condition: () -> Boolean) {
        // The deadline is 20 s of wall-clock time. On timeout the method returns quietly, so the
        // caller's next assertion reports the failure.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // idleFor moves the looper's clock forward by 50 ms and runs the tasks that become
            // due. The sleep gives the stub servers and other background threads time to respond.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The screen draws its frame: Compose lays out a view of fixed size as it draws, and no frame is drawn here by itself. */
    private fun drawFrame(root: View) = root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))

    /** Taps the Compose node that shows the text, once it shows, where the drawn screen shows it. */
    private fun clickText(root: View, text: String) {
        var node: SemanticsNode? = null
        // firstOrNull takes the first matching node, so unlike the lookup in submitCategory,
        // repeated texts don't fail here.
        idleUntil { node = composeNodes(root).firstOrNull { text in it.texts() }; node != null }
        drawFrame(root)
        // The centre of the node's window bounds is tapped on the root view, whose coordinates are
        // the window's.
        node!!.boundsInWindow.center.let { tapAt(root.rootView, it.x, it.y) }
        // A 50 ms idle lets the click handler and whatever it posts run before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}
