/*
 * Maps layout names to integer ids. layoutA to layoutR are fixed literals in ascending order,
 * while every other field copies an R.layout value when the class is initialized. Several fields
 * name the same layout, and several field names differ from the file they point to, so the field
 * name is not a reliable guide to the XML. Being non-final statics, none of these is a
 * compile-time constant, so none can be a switch case label or annotation argument.
 */
package app.resources;

import org.fenvanix.R;

public final class LayoutIds {
  /**
   * These eighteen literals are independent of R and keep their values whatever ids the resource
   * build assigns. The run is not contiguous: layoutR lies far past layoutQ.
   */
  public static int layoutA = 2131492864;

  public static int layoutB = 2131492866;

  public static int layoutC = 2131492867;

  public static int layoutD = 2131492869;

  public static int layoutE = 2131492875;

  public static int layoutF = 2131492876;

  public static int layoutG = 2131492877;

  public static int layoutH = 2131492878;

  public static int layoutI = 2131492879;

  public static int layoutJ = 2131492880;

  public static int layoutK = 2131492881;

  public static int layoutL = 2131492882;

  public static int layoutM = 2131492883;

  public static int layoutN = 2131492885;

  public static int layoutO = 2131492886;

  public static int layoutP = 2131492887;

  public static int layoutQ = 2131492891;

  public static int layoutR = 2131493093;

  // The names the code reads, each a layout of res/layout.
  public static int actionRow = R.layout.action_row;

  public static int app_bar = R.layout.app_bar;

  public static int bottomBar = R.layout.bottom_bar;

  public static int buttonCard = R.layout.button_card;

  /**
   * buttonFrame loads action_button_frame while button_frame loads button_frame, so these are two
   * distinct layouts despite the similar names.
   */
  public static int buttonFrame = R.layout.action_button_frame;

  public static int buttonRow = R.layout.button_row;

  public static int button_frame = R.layout.button_frame;

  /**
   * cameraPreview points to take_photo_preview and camera_preview points to camera_preview, so the
   * two camera fields load different files.
   */
  public static int cameraPreview = R.layout.take_photo_preview;

  /**
   * cameraScan loads extended_camera_scan, not camera_scan, which is the file the camera_scan
   * field loads.
   */
  public static int cameraScan = R.layout.extended_camera_scan;

  public static int camera_preview = R.layout.camera_preview;

  public static int camera_scan = R.layout.camera_scan;

  public static int cardItem = R.layout.card_item;

  public static int card_image = R.layout.card_image;

  public static int card_image_text = R.layout.card_image_text;

  public static int collapsingHeader = R.layout.collapsing_header;

  public static int composeCarousel = R.layout.compose_carousel;

  public static int composeFrame = R.layout.compose_frame;

  /**
   * composeToolbar loads toolbar_compose and compose_toolbar loads compose_toolbar, so they are
   * separate layouts.
   */
  public static int composeToolbar = R.layout.toolbar_compose;

  /**
   * composeView, compose_view, compose_view_root and single_compose all hold R.layout.compose_view
   * and so inflate the same file. A change to that layout reaches every screen that uses any of
   * the four.
   */
  public static int composeView = R.layout.compose_view;

  public static int compose_container = R.layout.compose_container;

  public static int compose_toolbar = R.layout.compose_toolbar;

  public static int compose_view = R.layout.compose_view;

  public static int compose_view_root = R.layout.compose_view;

  public static int confirmDialogView = R.layout.confirm_dialog_view;

  public static int cropImage = R.layout.crop_image;

  public static int detailScreen = R.layout.detail_screen;

  public static int fabList = R.layout.fab_list;

  public static int htmlDetail = R.layout.html_detail;

  public static int imageScroll = R.layout.image_scroll;

  public static int image_compose = R.layout.image_compose;

  public static int ingredientsPickHeader = R.layout.ingredients_pick_header;

  public static int item = R.layout.item;

  public static int linearItem = R.layout.linear_item;

  public static int linear_texts = R.layout.linear_texts;

  public static int list_screen = R.layout.list_screen;

  public static int lottie_toolbar = R.layout.lottie_toolbar;

  public static int mainScreen = R.layout.main_screen;

  /**
   * This R.layout.pager value is unrelated to ViewIds.pager, which comes from R.id; equal field
   * names don't make the two interchangeable.
   */
  public static int pager = R.layout.pager;

  public static int ratingScroll = R.layout.rating_scroll;

  public static int recycler_list = R.layout.recycler_list;

  public static int resultSnackbar = R.layout.result_snackbar;

  public static int rounded_card = R.layout.rounded_card;

  public static int scroll_form = R.layout.scroll_form;

  public static int searchField = R.layout.search_field;

  public static int seekBar = R.layout.seek_bar;

  public static int shimmerList = R.layout.shimmer_list;

  /**
   * shimmerLoading loads shimmer_loading_page, a different file from shimmer_loading, which the
   * field of that name loads.
   */
  public static int shimmerLoading = R.layout.shimmer_loading_page;

  public static int shimmer_item = R.layout.shimmer_item;

  public static int shimmer_loading = R.layout.shimmer_loading;

  public static int single_compose = R.layout.compose_view;

  public static int single_text = R.layout.single_text;

  public static int statsCard = R.layout.stats_card;

  public static int take_photo_step = R.layout.take_photo_step;

  public static int textButton = R.layout.text_button;

  public static int textList = R.layout.text_list;

  public static int text_view = R.layout.text_view;

  public static int texts_image = R.layout.texts_image;

  public static int titleRow = R.layout.title_row;

  public static int toolbarList = R.layout.toolbar_list;

  public static int toolbarRecycler = R.layout.toolbar_recycler;

  /**
   * toolbarScreen loads toolbar_title_screen, which is a different file from the one
   * toolbar_screen loads.
   */
  public static int toolbarScreen = R.layout.toolbar_title_screen;

  /**
   * toolbarScroll loads toolbar_scroll_sections, which is a different file from the one
   * toolbar_scroll loads.
   */
  public static int toolbarScroll = R.layout.toolbar_scroll_sections;

  public static int toolbar_container = R.layout.toolbar_container;

  public static int toolbar_detail = R.layout.toolbar_detail;

  public static int toolbar_screen = R.layout.toolbar_screen;

  public static int toolbar_scroll = R.layout.toolbar_scroll;

  public static int touchImage = R.layout.touch_image;

  public static int two_label = R.layout.two_label;

  public static int two_text_row = R.layout.two_text_row;

  public static int view_standard_error = R.layout.view_standard_error;

  public static int webFrame = R.layout.web_frame;

  public static int webPage = R.layout.web_page;

  public static int web_toolbar = R.layout.web_toolbar;

  public static int web_view = R.layout.web_view;

  /**
   * These last two entries sit outside the alphabetical run; placement in the class has no effect
   * on any value.
   */
  public static int titled_recycler_list = R.layout.titled_recycler_list;

  public static int user_ingredient_form = R.layout.user_ingredient_form;
}
