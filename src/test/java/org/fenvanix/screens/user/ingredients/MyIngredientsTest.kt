/*
 * Covers the user's ingredients feature on the app's Dagger component and Room database, with
 * BackendStub answering remote calls. It tests picking allergens, adding a custom ingredient, the
 * empty and grouped list, swiping a row away, the ingredient details, recovering after a failed
 * load, and the worker that sends the profile. Screen results are awaited with waitFor, which
 * idles the main looper while background threads work. Stored rows are read back through the
 * repository on the io scheduler.
 */
package org.fenvanix.screens.user.ingredients

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.testing.TestWorkerBuilder
import app.ingredient.UserIngredient
import app.resources.ViewIds
import backend.AdServerStub
import backend.BackendStub
import di.DaggerApplicationComponent
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import org.fenvanix.api.model.BaseIngredient
import org.fenvanix.application.HealthApplication
import org.fenvanix.screens.ingredient.details.IngredientDetailsActivity
import org.fenvanix.screens.user.ingredients.add.AddUserIngredientActivity
import org.fenvanix.screens.user.ingredients.list.UserIngredientsListActivity
import org.fenvanix.screens.user.ingredients.picker.UserIngredientsPickActivity
import org.fenvanix.screens.releaseMlKitContext
import org.fenvanix.screens.tap
import org.fenvanix.user.profile.update.UpdateUserPropertiesWorker
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** "My ingredients": the picker, the add form, the list with its swipe, the details and the sync. */
@RunWith(AppTestRunner::class)
class MyIngredientsTest {

    private val application = RuntimeEnvironment.getApplication() as HealthApplication
    /**
     * A getter rather than a stored value, so each use reads the application's current component.
     */
    private val component get() = application.component as DaggerApplicationComponent
    private val repository get() = component.userIngredientRepository

    @Before
    fun startBackend() = BackendStub.start()

    @After
    fun releaseMlKit() = releaseMlKitContext()

    /**
     * Polls every 20 ms for up to 20 000 ms, idling the main looper each round so results posted
     * from other threads are delivered. Once the deadline passes, check throws
     * IllegalStateException with "Timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "Timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Room refuses the main thread, which is the test's. */
    private fun saved() = repository.observeIngredients().subscribeOn(Schedulers.io()).blockingGet()

    /**
     * The second argument is the lowercased name, for example Gluten gives gluten. The last
     * argument is always 2.
     */
    private fun allergen(id: Long, name: String) = BaseIngredient(id, name.lowercase(), name, 2)

