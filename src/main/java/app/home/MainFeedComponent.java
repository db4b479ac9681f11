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

/**
 * Assembles MainFeedViewModel from sixteen dependencies. Unlike the other factories it implements
 * no supplier interface, so callers use buildScreen() rather than get().
 */
public final class MainFeedComponent {
  private final t9.a_2<MainFeedRepository> mainFeedRepository;

  private final t9.a_2<PrilaDorRepository> prilaDorRepository;

  private final t9.a_2<MainFeedSectionViewTracker> mainFeedSectionViewTracker;

  private final t9.a_2<CompositeEventTracker> eventTracker;

  private final t9.a_2<GraphicItemTracker> graphicItemTracker;

  /**
   * SingleDependencyFactory also builds SectionState from a MainFeedSectionsConverter. The view
   * model therefore receives a converter both directly and through SectionState.
   */
  private final t9.a_2<MainFeedSectionsConverter> sectionsConverter;

  private final t9.a_2<SectionState> sectionState;

  private final t9.a_2<SectionIndexFinder> sectionIndexFinder;

  private final t9.a_2<BrandImpressionTracker> brandImpressionTracker;

  private final t9.a_2<CarouselItemTracker> carouselItemTracker;

  private final t9.a_2<SaveVisitedArticleUseCase> saveVisitedArticleUseCase;

  private final t9.a_2<ExceptionLogger> exceptionLogger;

  private final t9.a_2<ErrorMapper> errorMapper;

  private final t9.a_2<FullWidthGraphicItemTracker> fullWidthGraphicItemTracker;

  private final t9.a_2<NotificationPrivilegeGrantedInfoSaver> notificationPrivilegeGrantedInfoSaver;

  private final t9.a_2<NotificationPrivilegeGrantedHandler> notificationPrivilegeGrantedHandler;

  /**
   * The constructor only stores the suppliers and fetches nothing until buildScreen(). All sixteen
   * parameter types differ, so a swapped argument here, in create() or in newInstance() fails to
   * compile and cannot miswire silently.
   */
  public MainFeedComponent(t9.a_2<MainFeedRepository> mainFeedRepository,
      t9.a_2<PrilaDorRepository> prilaDorRepository,
      t9.a_2<MainFeedSectionViewTracker> mainFeedSectionViewTracker,
      t9.a_2<CompositeEventTracker> eventTracker,
      t9.a_2<GraphicItemTracker> graphicItemTracker,
      t9.a_2<MainFeedSectionsConverter> sectionsConverter,
      t9.a_2<SectionState> sectionState, t9.a_2<SectionIndexFinder> sectionIndexFinder,
      t9.a_2<BrandImpressionTracker> brandImpressionTracker,
      t9.a_2<CarouselItemTracker> carouselItemTracker,
      t9.a_2<SaveVisitedArticleUseCase> saveVisitedArticleUseCase,
      t9.a_2<ExceptionLogger> exceptionLogger, t9.a_2<ErrorMapper> errorMapper,
      t9.a_2<FullWidthGraphicItemTracker> fullWidthGraphicItemTracker,
      t9.a_2<NotificationPrivilegeGrantedInfoSaver> notificationPrivilegeGrantedInfoSaver,
      t9.a_2<NotificationPrivilegeGrantedHandler> notificationPrivilegeGrantedHandler) {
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
   * Every call fetches all sixteen dependencies again, left to right in parameter order, and
   * returns a new view model. If any get() throws, the remaining ones are not called and no view
   * model is built.
   */
  public MainFeedViewModel buildScreen() {
    return newInstance(mainFeedRepository.get(), prilaDorRepository.get(), mainFeedSectionViewTracker.get(), eventTracker.get(), graphicItemTracker.get(), sectionsConverter.get(), sectionState.get(), sectionIndexFinder.get(), brandImpressionTracker.get(), carouselItemTracker.get(), saveVisitedArticleUseCase.get(), exceptionLogger.get(), errorMapper.get(), fullWidthGraphicItemTracker.get(), notificationPrivilegeGrantedInfoSaver.get(), notificationPrivilegeGrantedHandler.get());
  }

  /**
   * Static creator that mirrors the constructor argument for argument.
   */
  public static MainFeedComponent create(t9.a_2<MainFeedRepository> mainFeedRepository,
      t9.a_2<PrilaDorRepository> prilaDorRepository,
      t9.a_2<MainFeedSectionViewTracker> mainFeedSectionViewTracker,
      t9.a_2<CompositeEventTracker> eventTracker,
      t9.a_2<GraphicItemTracker> graphicItemTracker,
      t9.a_2<MainFeedSectionsConverter> sectionsConverter,
      t9.a_2<SectionState> sectionState, t9.a_2<SectionIndexFinder> sectionIndexFinder,
      t9.a_2<BrandImpressionTracker> brandImpressionTracker,
      t9.a_2<CarouselItemTracker> carouselItemTracker,
      t9.a_2<SaveVisitedArticleUseCase> saveVisitedArticleUseCase,
      t9.a_2<ExceptionLogger> exceptionLogger, t9.a_2<ErrorMapper> errorMapper,
      t9.a_2<FullWidthGraphicItemTracker> fullWidthGraphicItemTracker,
      t9.a_2<NotificationPrivilegeGrantedInfoSaver> notificationPrivilegeGrantedInfoSaver,
      t9.a_2<NotificationPrivilegeGrantedHandler> notificationPrivilegeGrantedHandler) {
    return new MainFeedComponent(mainFeedRepository, prilaDorRepository, mainFeedSectionViewTracker, eventTracker, graphicItemTracker, sectionsConverter, sectionState, sectionIndexFinder, brandImpressionTracker, carouselItemTracker, saveVisitedArticleUseCase, exceptionLogger, errorMapper, fullWidthGraphicItemTracker, notificationPrivilegeGrantedInfoSaver, notificationPrivilegeGrantedHandler);
  }

  /**
   * Static path for callers that hold concrete instances. It skips the suppliers and returns a new
   * MainFeedViewModel on each call.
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
