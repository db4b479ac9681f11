/*
 * Turns a mixed list of main-screen API sections and ads into the flat list of feed items the main
 * screen draws, handing each kind of item to its own converter or mapper.
 * convertToMainFeedSections is the public entry point. It may first add a notification
 * encouragement, then walks the input in order and appends each section's items, so feed order
 * follows input order. Section titles, subtitles and buttons are built here around the items the
 * other converters return. Carousel ads are never output on their own; they only reach the brand
 * converter of the Brands section whose uuid they reference.
 */
package mainfeed.converters

import analytics2.CompositeEventTracker
import app.prilador.GraphicAdItemMapper
import app.prilador.MainFeedAd
import app.notification.encouragement.NotificationEncouragementEvaluator
import app.notification.encouragement.NotificationEncouragementEvent
import app.personalization.PersonalizationAvailabilityChecker
import org.fenvanix.api.model.MainScreenApiSection
import org.fenvanix.screens.mainfeed.FeedSection

class MainFeedSectionsConverter(
    private val productMainFeedSectionConverter: ProductMainFeedSectionConverter,
    private val graphicMainFeedSectionConverter: GraphicMainFeedSectionConverter,
    private val pageMainFeedSectionConverter: PagesMainFeedSectionConverter,
    private val adMainScreenConverter: GraphicAdItemMapper,
    private val brandMainFeedSectionConverter: BrandMainFeedSectionConverter,
    private val tilesMainFeedSectionConverter: TilesMainFeedSectionConverter,
    private val personalizationEncourageConverter: PersonalizationEncourageConverter,
    private val showPersonalizationEncouragementResolver: PersonalizationAvailabilityChecker,
    private val notificationEncouragementResolver: NotificationEncouragementEvaluator,
    private val mainAppTracker: CompositeEventTracker,
) {
    /**
     * Orders carousel ads by carouselUuid alone, so ads with equal ids compare as ties.
     */
    private class BrandAdComparator : Comparator<MainFeedAd.CarouselAd> {
        override fun compare(o1: MainFeedAd.CarouselAd, o2: MainFeedAd.CarouselAd): Int =
            compareValues(o1.carouselUuid, o2.carouselUuid)
    }

    companion object

    /**
     * Suspends because the tile converter may ask the badge evaluator about each image; the
     * converter's tiles are copied unchanged into a new list.
     */
    private suspend fun createTilesBanner(
        tiles: MainScreenApiSection.Tiles
    ): List<FeedSection.Banner.Tile> =
        buildList {
            addAll(tilesMainFeedSectionConverter.convertToTilesMainFeedSection(tiles.images, tiles.internalName, tiles.showBadge))
        }

    private fun createPagesSection(pages: MainScreenApiSection.Pages): List<FeedSection> =
        buildList {
            // Items come out in this order: subtitle, then a title with or without a button, then
            // one Page per page; each heading item is added only when its value is present.
            pages.subtitle?.let {
                add(FeedSection.Subtitle.PagesSubtitle(
                    sectionUuid = pages.uuid,
                    sectionName = pages.internalName,
                    text = it
                ))
            }
            // A title with a button is made only when both the button and the title exist. The
            // inner let returns the Boolean from add, so when it runs the elvis branch is skipped.
            // When the title is null, the chain is null and the elvis tries the same null title,
            // so a button without a title adds no heading.
            pages.button?.let { button ->
                pages.title?.let { title ->
                    add(FeedSection.PagesTitleWithButton(
                        sectionUuid = pages.uuid,
                        sectionName = pages.internalName,
                        text = title,
                        buttonText = button.name,
                        buttonDeeplink = button.deeplink
                    ))
                }
            } ?: pages.title?.let {
                // Reached only when there is no button: a plain title.
                add(FeedSection.Title.PagesTitle(
                    sectionUuid = pages.uuid,
                    sectionName = pages.internalName,
                    text = it
                ))
            }
            // Pages come after any heading items, each tagged with this section's uuid and
            // internal name.
            addAll(pageMainFeedSectionConverter.convertPages(
                pagesSectionProducts = pages.pages,
                sectionUuid = pages.uuid,
                sectionName = pages.internalName,
            ))
        }

    private fun createProductsSection(products: MainScreenApiSection.Products): List<FeedSection> =
        buildList {
            // Product sections put the subtitle before the title, then the products, with the
            // optional button last.
            products.subtitle?.let {
                add(
                    FeedSection.Subtitle.ProductsSubtitle(
                        sectionUuid = products.uuid,
                        sectionName = products.internalName,
                        text = it
                    )
                )
            }
            products.title?.let {
                add(
                    FeedSection.Title.ProductsTitle(
                        sectionUuid = products.uuid,
                        sectionName = products.internalName,
                        text = it
                    )
                )
            }

            addAll(
                productMainFeedSectionConverter.convertProducts(
                    productsSectionProducts = products.products,
                    sectionUuid = products.uuid,
                    sectionName = products.internalName,
                )
            )

            // The button closes the section and comes after all product items.
            products.button?.let { button ->
                add(
                    FeedSection.ProductsButton(
                        sectionUuid = products.uuid,
                        sectionName = products.internalName,
                        text = button.name,
                        deeplink = button.deeplink
                    )
                )
            }
        }

    private suspend fun getTilesSection(tiles: MainScreenApiSection.Tiles): List<FeedSection> =
        buildList {
            // Tiles put the title before the subtitle, the reverse of the products and pages
            // order.
            tiles.title?.let {
                add(
                    FeedSection.Title.TilesTitle(
                        sectionUuid = tiles.uuid,
                        sectionName = tiles.internalName,
                        text = it
                    )
                )
            }
            tiles.subtitle?.let {
                add(
                    FeedSection.Subtitle.TilesSubtitle(
                        sectionUuid = tiles.uuid,
                        sectionName = tiles.internalName,
                        text = it
                    )
                )
            }
            // A TilesSection is always added, even when there are no tiles.
            val banner = createTilesBanner(tiles)
            add(
                FeedSection.TilesSection(
                    sectionUuid = tiles.uuid,
                    sectionName = tiles.internalName,
                    tiles = banner
                )
            )
        }

    /**
     * Always returns exactly one item and uses the section's name, not an internal name.
     */
    private fun createTitleSection(
        section: MainScreenApiSection.TitleWithSubtitle
    ): List<FeedSection> = buildList {
        add(
            FeedSection.TitleWithSubtitle(
                sectionUuid = section.uuid,
                sectionName = section.name,
                title = section.title,
                subtitle = section.subtitle,
            )
        )
    }

    /**
     * Builds the feed in one pass. Each call checks the encouragement again and tracks it again.
     */
    suspend fun convertToMainFeedSections(sections: List<Any>): List<FeedSection> = buildList {
        when {
            // When the evaluator agrees, the encouragement is the first feed item, with a fixed
            // uuid, ahead of every input section.
            notificationEncouragementResolver.shouldShowNotificationEncouragement() -> {
               add(
                   FeedSection.NotificationEncouragement(
                       sectionUuid = "notification_encouragement"
                   )
               )

                // The event is tracked on every call that shows the encouragement.
                mainAppTracker.track(NotificationEncouragementEvent())
           }

        }

        // Items are appended in input order. Input of any type not listed here, including a
        // carousel ad on its own, falls to the empty else branch and produces nothing. For each
        // Brands section the whole input is scanned again for carousel ads that point at its uuid.
        // Because all those ads share that id, the comparator sees only ties, and the stable sort
        // keeps their input order.
        sections.forEach { section ->
            when (section) {
                is MainScreenApiSection.Graphic -> {
                    add(graphicMainFeedSectionConverter.convert(section))
                }

                is MainScreenApiSection.Products ->
                    addAll(createProductsSection(section))

                is MainFeedAd.GraphicAd ->
                    add(adMainScreenConverter.mapToItem(section))

                is MainScreenApiSection.Pages ->
                    addAll(createPagesSection(section))

                is MainScreenApiSection.Brands ->
                    addAll(brandMainFeedSectionConverter.convert(section, sections
                        .filterIsInstance<MainFeedAd.CarouselAd>()
                        .filter { it.carouselUuid == section.uuid }
                        .sortedWith(BrandAdComparator())))

                is MainScreenApiSection.TitleWithSubtitle ->
                    addAll(createTitleSection(section))

                is MainScreenApiSection.Tiles ->
                    addAll(getTilesSection(section))

                is MainScreenApiSection.PersonalizationEncouragementApiModel -> {
                    // Availability is checked for each personalization section; when it is
                    // unavailable, the section is dropped.
                    if (showPersonalizationEncouragementResolver.isAvailable()) {
                        add(
                            personalizationEncourageConverter.convertPersonalizationEncouragement(section)
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
