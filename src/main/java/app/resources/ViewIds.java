/*
 * Maps view names to integer ids. The lettered fields viewSmallA to viewUpperG hold fixed literals
 * in ascending order, while every named field copies an R.id value when the class is initialized.
 * Both kinds are non-final statics, so each read fetches the current value and none can be a
 * switch case label or annotation argument. Many names come in camelCase and snake_case pairs that
 * refer to separate R.id entries, so a view is matched only through the exact spelling its layout
 * declares.
 */
package app.resources;

import org.fenvanix.R;

public final class ViewIds {
  /**
   * These thirty-three literals are not taken from R, so they stay as written even if R.id values
   * change between resource builds. A comparison with a view's id holds only while the two agree.
   */
  public static int viewSmallA = 2131296313;

  public static int viewSmallB = 2131296314;

  public static int viewSmallC = 2131296315;

  public static int viewSmallD = 2131296318;

  public static int viewSmallE = 2131296319;

  public static int viewSmallF = 2131296321;

  public static int viewSmallG = 2131296325;

  public static int viewSmallH = 2131296327;

  public static int viewSmallI = 2131296328;

  public static int viewSmallJ = 2131296338;

  public static int viewSmallK = 2131296396;

  public static int viewSmallL = 2131296465;

  public static int viewSmallM = 2131296468;

  public static int viewSmallN = 2131296495;

  public static int viewSmallO = 2131296496;

  public static int viewSmallP = 2131296505;

  public static int viewSmallQ = 2131296543;

  public static int viewSmallR = 2131296612;

  public static int viewSmallS = 2131296792;

  public static int viewSmallT = 2131296906;

  public static int viewSmallU = 2131297018;

  public static int viewSmallV = 2131297019;

  public static int viewSmallW = 2131297021;

  public static int viewSmallX = 2131297050;

  public static int viewSmallY = 2131297082;

  public static int viewSmallZ = 2131297086;

  /**
   * The upper-case run continues in value order after viewSmallZ, so a new literal placed by value
   * keeps the sequence ascending.
   */
  public static int viewUpperA = 2131297108;

  public static int viewUpperB = 2131297143;

  public static int viewUpperC = 2131297144;

  public static int viewUpperD = 2131297162;

  public static int viewUpperE = 2131297163;

  public static int viewUpperF = 2131297165;

  public static int viewUpperG = 2131297179;

  // The names the code reads, each the id that aapt gives the view in its layout.
  public static int actionButton = R.id.actionButton;

  /**
   * action_button is a separate R.id entry from actionButton, so a lookup with one spelling won't
   * match a view declared with the other.
   */
  public static int action_button = R.id.action_button;

  public static int action_text = R.id.action_text;

  public static int addIngredientButton = R.id.addIngredientButton;

  public static int alerts = R.id.alerts;

  public static int animation_view = R.id.animation_view;

  public static int appBar = R.id.appBar;

  /**
   * app_bar_layout and appBar are separate ids; use the one the layout actually declares.
   */
  public static int app_bar_layout = R.id.app_bar_layout;

  public static int arrow = R.id.arrow;

  public static int avatar = R.id.avatar;

  public static int avatarImage = R.id.avatarImage;

  public static int backgroundImage = R.id.backgroundImage;

  public static int badge = R.id.badge;

  public static int bodyText = R.id.bodyText;

  public static int bottomAppBar = R.id.bottomAppBar;

  public static int bottomBarImage = R.id.bottomBarImage;

  public static int bottomNavigation = R.id.bottomNavigation;

  public static int bottomNavigationGroup = R.id.bottomNavigationGroup;

  public static int bottomSheet = R.id.bottomSheet;

  /**
   * button is a plain id, distinct from actionButton, cardButton, rowButton and every other id
   * ending in Button.
   */
  public static int button = R.id.button;

  public static int camera_preview = R.id.camera_preview;

  public static int captionText = R.id.captionText;

  public static int card = R.id.card;

  public static int cardButton = R.id.cardButton;

  public static int cardDetailText = R.id.cardDetailText;

  public static int cardIconImage = R.id.cardIconImage;

