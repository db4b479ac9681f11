/*
 * Finds every compiled binding class in the app.databinding package on the test classpath and
 * calls its static inflate or bind method by reflection, so that each generated view lookup by id
 * and type runs against its real layout. A binding with an inflate method is built through it,
 * using the three-argument form first, then the two-argument form, then the one-argument form. The
 * other bindings are bound to a layout inflated from includedLayouts. Every failure is collected
 * as the class name and its cause, so one run reports all broken bindings together.
 */
package app.databinding

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentContainerView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.fenvanix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.fenvanix.screens.AppTestRunner
import org.robolectric.annotation.Config

/**
 * Inflates the layout of each view binding in the build and binds it: bind() throws when its layout
 * lacks a view it looks up, or holds it under another type.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    // The bindings that only an <include> inflates, with their layouts.
    private val includedLayouts = mapOf(
        "DetailBinding" to R.layout.detail,
        "FooterBinding" to R.layout.footer,
        "FooterPanelBinding" to R.layout.footer_panel,
        "HeaderBinding" to R.layout.header,
        "HeaderPanelBinding" to R.layout.header_panel,
        "ImageTextBinding" to R.layout.image_text,
        "IncludedSectionBinding" to R.layout.included_section,
        "NestedScrollBinding" to R.layout.nested_scroll,
        "SearchBarBinding" to R.layout.search_bar,
        "ShimmerLoadingBinding" to R.layout.shimmer_loading_content,
        "StandardErrorViewBinding" to R.layout.standard_error,
        "ToolbarLayoutBinding" to R.layout.toolbar_layout,
        "TopBannerBinding" to R.layout.top_banner,
        "UserIngredientFormBinding" to R.layout.user_ingredient_form,
    )

    @Test
    fun eachBindingFindsItsViewsInItsLayout() {
        // The app theme is applied so that theme attribute references in the layouts resolve
        // during inflation.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        // The inflater is cloned so the factory below goes on a private inflater. A LayoutInflater
        // accepts a Factory2 only once and throws if one is already set.
        val inflater = LayoutInflater.from(context).cloneInContext(context)
        // A FragmentContainerView that names its fragment needs a FragmentActivity; the binding only
        // needs the view under its id.
        inflater.factory2 = object : LayoutInflater.Factory2 {
            // Returning null hands every other tag back to normal creation. Only
            // FragmentContainerView is replaced by a bare instance that carries the id from its
            // XML attributes, or 0 when the tag has none.
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                if (name != FragmentContainerView::class.java.name) null
                else FragmentContainerView(context).apply {
                    id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0)
                }

            // The overload without a parent creates nothing, so every tag falls back to default
            // inflation.
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = null
        }
        val parent = FrameLayout(context)

        // Each resource URL for the package is read as a directory and its file names are listed.
        // The pattern keeps names such as FooterBinding.class or a numbered Binding2.class. It
        // drops inner classes, because \w does not match their $.
        val names = javaClass.classLoader!!.getResources("app/databinding").toList()
            .flatMap { File(it.toURI()).list()!!.toList() }
            .filter { it.matches(Regex("\\w+Binding\\d*\\.class")) }
            .map { it.removeSuffix(".class") }.distinct()
        // This stops the test from passing with nothing checked when the scan finds no classes.
        assertTrue(names.isNotEmpty())
        val failures = names.mapNotNull { name ->
            val binding = Class.forName("app.databinding.$name")
            // runCatching turns any exception into a failure entry, including getValue's
            // NoSuchElementException for a bind-only binding missing from includedLayouts.
            // Reflection wraps the binding's own exception in InvocationTargetException, which is
            // why the message uses it.cause ?: it.
            runCatching {
                // methods also lists inherited public methods. The generated inflate overloads are
                // static, which is why invoke receives null as its receiver.
                val inflate3 = binding.methods.find { it.name == "inflate" && it.parameterCount == 3 }
                val inflate2 = binding.methods.find { it.name == "inflate" && it.parameterCount == 2 }
                val inflate1 = binding.methods.find { it.name == "inflate" && it.parameterCount == 1 }
                when {
                    // With attachToParent false the view is not added, so the shared parent stays
                    // empty for the next binding.
                    inflate3 != null -> inflate3.invoke(null, inflater, parent, false)
                    // This overload adds the layout's views to the parent it is given, so each
                    // call gets a fresh FrameLayout instead of the shared one.
                    inflate2 != null -> inflate2.invoke(null, inflater, FrameLayout(context))
                    inflate1 != null -> inflate1.invoke(null, inflater)
                    else -> binding.getMethod("bind", View::class.java)
                        .invoke(null, inflater.inflate(includedLayouts.getValue(name), parent, false))
                }
            }.exceptionOrNull()?.let { "$name: ${(it.cause ?: it)}" }
        }
        // Comparing against an empty list puts every failing binding's name and cause in the
        // assertion message.
        assertEquals(emptyList<String>(), failures)
    }
}
