/*
 * Builds a MainFeedViewModel from sixteen injected suppliers. The constructor, and create(), which
 * only forwards to it, store one javax.inject.Provider per dependency without calling any of them.
 * buildScreen() then calls get() on each provider, left to right in constructor order, and passes
 * the results to newInstance(). newInstance() hands them unchanged to the MainFeedViewModel
 * constructor. Nothing is cached, so every buildScreen() asks all sixteen providers again, and
 * each provider decides whether it returns a shared or a new object. The class implements no
 * Factory interface, so callers reach the view model through buildScreen() by name.
 */
package app.home;

import analytics2.CompositeEventTracker;

import app.mainfeed.tracking.BrandImpressionTracker;
import app.mainfeed.tracking.MainFeedSectionViewTracker;
import app.prilador.CarouselItemTracker;
import app.prilador.FullWidthGraphicItemTracker;
import app.prilador.GraphicItemTracker;
import app.prilador.PrilaDorRepository;
import app.crashlytics.ExceptionLogger;
import app.notification.NotificationPrivilegeGrantedHandler;
import app.notification.NotificationPrivilegeGrantedInfoSaver;
import app.jaltador.SaveVisitedArticleUseCase;
import errors.ErrorMapper;
import mainfeed.converters.MainFeedSectionsConverter;

import org.fenvanix.screens.mainfeed.MainFeedViewModel;

public final class MainFeedComponent {
  /**
   * MainScreenSectionsFactory in this package is a Factory of this type; its get() builds each
   * repository from an ApiService and an ErrorMappingRequest.
   */
  private final javax.inject.Provider<MainFeedRepository> mainFeedRepository;

  private final javax.inject.Provider<PrilaDorRepository> prilaDorRepository;

  private final javax.inject.Provider<MainFeedSectionViewTracker> mainFeedSectionViewTracker;

  /**
   * The same CompositeEventTracker type is also passed to ProfileMenuViewModel and
   * LocationPermissionViewModel by the factories in this document.
   */
  private final javax.inject.Provider<CompositeEventTracker> eventTracker;

  private final javax.inject.Provider<GraphicItemTracker> graphicItemTracker;

  /**
   * SingleDependencyFactory wraps a MainFeedSectionsConverter inside every SectionState it builds.
   * The view model may therefore get a converter both here and inside sectionState; whether the
   * two are one object depends on how each provider is scoped.
   */
  private final javax.inject.Provider<MainFeedSectionsConverter> sectionsConverter;

  /**
   * SingleDependencyFactory is a Factory of this type and builds a new SectionState around a
   * converter on every get().
   */
  private final javax.inject.Provider<SectionState> sectionState;

  /**
   * StatelessFactory is a Factory of this type; each of its get() calls builds a new
   * SectionIndexFinder with no arguments.
   */
  private final javax.inject.Provider<SectionIndexFinder> sectionIndexFinder;

  private final javax.inject.Provider<BrandImpressionTracker> brandImpressionTracker;

  private final javax.inject.Provider<CarouselItemTracker> carouselItemTracker;

  private final javax.inject.Provider<SaveVisitedArticleUseCase> saveVisitedArticleUseCase;

  private final javax.inject.Provider<ExceptionLogger> exceptionLogger;

  private final javax.inject.Provider<ErrorMapper> errorMapper;

  private final javax.inject.Provider<FullWidthGraphicItemTracker> fullWidthGraphicItemTracker;

  private final javax.inject.Provider<NotificationPrivilegeGrantedInfoSaver> notificationPrivilegeGrantedInfoSaver;

  private final javax.inject.Provider<NotificationPrivilegeGrantedHandler> notificationPrivilegeGrantedHandler;

  /**
   * Only stores the providers, so no dependency is created until buildScreen() runs. All sixteen
   * parameter types differ in their type argument, so swapping two arguments fails to compile
   * rather than miswiring a field.
   */
  public MainFeedComponent(javax.inject.Provider<MainFeedRepository> mainFeedRepository,
      javax.inject.Provider<PrilaDorRepository> prilaDorRepository,
      javax.inject.Provider<MainFeedSectionViewTracker> mainFeedSectionViewTracker,
      javax.inject.Provider<CompositeEventTracker> eventTracker,
      javax.inject.Provider<GraphicItemTracker> graphicItemTracker,
      javax.inject.Provider<MainFeedSectionsConverter> sectionsConverter,
      javax.inject.Provider<SectionState> sectionState, javax.inject.Provider<SectionIndexFinder> sectionIndexFinder,
      javax.inject.Provider<BrandImpressionTracker> brandImpressionTracker,
      javax.inject.Provider<CarouselItemTracker> carouselItemTracker,
      javax.inject.Provider<SaveVisitedArticleUseCase> saveVisitedArticleUseCase,
      javax.inject.Provider<ExceptionLogger> exceptionLogger, javax.inject.Provider<ErrorMapper> errorMapper,
      javax.inject.Provider<FullWidthGraphicItemTracker> fullWidthGraphicItemTracker,
      javax.inject.Provider<NotificationPrivilegeGrantedInfoSaver> notificationPrivilegeGrantedInfoSaver,
      javax.inject.Provider<NotificationPrivilegeGrantedHandler> notificationPrivilegeGrantedHandler) {
    this.mainFeedRepository = mainFeedRepository;
    this.prilaDorRepository = prilaDorRepository;
    this.mainFeedSectionViewTracker = mainFeedSectionViewTracker;
    this.eventTracker = eventTracker;
    this.graphicItemTracker = graphicItemTracker;
    this.sectionsConverter = sectionsConverter;
    this.sectionState = sectionState;
    this.sectionIndexFinder = sectionIndexFinder;
    this.brandImpressionTracker = brandImpressionTracker;
    this.carouselItemTracker = carouselItemTracker;
    this.saveVisitedArticleUseCase = saveVisitedArticleUseCase;
    this.exceptionLogger = exceptionLogger;
    this.errorMapper = errorMapper;
    this.fullWidthGraphicItemTracker = fullWidthGraphicItemTracker;
    this.notificationPrivilegeGrantedInfoSaver = notificationPrivilegeGrantedInfoSaver;
    this.notificationPrivilegeGrantedHandler = notificationPrivilegeGrantedHandler;
  }