  public static int cardImageLeft = R.id.cardImageLeft;

  public static int cardImageRight = R.id.cardImageRight;

  public static int cardItemFooter = R.id.cardItemFooter;

  public static int cardItemImage = R.id.cardItemImage;

  public static int cardItemSubtitle = R.id.cardItemSubtitle;

  public static int cardItemTitle = R.id.cardItemTitle;

  public static int cardSubtitleText = R.id.cardSubtitleText;

  public static int cardTitleText = R.id.cardTitleText;

  public static int cardView = R.id.cardView;

  /**
   * card_image, card_text and card_view are snake_case ids separate from cardItemImage or
   * cardView, and the layout decides which one applies.
   */
  public static int card_image = R.id.card_image;

  public static int card_text = R.id.card_text;

  public static int card_view = R.id.card_view;

  public static int carouselComposeView = R.id.carouselComposeView;

  public static int carouselViewPager = R.id.carouselViewPager;

  public static int checkImage = R.id.checkImage;

  public static int collapsingToolbar = R.id.collapsingToolbar;

  /**
   * collapsing_toolbar and collapsingToolbar are different ids even though they spell the same
   * words.
   */
  public static int collapsing_toolbar = R.id.collapsing_toolbar;

  public static int composeBottom = R.id.composeBottom;

  public static int composeTop = R.id.composeTop;

  public static int composeView = R.id.composeView;

  public static int compose_content = R.id.compose_content;

  /**
   * This view id is unrelated to LayoutIds.compose_view: one comes from R.id and the other from
   * R.layout, so they are not interchangeable.
   */
  public static int compose_view = R.id.compose_view;

  public static int confirmButton = R.id.confirmButton;

  public static int container = R.id.container;

  public static int containerLayout = R.id.containerLayout;

  public static int contentFrame = R.id.contentFrame;

  public static int contentLayout = R.id.contentLayout;

  public static int content_container = R.id.content_container;

  public static int content_layout = R.id.content_layout;

  public static int controls = R.id.controls;

  public static int controlsLayout = R.id.controlsLayout;

  public static int coordinatorLayout = R.id.coordinatorLayout;

  public static int cornerImage = R.id.cornerImage;

  public static int coverImage = R.id.coverImage;

  public static int cropImageView = R.id.cropImageView;

  public static int cropSubtitleText = R.id.cropSubtitleText;

  public static int cropTitleText = R.id.cropTitleText;

  /**
   * The detail-prefixed ids stand apart from plain ones such as bodyText or subtitleText.
   * detailText, detailTextOne, detailTextTwo and detailTextThree are four separate ids.
   */
  public static int detailAction = R.id.detailAction;

  public static int detailBadge = R.id.detailBadge;

  public static int detailBody = R.id.detailBody;

  public static int detailCaption = R.id.detailCaption;

  public static int detailContainer = R.id.detailContainer;

  public static int detailFooter = R.id.detailFooter;

  public static int detailIcon = R.id.detailIcon;

  public static int detailLabel = R.id.detailLabel;

  public static int detailNote = R.id.detailNote;

  public static int detailScroll = R.id.detailScroll;

  public static int detailStatus = R.id.detailStatus;

  public static int detailSubtitle = R.id.detailSubtitle;

  public static int detailText = R.id.detailText;

  public static int detailTextOne = R.id.detailTextOne;

  public static int detailTextThree = R.id.detailTextThree;

  public static int detailTextTwo = R.id.detailTextTwo;

  public static int detailTitle = R.id.detailTitle;

  public static int detailValue = R.id.detailValue;

  public static int divider = R.id.divider;

  public static int dividerView = R.id.dividerView;

  public static int editText = R.id.editText;

  public static int emptyText = R.id.emptyText;

  public static int errorView = R.id.errorView;

  public static int fab = R.id.fab;

  public static int fenleFen = R.id.fenleFen;

  public static int fieldText = R.id.fieldText;

  public static int filterPanel = R.id.filterPanel;

  public static int filter_bar = R.id.filter_bar;

  public static int firstText = R.id.firstText;

  public static int first_label = R.id.first_label;

  public static int first_text = R.id.first_text;

