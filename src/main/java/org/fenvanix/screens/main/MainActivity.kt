/*
 * Hosts the main screen: a bottom navigation bar over a NavHostFragment, driven by three
 * activity-scoped view models whose LiveData events become navigation, dialogs, background work
 * and bottom-bar changes. onCreate injects dependencies, inflates the layout, wires the tab
 * listener and the destination-changed listener, passes any launch deep link to deepLinkViewModel,
 * and only then starts observing. Destinations from deepLinkViewModel go through navigateTo, which
 * uses single-top for tabs and stacks screens that carry arguments. Callbacks from
 * ConfirmDialogFragment, RateBottomSheet and the notification permission launcher are reported to
 * navigationViewModel, whose LiveData then drives the next dialog or screen.
 */
package org.fenvanix.screens.main

import permissions.LocationPermissionStateManager
import rating.RateAppDialogFragment
import gdpr.consent.GdprFlowActivity
import product.details.PendingProductDetailsHolder
import dagger.android.AndroidInjection
import deeplink.DeepLinkActivityStarter
import app.notifications.prompt.NotificationPermissionDialog
import main.MainViewModel
import main.ViewAnimator
import app.main.MainScreenViewModel
import app.navigation.NavigationWarningVisitSetter
import app.notification.CleverTapNotificationAvailableUpdater
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import app.mainfeed.MainFeedDestination
import app.mainfeed.MainFeedViewModel
import app.databinding.BottomBarBinding
import app.inappupdate.InAppUpdateFragment
import productrating.RateBottomSheet
import app.extensions.createIntent
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.startActivity
import org.fenvanix.screens.nps.NpsActivity
import org.fenvanix.screens.product.data.ProductToRate
import org.fenvanix.screens.scanner.OpenCodeScannerActivity
import org.fenvanix.tracking.clevertap.AdvertisingIdWorker
import org.fenvanix.user.profile.register.RegisterUserWorker
import org.fenvanix.user.profile.update.UpdateUserPropertiesWorker
import app.resources.ColorIds
import app.resources2.DimenIds
import app.resources2.StringIds
import app.resources.ViewIds
import ui.dialog2.ConfirmDialogFragment
import app.crashlytics.ExceptionLogger
import app.viewmodel.ActivityFactoryLambda
import app.rating3.ProductRatingDialogFragment

/**
 * The two listener interfaces let ConfirmDialogFragment and RateBottomSheet call onConfirm,
 * onRatingSheetDismissed and onDismissed on this activity.
 */