  /**
   * Java evaluates the sixteen get() calls left to right before newInstance runs, so any provider
   * side effects happen in constructor order. If one get() throws, no view model is built and the
   * providers after it are not asked.
   */
  public MainFeedViewModel buildScreen() {
    return newInstance(mainFeedRepository.get(), prilaDorRepository.get(), mainFeedSectionViewTracker.get(), eventTracker.get(), graphicItemTracker.get(), sectionsConverter.get(), sectionState.get(), sectionIndexFinder.get(), brandImpressionTracker.get(), carouselItemTracker.get(), saveVisitedArticleUseCase.get(), exceptionLogger.get(), errorMapper.get(), fullWidthGraphicItemTracker.get(), notificationPrivilegeGrantedInfoSaver.get(), notificationPrivilegeGrantedHandler.get());
  }

  /**
   * Static twin of the constructor that returns a new component on every call; it adds no caching
   * or checking.
   */
  public static MainFeedComponent create(javax.inject.Provider<MainFeedRepository> mainFeedRepository,
      javax.inject.Provider<PrilaDorRepository> prilaDorRepository,
      javax.inject.Provider<MainFeedSectionViewTracker> mainFeedSectionViewTracker,
      javax.inject.Provider<CompositeEventTracker> eventTracker,
      javax.inject.Provider<GraphicItemTracker> graphicItemTracker,
      javax.inject.Provider<MainFeedSectionsConverter> sectionsConverter,
      javax.inject.Provider<SectionState> sectionState, javax.inject.Provider<SectionIndexFinder> sectionIndexFinder,
      javax.inject.Provider<BrandImpressionTracker> brandImpressionTracker,
      javax.inject.Provider<CarouselItemTracker> carouselItemTracker,
      javax.inject.Provider<SaveVisitedArticleUseCase> saveVisitedArticleUseCase,
      javax.inject.Provider<ExceptionLogger> exceptionLogger, javax.inject.Provider<ErrorMapper> errorMapper,
      javax.inject.Provider<FullWidthGraphicItemTracker> fullWidthGraphicItemTracker,
      javax.inject.Provider<NotificationPrivilegeGrantedInfoSaver> notificationPrivilegeGrantedInfoSaver,
      javax.inject.Provider<NotificationPrivilegeGrantedHandler> notificationPrivilegeGrantedHandler) {
    return new MainFeedComponent(mainFeedRepository, prilaDorRepository, mainFeedSectionViewTracker, eventTracker, graphicItemTracker, sectionsConverter, sectionState, sectionIndexFinder, brandImpressionTracker, carouselItemTracker, saveVisitedArticleUseCase, exceptionLogger, errorMapper, fullWidthGraphicItemTracker, notificationPrivilegeGrantedInfoSaver, notificationPrivilegeGrantedHandler);
  }

  /**
   * Builds the view model from objects the caller already holds, with no providers involved. Its
   * parameter order matches the MainFeedViewModel constructor one for one.
   */
  public static MainFeedViewModel newInstance(MainFeedRepository mainFeedRepository,
      PrilaDorRepository prilaDorRepository,
      MainFeedSectionViewTracker mainFeedSectionViewTracker,
      CompositeEventTracker compositeEventTracker, GraphicItemTracker graphicItemTracker,
      MainFeedSectionsConverter mainFeedSectionsConverter, SectionState sectionState,
      SectionIndexFinder sectionIndexFinder, BrandImpressionTracker brandImpressionTracker,
      CarouselItemTracker carouselItemTracker,
      SaveVisitedArticleUseCase saveVisitedArticleUseCase, ExceptionLogger exceptionLogger,
      ErrorMapper errorMapper, FullWidthGraphicItemTracker fullWidthGraphicItemTracker,
      NotificationPrivilegeGrantedInfoSaver notificationPrivilegeGrantedInfoSaver,
      NotificationPrivilegeGrantedHandler notificationPrivilegeGrantedHandler) {
    return new MainFeedViewModel(mainFeedRepository, prilaDorRepository, mainFeedSectionViewTracker, compositeEventTracker, graphicItemTracker, mainFeedSectionsConverter, sectionState, sectionIndexFinder, brandImpressionTracker, carouselItemTracker, saveVisitedArticleUseCase, exceptionLogger, errorMapper, fullWidthGraphicItemTracker, notificationPrivilegeGrantedInfoSaver, notificationPrivilegeGrantedHandler);
  }
}