  /**
   * footer sits beside seven close variants, footerLayout, footerPanel, footerText, footerView,
   * footer_container, footer_layout and footer_text. Each is its own id, and footerLayout and
   * footer_layout in particular do not match each other.
   */
  public static int footer = R.id.footer;

  public static int footerLayout = R.id.footerLayout;

  public static int footerPanel = R.id.footerPanel;

  public static int footerText = R.id.footerText;

  public static int footerView = R.id.footerView;

  public static int footer_container = R.id.footer_container;

  public static int footer_layout = R.id.footer_layout;

  public static int footer_text = R.id.footer_text;

  /**
   * navHostFragment further down holds this same value, so code that reads either name gets one
   * id.
   */
  public static int fragmentContainer = R.id.fragmentContainer;

  /**
   * fragment_container is a different id from fragmentContainer; only fragmentContainer shares its
   * value with navHostFragment.
   */
  public static int fragment_container = R.id.fragment_container;

  public static int frameComposeView = R.id.frameComposeView;

  public static int frameLayout = R.id.frameLayout;

  public static int frameTitleText = R.id.frameTitleText;

  public static int frameWebView = R.id.frameWebView;

  public static int graphicOverlay = R.id.graphicOverlay;

  public static int group = R.id.group;

  public static int guideline = R.id.guideline;

  /**
   * The header-named ids from header down to header_toolbar are each separate; headerToolbar and
   * header_toolbar differ only in spelling, not in meaning to R.
   */
  public static int header = R.id.header;

  public static int headerExtraText = R.id.headerExtraText;

  public static int headerPanel = R.id.headerPanel;

  public static int headerSection = R.id.headerSection;

  public static int headerToolbar = R.id.headerToolbar;

  public static int header_divider = R.id.header_divider;

  public static int header_toolbar = R.id.header_toolbar;

  public static int htmlText = R.id.htmlText;

  public static int icon = R.id.icon;

  public static int iconEnd = R.id.iconEnd;

  public static int iconImage = R.id.iconImage;

  public static int iconStart = R.id.iconStart;

  public static int iconView = R.id.iconView;

  public static int image = R.id.image;

  public static int imageTextImage = R.id.imageTextImage;

  public static int imageTextText = R.id.imageTextText;

  /**
   * imageView and image_view are distinct ids, and both differ from the bare image id.
   */
  public static int imageView = R.id.imageView;

  /**
   * image_one to image_five are listed alphabetically rather than by number, which has no effect
   * on their values.
   */
  public static int image_five = R.id.image_five;

  public static int image_four = R.id.image_four;

  public static int image_one = R.id.image_one;

  public static int image_three = R.id.image_three;

  public static int image_two = R.id.image_two;

  public static int image_view = R.id.image_view;

  public static int included_footer = R.id.included_footer;

  public static int included_header = R.id.included_header;

  public static int included_section = R.id.included_section;

  public static int infoLayout = R.id.infoLayout;

  public static int ingredientsList = R.id.ingredientsList;

  public static int inner_container = R.id.inner_container;

  public static int inputLayout = R.id.inputLayout;

  public static int intervalSeekBar = R.id.intervalSeekBar;

  public static int itemCompose = R.id.itemCompose;

  public static int itemContent = R.id.itemContent;

  public static int itemImage = R.id.itemImage;

  public static int itemInfo = R.id.itemInfo;

  public static int itemNote = R.id.itemNote;

  public static int itemSubtitle = R.id.itemSubtitle;

  public static int itemText = R.id.itemText;

  public static int itemTitle = R.id.itemTitle;

  public static int item_list = R.id.item_list;

  /**
   * labelText and label_text are separate ids, as are scanLabelText and detailLabel.
   */
  public static int labelText = R.id.labelText;

  public static int label_text = R.id.label_text;

  public static int lastText = R.id.lastText;

  public static int leadingImage = R.id.leadingImage;

  public static int leftColumn = R.id.leftColumn;

  public static int leftContainer = R.id.leftContainer;

  /**
   * left_container, leftContainer and webLeftContainer are three separate ids; the same split
   * holds for the right-hand containers.
   */
  public static int left_container = R.id.left_container;