    /** The rows' and the group headers' texts. */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount)
        .mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.let { row -> row as? TextView ?: row.findViewById<TextView>(ViewIds.rowTitle) } }

    @Test
    fun twoPickedAllergensAreSaved() {
        val activity = Robolectric.buildActivity(UserIngredientsPickActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(ViewIds.recyclerView)
        // The add-custom header, the four allergens of the stand-in and the empty footer.
        waitFor { list.adapter?.itemCount == 6 && list.findViewHolderForAdapterPosition(2) != null }

        // Positions 1 and 2 are the first two allergens after the header. The assertion below
        // shows they are saved as ids 201 and 202.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val save = activity.findViewById<TextView>(ViewIds.actionButton)
        assertEquals("Save", save.text.toString())
        tap(save)

        // Saving is asynchronous; the screen finishing marks that the picks were stored.
        waitFor { activity.isFinishing }
        // Compared as a set, so the order in which the rows are stored does not matter.
        assertEquals(setOf(201L, 202L), saved().map { it.remoteId }.toSet())
    }

    @Test
    fun customIngredientNeedsANameAndIsSaved() {
        val activity = Robolectric.buildActivity(AddUserIngredientActivity::class.java).setup().get()
        val save = activity.findViewById<View>(ViewIds.saveUserIngredientButton)

        save.performClick()
        assertNotNull(activity.findViewById<TextInputLayout>(ViewIds.ingredientNameInputLayout).error)
        assertNotNull(activity.findViewById<TextInputLayout>(ViewIds.ingredientKeywordsInputLayout).error)

        activity.findViewById<TextView>(ViewIds.ingredientNameEditText).text = "Sugar"
        activity.findViewById<TextView>(ViewIds.ingredientKeywordsEditText).text = "sugar, glucose"
        // This choice stores the ingredient with positive set to false.
        activity.findViewById<View>(ViewIds.influenceNoButton).performClick()
        save.performClick()

        waitFor { activity.isFinishing }
        // A fresh database gives the first row id 1, and this custom ingredient's second field is
        // null.
        assertEquals(listOf(UserIngredient(1, null, "Sugar", false, "sugar, glucose")), saved())
    }

    @Test
    fun emptyListSaysSoAndItsAddButtonOpensThePicker() {
        val activity = Robolectric.buildActivity(UserIngredientsListActivity::class.java).setup().get()
        val empty = activity.findViewById<View>(ViewIds.containerLayout)
        // The empty state shows only after loading ends, so it is awaited.
        waitFor { empty.isShown }
        assertEquals("No ingredients", ((empty as ViewGroup).getChildAt(0) as TextView).text.toString())
        activity.findViewById<View>(ViewIds.fab).performClick()
        assertEquals(UserIngredientsPickActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun listShowsEachUnderItsGroupASwipeRemovesOneAndAnAllergenOpensItsDetails() {
        // Seeds one allergen and two custom ingredients, one good and one bad, before the screen
        // loads.
        repository.insertIngredients(listOf(allergen(201, "Gluten")))
            .andThen(repository.insertIngredient(UserIngredient(name = "Sugar", positive = false, keywords = "sugar")))
            .andThen(repository.insertIngredient(UserIngredient(name = "Honey", positive = true, keywords = "honey")))
            .subscribeOn(Schedulers.io()).blockingAwait()
        val activity = Robolectric.buildActivity(UserIngredientsListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(ViewIds.recyclerView)
        waitFor { rows(list).size == 5 }
        // Three ingredients give five rows: the good group first, then the bad group, where the
        // allergen Gluten is listed alongside Sugar.
        assertEquals(listOf("Good for me", "Honey", "Bad for me", "Gluten", "Sugar"), rows(list).map { it.text.toString() })

        // The swipe reaches the screen through the touch helper's callback, as a finished gesture does.
        val helper = (0 until list.itemDecorationCount).map(list::getItemDecorationAt).filterIsInstance<ItemTouchHelper>().single()
        // mCallback is ItemTouchHelper's private field holding the callback the screen supplied,
        // so it is reached by reflection.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(helper) as ItemTouchHelper.Callback
        // Position 4 is Sugar, the last row, and LEFT is passed as the swipe direction.
        callback.onSwiped(list.findViewHolderForAdapterPosition(4)!!, ItemTouchHelper.LEFT)
        // Four rows remain; the database keeps Gluten and Honey, in the order the repository
        // returns them.
        waitFor { rows(list).size == 4 }
        assertEquals(listOf("Gluten", "Honey"), saved().map { it.name })

        // After the removal, position 3 is Gluten, and tapping its row starts the details screen.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(IngredientDetailsActivity::class.java.name, intent.component!!.className)
        val details = Robolectric.buildActivity(IngredientDetailsActivity::class.java, intent).setup().get()
        // The details load asynchronously; the name appearing in detailValue marks that they
        // arrived.
        waitFor { details.findViewById<TextView>(ViewIds.detailValue).text.toString() == "Gluten" }
        assertEquals("A protein of wheat, barley and rye.", details.findViewById<TextView>(ViewIds.detailSubtitle).text.toString())

        // Gluten is one of my ingredients: the details say so, and their button removes it.
        assertTrue(details.findViewById<View>(ViewIds.detailBadge).isShown)
        // The footer button removes the ingredient, and the details screen finishes once the
        // removal is stored.
        tap(details.findViewById(ViewIds.detailFooter))
        waitFor { details.isFinishing }
        assertEquals(listOf("Honey"), saved().map { it.name })
    }

    @Test
    fun listThatFailedToLoadLoadsAgainOnTryAgain() {
        // One row is stored first so that the retried load has something to show once the table is
        // back.
        repository.insertIngredient(UserIngredient(name = "Sugar", positive = false, keywords = "sugar"))
            .subscribeOn(Schedulers.io()).blockingAwait()
        // The stored list can't be read while its table is away, as when the storage fails.
        val database = component.database.openHelper.writableDatabase
        // Renaming the table makes the screen's read fail, which shows the retry button.
        database.execSQL("ALTER TABLE user_ingredient RENAME TO user_ingredient_away")
        val activity = Robolectric.buildActivity(UserIngredientsListActivity::class.java).setup().get()
        val retry = activity.findViewById<View>(ViewIds.retryButton)
        waitFor { retry.isShown }

        // The table's name is restored before the tap, so the retried read succeeds.
        database.execSQL("ALTER TABLE user_ingredient_away RENAME TO user_ingredient")
        tap(retry)
        val list = activity.findViewById<RecyclerView>(ViewIds.recyclerView)
        waitFor { rows(list).size == 2 }
        // One bad custom ingredient gives one header and one row.
        assertEquals(listOf("Bad for me", "Sugar"), rows(list).map { it.text.toString() })
    }

    @Test
    fun workerSendsTheProfileThatTheStandInHolds() {
        AdServerStub.start()
        repository.insertIngredients(listOf(allergen(203, "Peanuts")))
            .andThen(repository.insertIngredient(UserIngredient(name = "Sugar", positive = false, keywords = "sugar")))
            .subscribeOn(Schedulers.io()).blockingAwait()

        // WorkManager runs the worker off the main thread, whose looper the sync's requests answer on.
        val executor = Executors.newSingleThreadExecutor()
        // The worker is built with the application and this executor. doWork then runs on the
        // executor's thread, not on the test's.
        val worker = TestWorkerBuilder.from(application, UpdateUserPropertiesWorker::class.java, executor).build()
        val result = executor.submit(worker::doWork)
        // Idling the main looper on each round lets the worker's requests be answered until the
        // future completes.
        waitFor { result.isDone }

        assertEquals(ListenableWorker.Result.success(), result.get())
        // Collects each stored user's ingredients map. The cast fails the test if one is not a
        // map.
        val ingredients = BackendStub.users.values.mapNotNull { it["ingredients"] as Map<*, *>? }
        // Allergens are sent by id, and the user store holds 203 as the Double 203.0. Custom
        // ingredients are sent with their name, positive flag and keywords under matchingWords.
        assertTrue(mapOf("userDefined" to listOf(mapOf("name" to "Sugar", "positive" to false, "matchingWords" to "sugar")),
            "allergenIds" to listOf(203.0)) in ingredients)
    }
}