class MainActivity: GdprFlowActivity(),
                    ConfirmDialogFragment.ConfirmListener,
                    RateBottomSheet.RateBottomSheetListener {

    /**
     * Obtained through viewModels, so each instance outlives a configuration change and is
     * observed again by the recreated activity in observeViewModels.
     */
    private val mainViewModel: MainViewModel by viewModels(factoryProducer = ActivityFactoryLambda(this))
    private val deepLinkViewModel: MainFeedViewModel by viewModels(factoryProducer = ActivityFactoryLambda(this))
    private val navigationViewModel: MainScreenViewModel by viewModels(factoryProducer = ActivityFactoryLambda(this))
    /**
     * Assigned in onCreate from the NavHostFragment before setupNavigation runs, because that
     * method registers a listener on it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, which registerForActivityResult requires; the result is routed to
     * onNotificationPermissionResult.
     */
    private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onNotificationPermissionResult(granted)
    }

    /**
     * None of these lateinit fields has an initializer here; onCreate calls
     * AndroidInjection.inject before any of them is read, and reading one that was never assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var deepLinkActivityStarter: DeepLinkActivityStarter
    lateinit var workManager: WorkManager
    lateinit var locationPermissionStateManager: LocationPermissionStateManager
    lateinit var cleverTapNotificationAvailabilityUpdater: CleverTapNotificationAvailableUpdater
    lateinit var navigationHelper: ExceptionLogger
    lateinit var dataCoordinator: PendingProductDetailsHolder
    lateinit var navigationWarningVisitSetter: NavigationWarningVisitSetter
    /**
     * Set in onCreate before setContentView; every click listener, badge update and padding change
     * reads its views through this binding.
     */
    lateinit var binding: BottomBarBinding

    companion object Launcher {
        /**
         * Lives in the companion, so it is shared by every MainActivity instance in the process
         * and is false again only after the process restarts.
         */
        private var isLaunchedBefore = false

        fun createIntent(context: Context) =
            context.createIntent(MainActivity::class, true)

        fun start(context: Context) = context.startActivity(MainActivity::class, true)
    }

    /**
     * Confirming the NPS start dialog reports to navigationViewModel; the dialogDismissed observer
     * then opens NpsActivity.
     */
    override fun onConfirm() {
        navigationViewModel.onDialogDismissed()
    }

    override fun onRatingSheetDismissed() = Unit

    /**
     * Reports to navigationViewModel; the npsShown observer in observeViewModels then shows
     * NotificationPermissionDialog.
     */
    override fun onDismissed() {
        navigationViewModel.onNpsShown()
    }

    /**
     * super is not called, so the default back handling never runs here; what back does is left to
     * deepLinkViewModel, and the alerts observer is the code that pops the back stack or finishes.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        deepLinkViewModel.showAlerts()
    }

    /**
     * Order matters here. AndroidInjection.inject and the white window background both run before
     * super.onCreate, so they are in place before any fragment is restored or any content view is
     * set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))

        super.onCreate(savedInstanceState)

        binding = BottomBarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the layout has no NavHostFragment under ViewIds.navHostFragment.
        val hostFragment = supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment
        navController = hostFragment.navController

        // Listeners are attached before the deep link below can trigger navigation, so the first
        // destination change already updates the bottom menu.
        setupNavigation()
        mainViewModel.initialize()

        // On recreation (for example after rotation), getIntent() returns the same launch intent,
        // so the deep link is only handled when there is no saved state.
        intent.data?.takeIf { savedInstanceState == null }?.let { uri ->
            if (isLaunchedBefore && navController.previousBackStackEntry != null) {
                navController.popBackStack()
            }
            deepLinkViewModel.openDeeplink(uri.toString())
        }

        setupScanButton()
        observeViewModels()

        // Set last, so the check above only sees instances created before this one.
        isLaunchedBefore = true
    }

    /**
     * The parameter shadows getIntent() and setIntent is not called, so a later recreation in
     * onCreate still reads the original launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // An intent without data, such as a plain relaunch of this single activity, is ignored.
        val data = intent.data ?: return

        deepLinkViewModel.openDeeplink(data.toString())
    }

    override fun onPause() {
        super.onPause()
        navigationViewModel.onScreenPaused()
    }

    /**
     * Both outcomes are passed on unchanged; what follows a denial is decided by
     * navigationViewModel.
     */
    private fun onNotificationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            navigationViewModel.onNotificationPermissionGranted()
        } else {
            navigationViewModel.onNotificationPermissionDenied()
        }
    }

    private fun navigateToHome() {
        navigateTo(ViewIds.alerts)
    }

    /**
     * The fragment is added without a container, so it has no view of its own; there is no tag
     * lookup, so each call adds another instance.
     */
    private fun showAppUpdateDialog() {
        supportFragmentManager.beginTransaction()
            .add(InAppUpdateFragment(), "app_update_fragment")
            .commit()
    }

    private fun navigateToProfile() {
        navigateTo(ViewIds.mainFeed)
    }

    private fun openDeepLink(deeplinkUrl: String) {
        deepLinkActivityStarter.start(this, deeplinkUrl)
    }

    /**
     * showing a DialogFragment after state is saved throws IllegalStateException, and a destroyed
     * manager cannot host it, so both cases return; the tag lookup keeps a second copy from
     * stacking on one already showing.
     */
    private fun showProductUploadedDialog() {
        val fm = supportFragmentManager
        if (fm.isStateSaved) return
        if (fm.isDestroyed) return
        val isDialogShown = fm.findFragmentByTag("product_uploaded_successfully_dialog") is NotificationPermissionDialog
        if (!isDialogShown) {
            NotificationPermissionDialog.newInstance().show(fm, "product_uploaded_successfully_dialog")
        }
    }

    private fun navigateToOrders() {
        navigateTo(ViewIds.rankings)
    }

    private fun openScanner() {
        OpenCodeScannerActivity.start(this)
    }

    private fun navigateToSettings() {
        navigateTo(ViewIds.search)
    }

    /**
     * Runs on each observeSearch event: refreshes the stored location permission state and pushes
     * the current notification setting to CleverTap.
     */
    private fun refreshPermissionAndNotificationState() {
        locationPermissionStateManager.refresh()
        cleverTapNotificationAvailabilityUpdater.pushNotificationsEnabled()
    }

    private fun registerUser() {
        RegisterUserWorker.enqueue(workManager)
    }

    private fun updateAdvertisingId() {
        AdvertisingIdWorker.enqueue(workManager)
    }

    /**
     * Bottom padding drops to 0 so the nav host content fills the area the bar used to occupy.
     */
    private fun hideBottomBarViews() {
        binding.bottomAppBar.makeGone()
        binding.scanCodeButton.makeGone()
        binding.separator.makeGone()
        binding.navHostFragment.updatePadding(bottom = 0)
    }

    private fun navigateTo(resId: Int, bundle: Bundle? = null) {
        // Tabs come without a bundle and are launched single-top, so selecting the current tab
        // again reuses the top destination; a screen opened with a bundle stacks on the one below.
        val options = NavOptions.Builder()
            .setLaunchSingleTop(bundle == null)
            .build()
        // For example, selecting Search twice leaves one Search entry, while two ProductDetails
        // navigations with bundles leave two entries on the back stack.
        navController.navigate(resId, bundle, options)
    }

    /**
     * The click only notifies mainViewModel; the scanner is opened by the observeTooltip observer.
     */
    private fun setupScanButton() {
        binding.scanCodeButton.setOnClickListener {
            mainViewModel.onTooltipDismissed()
        }
    }

    private fun setupNavigation() {
        // Returning true shows the tapped item as selected; returning false leaves the previous
        // selection in place, as for the scan item and unknown ids.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                ViewIds.mainFeed -> {
                    val title = resources.getString(StringIds.mainFeedTitle)
                    mainViewModel.trackScreen(title)
                    navigateTo(ViewIds.mainFeed)
                }
                ViewIds.search -> {
                    val title = resources.getString(StringIds.searchTitle)
                    mainViewModel.trackScreen(title)
                    navigateTo(ViewIds.search)
                }
                ViewIds.scanCode -> {
                    // The scan item opens the scanner and never stays selected
                    mainViewModel.onTooltipDismissed()
                    return@setOnItemSelectedListener false
                }
                ViewIds.rankings -> {
                    val title = resources.getString(StringIds.rankingsTitle)
                    mainViewModel.trackScreen(title)
                    navigateTo(ViewIds.rankings)
                }
                ViewIds.alerts -> {
                    val title = resources.getString(StringIds.alertsTitle)
                    mainViewModel.trackScreen(title)
                    navigateTo(ViewIds.alerts)
                }
                else -> return@setOnItemSelectedListener false
            }
            return@setOnItemSelectedListener true
        }

        // Keeps the menu in step when navigation does not come from a tap, such as deep links,
        // back presses and observer-driven navigation; the status bar is reset to white on every
        // destination.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            window.statusBarColor = Color.WHITE
            val menu = binding.bottomNavigation.menu

            // Tab destinations make the group checkable and exclusive, so checking one item
            // unchecks the rest; any other destination makes the group uncheckable so no tab
            // appears selected.
            when (destination.id) {
                ViewIds.mainFeed -> {
                    menu.setGroupCheckable(ViewIds.bottomNavigationGroup, true, true)
                    menu.findItem(ViewIds.mainFeed).isChecked = true
                }
                ViewIds.search -> {
                    menu.setGroupCheckable(ViewIds.bottomNavigationGroup, true, true)
                    menu.findItem(ViewIds.search).isChecked = true
                }
                ViewIds.alerts -> {
                    // Visiting Alerts clears the badge set by the observeScanner observer and
                    // records the visit.
                    binding.bottomNavigation.removeBadge(ViewIds.alerts)
                    navigationWarningVisitSetter.markVisited()
                    menu.setGroupCheckable(ViewIds.bottomNavigationGroup, true, true)
                    menu.findItem(ViewIds.alerts).isChecked = true
                }
                ViewIds.rankings -> {
                    menu.setGroupCheckable(ViewIds.bottomNavigationGroup, true, true)
                    menu.findItem(ViewIds.rankings).isChecked = true
                }
                else -> menu.setGroupCheckable(ViewIds.bottomNavigationGroup, false, true)
            }
        }
    }

    /**
     * With true, the bottom padding equal to bottomAppBarHeight is applied in the callback passed
     * to ViewAnimator.animateIn; otherwise it is applied at once; in both branches the three bar
     * views end up visible.
     */
    private fun setBottomBarVisible(isVisible: Boolean) {
        if (isVisible) {
            ViewAnimator.animateIn(binding) {
                binding.navHostFragment.updatePadding(bottom = resources.getDimensionPixelSize(DimenIds.bottomAppBarHeight))
            }
        } else {
            binding.navHostFragment.updatePadding(bottom = resources.getDimensionPixelSize(DimenIds.bottomAppBarHeight))
        }
        binding.bottomAppBar.makeVisible()
        binding.scanCodeButton.makeVisible()
        binding.separator.makeVisible()
    }

    /**
     * Same guards as showProductUploadedDialog; the ProductToRate is passed through newInstance to
     * the dialog.
     */
    private fun showRateProductDialog(productToRate: ProductToRate) {
        val fm = supportFragmentManager
        if (fm.isStateSaved) return
        if (fm.isDestroyed) return
        val notAlreadyShown = fm.findFragmentByTag("encourage_to_product_rating_dialog_tag") !is ProductRatingDialogFragment
        if (notAlreadyShown) {
            ProductRatingDialogFragment.newInstance(productToRate).show(fm, "encourage_to_product_rating_dialog_tag")
        }
    }

    @SuppressLint("InlinedApi")
    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission from API level 33; the user's answer comes
        // back through notificationPermissionLauncher.
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun openNpsScreen() {
        NpsActivity.start(this)
    }

    private fun updateUserProperties() {
        UpdateUserPropertiesWorker.enqueue(workManager)
    }

    private fun showNpsStartDialog() {
        val fm = supportFragmentManager
        if (fm.isStateSaved) return
        if (fm.isDestroyed) return
        val notAlreadyShown = fm.findFragmentByTag("nps_start_dialog_tag") !is ConfirmDialogFragment
        if (notAlreadyShown) {
            ConfirmDialogFragment.newInstance().show(fm, "nps_start_dialog_tag")
        }
    }

    private fun showRateDialog() {
        val fm = supportFragmentManager
        if (fm.isStateSaved) return
        if (fm.isDestroyed) return
        val isDialogShown = fm.findFragmentByTag("rate_dialog_tag") is RateAppDialogFragment
        if (!isDialogShown) {
            RateAppDialogFragment.newInstance().show(fm, "rate_dialog_tag")
        }
    }

    /**
     * Every observer uses this activity as lifecycle owner, so callbacks run only while it is at
     * least STARTED and are removed when it is destroyed.
     */
    private fun observeViewModels() {
        mainViewModel.run {
            observeTooltip().observe(this@MainActivity) {
                openScanner()
            }

            observeNavigation().observe(this@MainActivity) {
                openDeepLink(it.deeplink)
            }

            observePersonalization().observe(this@MainActivity) {
                showAppUpdateDialog()
            }

            observeSearch().observe(this@MainActivity) {
                refreshPermissionAndNotificationState()
            }

            observeLogin().observe(this@MainActivity) {
                registerUser()
            }

            observeUserProperties().observe(this@MainActivity) {
                updateUserProperties()
            }

            observeReview().observe(this@MainActivity) {
                updateAdvertisingId()
            }

            // Each event makes the Alerts badge visible with the alertsBadge color;
            // getOrCreateBadge reuses an existing badge instead of adding another.
            observeScanner().observe(this@MainActivity) {
                binding.bottomNavigation.getOrCreateBadge(ViewIds.alerts).run {
                    isVisible = true
                    backgroundColor = ContextCompat.getColor(this@MainActivity, ColorIds.alertsBadge)
                }
            }
        }

        deepLinkViewModel.run {
            // Padding is set before the MiriZoMore screen takes over, then navigationViewModel
            // starts its dialog-type subscription.
            miriZoMore.observe(this@MainActivity) {
                setBottomBarVisible(isVisible = false)
                navigationViewModel.subscribeToDialogType()
            }

            rankings.observe(this@MainActivity) {
                hideBottomBarViews()
            }

            alerts.observe(this@MainActivity) {
                when {
                    // If an entry exists below the current one, one entry is popped. Only when
                    // there is none does the activity finish.
                    navController.previousBackStackEntry != null -> navController.popBackStack()
                    else -> finish()
                }
            }

            // True shows the bar with the animation in setBottomBarVisible; false hides it and
            // removes the bottom padding.
            overlayVisible.observe(this@MainActivity) { isVisible ->
                if (isVisible) {
                    setBottomBarVisible(isVisible = true)
                } else {
                    hideBottomBarViews()
                }
            }

            destination.observe(this@MainActivity) { destination ->
                when (destination) {
                    // The four tab destinations navigate without a bundle, so they go single-top
                    // through navigateTo.
                    MainFeedDestination.Alerts -> navigateToHome()
                    MainFeedDestination.MainFeed -> navigateToProfile()
                    MainFeedDestination.Rankings -> navigateToOrders()
                    MainFeedDestination.Search -> navigateToSettings()
                    is MainFeedDestination.UniversalWebView -> {
                        // The string keys here are the only link to the arguments the target
                        // destinations receive, so renaming one on either side breaks that
                        // screen's input.
                        val bundle = Bundle().apply { putString("initUrl", destination.deeplink) }
                        navigateTo(ViewIds.universalWebView, bundle)
                    }
                    is MainFeedDestination.ProductDetails -> {
                        val bundle = Bundle().apply { putParcelable("productInitData", destination.initData) }
                        navigateTo(ViewIds.productDetails, bundle)
                    }
                    is MainFeedDestination.IngredientsList -> {
                        val bundle = Bundle().apply { putParcelable("init_data", destination.ingredientListInitData) }
                        navigateTo(ViewIds.ingredientsList, bundle)
                    }
                    is MainFeedDestination.RaldeDex -> {
                        val bundle = Bundle().apply {
                            putParcelable("nutrientValues", destination.nutrientValues)
                            putString("expandedNutrientId", destination.expandedNutrientId)
                        }
                        navigateTo(ViewIds.raldeDex, bundle)
                    }
                    is MainFeedDestination.FenleFen -> {
                        val bundle = Bundle().apply { putString("expandedId", destination.nutrientId) }
                        navigateTo(ViewIds.fenleFen, bundle)
                    }
                    is MainFeedDestination.MiriZoMore -> {
                        val bundle = Bundle().apply { putString("product_code", destination.productCode) }
                        navigateTo(ViewIds.miriZoMore, bundle)
                    }
                }
            }
        }

        navigationViewModel.run {
            // Each navigationViewModel event maps to exactly one action: rateUsDialog asks for
            // notification permission, npsDialog shows the rate-app dialog, rateProductDialog
            // shows the NPS start dialog, and dialogDismissed opens NpsActivity.
            rateUsDialog.observe(this@MainActivity) {
                requestNotificationPermission()
            }

            npsDialog.observe(this@MainActivity) {
                showRateDialog()
            }

            rateProductDialog.observe(this@MainActivity) {
                showNpsStartDialog()
            }

            dialogDismissed.observe(this@MainActivity) {
                openNpsScreen()
            }

            // Only productToRate is taken from the event; showRateProductDialog may still drop it
            // when the state is saved or the dialog is already showing.
            encourageDialog.observe(this@MainActivity) { event ->
                val productToRate = event.productToRate
                showRateProductDialog(productToRate)
            }

            npsShown.observe(this@MainActivity) {
                showProductUploadedDialog()
            }
        }

        // Opens the scanner directly, so this event and the observeTooltip event both lead to
        // OpenCodeScannerActivity.
        deepLinkViewModel.snackbar.observe(this@MainActivity) {
            openScanner()
        }
    }
}