  public static int left_panel = R.id.left_panel;

  public static int listErrorView = R.id.listErrorView;

  public static int listFooter = R.id.listFooter;

  public static int list_footer = R.id.list_footer;

  public static int list_subtitle = R.id.list_subtitle;

  public static int list_title = R.id.list_title;

  public static int loading_subtitle = R.id.loading_subtitle;

  public static int loading_title = R.id.loading_title;

  public static int logo_image = R.id.logo_image;

  public static int mainFeed = R.id.mainFeed;

  public static int mainFrameContainer = R.id.mainFrameContainer;

  public static int miriZoMore = R.id.miriZoMore;

  public static int name = R.id.name;

  // MainActivity's NavHostFragment is the view that BottomBarBinding binds as fragmentContainer.
  public static int navHostFragment = R.id.fragmentContainer;

  public static int overlay = R.id.overlay;

  public static int overlayFrame = R.id.overlayFrame;

  public static int pageWebView = R.id.pageWebView;

  /**
   * This R.id.pager value is unrelated to LayoutIds.pager, which comes from R.layout.
   */
  public static int pager = R.id.pager;

  public static int preview = R.id.preview;

  public static int previewTitle = R.id.previewTitle;

  public static int previewView = R.id.previewView;

  public static int price = R.id.price;

  public static int price_text = R.id.price_text;

  public static int primaryText = R.id.primaryText;

  public static int primary_icon = R.id.primary_icon;

  public static int productDetails = R.id.productDetails;

  public static int progress = R.id.progress;

  public static int progress_bar = R.id.progress_bar;

  public static int progress_bottom = R.id.progress_bottom;

  public static int progress_top = R.id.progress_top;

  public static int raldeDex = R.id.raldeDex;

  public static int rankings = R.id.rankings;

  public static int ratingBar = R.id.ratingBar;

  public static int ratingContainer = R.id.ratingContainer;

  public static int ratingImage = R.id.ratingImage;

  /**
   * recyclerView and recycler_view are separate ids, so a lookup under one spelling does not find
   * a view declared with the other.
   */
  public static int recyclerView = R.id.recyclerView;

  public static int recycler_view = R.id.recycler_view;

  public static int rightColumn = R.id.rightColumn;

  public static int rightContainer = R.id.rightContainer;

  public static int right_container = R.id.right_container;

  public static int right_panel = R.id.right_panel;

  public static int rowButton = R.id.rowButton;

  public static int rowIcon = R.id.rowIcon;

  public static int rowImage = R.id.rowImage;

  public static int rowTitle = R.id.rowTitle;

  /**
   * The scan-prefixed ids form a group of their own; scanFirstText or scanTitleText hold different
   * values from firstText or titleText.
   */
  public static int scanCode = R.id.scanCode;

  public static int scanContentLayout = R.id.scanContentLayout;

  public static int scanControlsGroup = R.id.scanControlsGroup;

  public static int scanCountText = R.id.scanCountText;

  public static int scanDetailText = R.id.scanDetailText;

  public static int scanFirstText = R.id.scanFirstText;

  public static int scanFooterGroup = R.id.scanFooterGroup;

  public static int scanFrameContainer = R.id.scanFrameContainer;

  public static int scanGuideline = R.id.scanGuideline;

  public static int scanHintText = R.id.scanHintText;

  public static int scanImage = R.id.scanImage;

  public static int scanLabelText = R.id.scanLabelText;

  public static int scanMessageText = R.id.scanMessageText;

  public static int scanOverlayImage = R.id.scanOverlayImage;

  public static int scanSecondText = R.id.scanSecondText;

  public static int scanStatusText = R.id.scanStatusText;

  public static int scanSubtitleText = R.id.scanSubtitleText;

  public static int scanTitleText = R.id.scanTitleText;

  public static int scanToggleSwitch = R.id.scanToggleSwitch;

  public static int scanValueText = R.id.scanValueText;

  public static int scanViewPager = R.id.scanViewPager;

  public static int scrollContainer = R.id.scrollContainer;

  public static int scrollImage = R.id.scrollImage;

  /**
   * scrollView and scroll_view are separate ids, and both differ from scrollContainer and
   * detailScroll.
   */
  public static int scrollView = R.id.scrollView;

  public static int scroll_view = R.id.scroll_view;

  public static int search = R.id.search;

  public static int searchBar = R.id.searchBar;

  public static int search_bar = R.id.search_bar;

  public static int secondGroup = R.id.secondGroup;

  public static int secondText = R.id.secondText;

  public static int second_label = R.id.second_label;

  public static int second_text = R.id.second_text;

  public static int secondaryText = R.id.secondaryText;

  public static int secondary_divider = R.id.secondary_divider;

  public static int secondary_icon = R.id.secondary_icon;

  public static int section = R.id.section;

  public static int separator = R.id.separator;

  public static int separator_view = R.id.separator_view;

  /**
   * The shimmer ids include near-synonyms such as shimmerTitle, shimmerTitleText and
   * shimmer_title. Each is its own id, so the exact name in the layout matters.
   */
  public static int shimmer = R.id.shimmer;

  public static int shimmerBadge = R.id.shimmerBadge;

  public static int shimmerCaption = R.id.shimmerCaption;

  public static int shimmerCompose = R.id.shimmerCompose;

  public static int shimmerComposeView = R.id.shimmerComposeView;

  public static int shimmerContent = R.id.shimmerContent;

  public static int shimmerContentLayout = R.id.shimmerContentLayout;

  public static int shimmerDetail = R.id.shimmerDetail;

  public static int shimmerFooter = R.id.shimmerFooter;

  public static int shimmerFooterCompose = R.id.shimmerFooterCompose;

  public static int shimmerFooterLayout = R.id.shimmerFooterLayout;

  public static int shimmerFooterText = R.id.shimmerFooterText;

  public static int shimmerIcon = R.id.shimmerIcon;

  public static int shimmerImage = R.id.shimmerImage;

  public static int shimmerLabel = R.id.shimmerLabel;

  public static int shimmerLayout = R.id.shimmerLayout;

  public static int shimmerNote = R.id.shimmerNote;

  public static int shimmerSecondCompose = R.id.shimmerSecondCompose;

  public static int shimmerSecondImage = R.id.shimmerSecondImage;

  public static int shimmerSubtitle = R.id.shimmerSubtitle;

  public static int shimmerSubtitleText = R.id.shimmerSubtitleText;

  public static int shimmerTitle = R.id.shimmerTitle;

  public static int shimmerTitleText = R.id.shimmerTitleText;

  public static int shimmerValue = R.id.shimmerValue;

  public static int shimmer_body = R.id.shimmer_body;

  public static int shimmer_layout = R.id.shimmer_layout;

  public static int shimmer_title = R.id.shimmer_title;

  /**
   * Each snackbar-prefixed id names its own view; snackbarProgressbar and snackbarScoreProgressbar
   * in particular are separate ids.
   */
  public static int snackbarAnchor = R.id.snackbarAnchor;

  public static int snackbarContainer = R.id.snackbarContainer;

  public static int snackbarImage = R.id.snackbarImage;

  public static int snackbarLayout = R.id.snackbarLayout;

  public static int snackbarMessage = R.id.snackbarMessage;

  public static int snackbarProgressbar = R.id.snackbarProgressbar;

  public static int snackbarScoreProgressbar = R.id.snackbarScoreProgressbar;

  public static int snackbarScoreValueText = R.id.snackbarScoreValueText;

  public static int snackbarShimmer = R.id.snackbarShimmer;

  public static int snackbarTitle = R.id.snackbarTitle;

  public static int sort_bar = R.id.sort_bar;

  public static int spacerView = R.id.spacerView;

  public static int statsCaption = R.id.statsCaption;

  public static int statsIcon = R.id.statsIcon;

  public static int statsLabel = R.id.statsLabel;

  public static int statsName = R.id.statsName;

  public static int statsValue = R.id.statsValue;

  public static int step_indicator = R.id.step_indicator;

  public static int subtitleText = R.id.subtitleText;

  public static int subtitle_text = R.id.subtitle_text;

  public static int textActionButton = R.id.textActionButton;

  /**
   * textOne to textFive and text_one to text_five are two separate sets of five ids, each listed
   * alphabetically rather than by number.
   */
  public static int textFive = R.id.textFive;

  public static int textFour = R.id.textFour;

  public static int textOne = R.id.textOne;

  public static int textThree = R.id.textThree;

  public static int textTwo = R.id.textTwo;

  public static int text_five = R.id.text_five;

  public static int text_four = R.id.text_four;

  public static int text_one = R.id.text_one;

  public static int text_three = R.id.text_three;

  public static int text_two = R.id.text_two;

  public static int thirdText = R.id.thirdText;

  public static int thumbnail = R.id.thumbnail;

  public static int thumbnailImage = R.id.thumbnailImage;

  public static int titleText = R.id.titleText;

  public static int title_text = R.id.title_text;

  /**
   * title_view and the titleView field further down are separate ids despite spelling the same
   * words.
   */
  public static int title_view = R.id.title_view;

  public static int toggle = R.id.toggle;

  /**
   * toolbar is distinct from headerToolbar, header_toolbar and customToolbar, since each names a
   * different view id.
   */
  public static int toolbar = R.id.toolbar;

  public static int toolbarComposeView = R.id.toolbarComposeView;

  public static int toolbarDescriptionText = R.id.toolbarDescriptionText;

  public static int toolbarFooterText = R.id.toolbarFooterText;

  public static int toolbarImage = R.id.toolbarImage;

  public static int toolbarSubtitleText = R.id.toolbarSubtitleText;

  public static int toolbarTitleText = R.id.toolbarTitleText;

  public static int top_banner = R.id.top_banner;

  public static int touchImageButton = R.id.touchImageButton;

  public static int touchImageView = R.id.touchImageView;

  public static int trailingImage = R.id.trailingImage;

  public static int universalWebView = R.id.universalWebView;

  public static int valueText = R.id.valueText;

  public static int webLeftContainer = R.id.webLeftContainer;

  public static int webRightContainer = R.id.webRightContainer;

  /**
   * webView and web_view are distinct ids, and both differ from pageWebView, frameWebView and
   * universalWebView.
   */
  public static int webView = R.id.webView;

  public static int web_view = R.id.web_view;

  // The views of the included layouts whose bindings the tree lacked.
  public static int customToolbar = R.id.customToolbar;

  public static int descriptionView = R.id.descriptionView;

  /**
   * errorViewContainer is a separate id from errorView and listErrorView.
   */
  public static int errorViewContainer = R.id.errorViewContainer;

  public static int feedbackFormContainer = R.id.feedbackFormContainer;

  public static int opinionEditText = R.id.opinionEditText;

  public static int progressBar = R.id.progressBar;

  /**
   * retryButton and progressBar are separate from the button and progress_bar ids above.
   */
  public static int retryButton = R.id.retryButton;

  public static int sendFeedbackTextView = R.id.sendFeedbackTextView;

  public static int titleView = R.id.titleView;

  // My ingredients: the add / edit form.
  public static int ingredientNameInputLayout = R.id.ingredientNameInputLayout;
  /**
   * The form ids pair an input layout with its edit text, one pair for the name and one for the
   * keywords; each of the nine fields in this group is a separate R.id.
   */
  public static int ingredientNameEditText = R.id.ingredientNameEditText;
  public static int ingredientKeywordsInputLayout = R.id.ingredientKeywordsInputLayout;
  public static int ingredientKeywordsEditText = R.id.ingredientKeywordsEditText;
  /**
   * influenceYesButton, influenceNoButton and influenceErrorText are three separate ids, so each
   * view can be addressed on its own.
   */
  public static int influenceYesButton = R.id.influenceYesButton;
  public static int influenceNoButton = R.id.influenceNoButton;
  public static int influenceErrorText = R.id.influenceErrorText;
  /**
   * saveUserIngredientButton and deleteUserIngredientButton, the last two fields, are distinct ids
   * like every other R.id name in this class.
   */
  public static int saveUserIngredientButton = R.id.saveUserIngredientButton;
  public static int deleteUserIngredientButton = R.id.deleteUserIngredientButton;
}
