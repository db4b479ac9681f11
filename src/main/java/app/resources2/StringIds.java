/*
 * Lists string resource ids in two forms: fields whose value is a hexadecimal literal and whose
 * name repeats that same literal, and fields copied from the generated R.string class under each
 * resource's own name. Nothing in the class links the two forms. All fields are static but not
 * final, so each is set once when the class initializes and is read as a field at run time rather
 * than inlined as a constant.
 */
package app.resources2;

import org.fenvanix.R;

/**
 * The class holds only static fields, so callers read them through the class name, and because it
 * is final it cannot be subclassed.
 */
public final class StringIds {
  /**
   * For the literal fields, the hex suffix of each name equals its value: string7f130000 holds
   * 0x7f130000. If you edit either the name or the literal, edit the other to match.
   */
  public static int string7f130000 = 0x7f130000;
  /**
   * Read down each column, the literals ascend. Column one runs from 0x7f130000 to 0x7f1300d0,
   * column two from 0x7f1300d3 to 0x7f1301b0, column three from 0x7f1301b3 to 0x7f130219, and
   * column four from 0x7f13021a to 0x7f13023c. Taken column by column, they form one ascending
   * sequence.
   */
  public static int string7f1300d3 = 0x7f1300d3;
  public static int string7f1301b3 = 0x7f1301b3;
  public static int string7f13021a = 0x7f13021a;

  /**
   * Each blank-line block holds the next entry of every column, so this block pairs the second
   * values 0x7f13001c, 0x7f1300d8, 0x7f1301b4 and 0x7f13021e.
   */
  public static int string7f13001c = 0x7f13001c;
  public static int string7f1300d8 = 0x7f1300d8;
  public static int string7f1301b4 = 0x7f1301b4;
  public static int string7f13021e = 0x7f13021e;

  /**
   * Consecutive entries in a column need not differ by one; for example, 0x7f1300d8 is followed by
   * 0x7f1300dc. The only order the blocks keep is ascending within each column.
   */
  public static int string7f13001d = 0x7f13001d;
  public static int string7f1300dc = 0x7f1300dc;
  public static int string7f1301b5 = 0x7f1301b5;
  public static int string7f130220 = 0x7f130220;

  public static int string7f13001e = 0x7f13001e;
  public static int string7f1300e3 = 0x7f1300e3;
  public static int string7f1301b6 = 0x7f1301b6;
  public static int string7f130221 = 0x7f130221;

  public static int string7f13001f = 0x7f13001f;
  public static int string7f1300ec = 0x7f1300ec;
  public static int string7f1301b8 = 0x7f1301b8;
  public static int string7f130222 = 0x7f130222;

  /**
   * A new literal belongs at its sorted place in the column whose range covers it. Placing it
   * elsewhere still compiles but breaks the column order.
   */
  public static int string7f130020 = 0x7f130020;
  public static int string7f1300ed = 0x7f1300ed;
  public static int string7f1301b9 = 0x7f1301b9;
  public static int string7f130227 = 0x7f130227;

  public static int string7f130021 = 0x7f130021;
  public static int string7f1300ee = 0x7f1300ee;
  public static int string7f1301bc = 0x7f1301bc;
  public static int string7f130228 = 0x7f130228;

  public static int string7f130022 = 0x7f130022;
  public static int string7f1300ef = 0x7f1300ef;
  public static int string7f1301bf = 0x7f1301bf;
  public static int string7f130229 = 0x7f130229;

  /**
   * Column one jumps here from 0x7f130022 to 0x7f130025, so the literals do not include every id
   * between a column's ends.
   */
  public static int string7f130025 = 0x7f130025;
  public static int string7f1300f0 = 0x7f1300f0;
  public static int string7f1301c0 = 0x7f1301c0;
  public static int string7f13022a = 0x7f13022a;

  public static int string7f130026 = 0x7f130026;
  public static int string7f1300f4 = 0x7f1300f4;
  public static int string7f1301c1 = 0x7f1301c1;
  public static int string7f13022c = 0x7f13022c;

  public static int string7f130027 = 0x7f130027;
  public static int string7f1300f6 = 0x7f1300f6;
  public static int string7f1301c3 = 0x7f1301c3;
  public static int string7f13022d = 0x7f13022d;

  public static int string7f13002a = 0x7f13002a;
  public static int string7f1300f9 = 0x7f1300f9;
  public static int string7f1301c5 = 0x7f1301c5;
  public static int string7f130236 = 0x7f130236;

  public static int string7f13002d = 0x7f13002d;
  public static int string7f1300fb = 0x7f1300fb;
  public static int string7f1301c9 = 0x7f1301c9;
  public static int string7f130237 = 0x7f130237;

  public static int string7f13003f = 0x7f13003f;
  public static int string7f1300fc = 0x7f1300fc;
  public static int string7f1301cd = 0x7f1301cd;
  public static int string7f130239 = 0x7f130239;

  public static int string7f130040 = 0x7f130040;
  public static int string7f1300fd = 0x7f1300fd;
  public static int string7f1301ce = 0x7f1301ce;
  /**
   * 0x7f13023c is the largest literal in the class, and column four ends with this block after
   * fifteen entries.
   */
  public static int string7f13023c = 0x7f13023c;

  /**
   * From here on, each block has three fields because only columns one to three still have
   * entries. Each of those columns holds fifty-two entries in all.
   */
  public static int string7f130041 = 0x7f130041;
  public static int string7f1300fe = 0x7f1300fe;
  public static int string7f1301d7 = 0x7f1301d7;

  public static int string7f130046 = 0x7f130046;
  public static int string7f130100 = 0x7f130100;
  public static int string7f1301d9 = 0x7f1301d9;

  public static int string7f13004a = 0x7f13004a;
  public static int string7f130101 = 0x7f130101;
  public static int string7f1301dd = 0x7f1301dd;

  public static int string7f13004b = 0x7f13004b;
  public static int string7f130102 = 0x7f130102;
  public static int string7f1301de = 0x7f1301de;

  public static int string7f130051 = 0x7f130051;
  public static int string7f130103 = 0x7f130103;
  public static int string7f1301df = 0x7f1301df;

  public static int string7f130066 = 0x7f130066;
  public static int string7f130106 = 0x7f130106;
  public static int string7f1301e0 = 0x7f1301e0;

  public static int string7f13006b = 0x7f13006b;
  public static int string7f13010e = 0x7f13010e;
  public static int string7f1301e3 = 0x7f1301e3;

  public static int string7f13006c = 0x7f13006c;
  /**
   * Column two leaps here from 0x7f13010e to 0x7f130136 and later from 0x7f130138 to 0x7f13017d,
   * two more spans the literals skip.
   */
  public static int string7f130136 = 0x7f130136;
  public static int string7f1301e6 = 0x7f1301e6;

  public static int string7f130072 = 0x7f130072;
  public static int string7f130138 = 0x7f130138;
  public static int string7f1301e7 = 0x7f1301e7;

  public static int string7f130078 = 0x7f130078;
  public static int string7f13017d = 0x7f13017d;
  public static int string7f1301e8 = 0x7f1301e8;

  public static int string7f13007b = 0x7f13007b;
  public static int string7f13017e = 0x7f13017e;
  public static int string7f1301e9 = 0x7f1301e9;

  public static int string7f13007d = 0x7f13007d;
  public static int string7f130180 = 0x7f130180;
  public static int string7f1301ea = 0x7f1301ea;

  public static int string7f13007e = 0x7f13007e;
  public static int string7f130181 = 0x7f130181;
  public static int string7f1301eb = 0x7f1301eb;

  public static int string7f13007f = 0x7f13007f;
  public static int string7f130184 = 0x7f130184;
  public static int string7f1301ec = 0x7f1301ec;

  public static int string7f130080 = 0x7f130080;
  public static int string7f130185 = 0x7f130185;
  public static int string7f1301ed = 0x7f1301ed;

  /**
   * Column one skips from 0x7f130080 to 0x7f130091 at this block.
   */
  public static int string7f130091 = 0x7f130091;
  public static int string7f130187 = 0x7f130187;
  public static int string7f1301ee = 0x7f1301ee;

  public static int string7f130098 = 0x7f130098;
  public static int string7f130188 = 0x7f130188;
  public static int string7f1301f1 = 0x7f1301f1;

  public static int string7f130099 = 0x7f130099;
  public static int string7f130189 = 0x7f130189;
  public static int string7f1301f2 = 0x7f1301f2;

  public static int string7f1300a2 = 0x7f1300a2;
  public static int string7f13018a = 0x7f13018a;
  public static int string7f1301f3 = 0x7f1301f3;

  public static int string7f1300a7 = 0x7f1300a7;
  public static int string7f13018d = 0x7f13018d;
  public static int string7f1301f4 = 0x7f1301f4;

  public static int string7f1300a8 = 0x7f1300a8;
  public static int string7f13018e = 0x7f13018e;
  public static int string7f1301f7 = 0x7f1301f7;

  public static int string7f1300aa = 0x7f1300aa;
  public static int string7f13018f = 0x7f13018f;
  public static int string7f1301f8 = 0x7f1301f8;

  public static int string7f1300ab = 0x7f1300ab;
  public static int string7f130190 = 0x7f130190;
  public static int string7f1301fd = 0x7f1301fd;

  public static int string7f1300ad = 0x7f1300ad;
  public static int string7f130192 = 0x7f130192;
  public static int string7f1301fe = 0x7f1301fe;

  public static int string7f1300ae = 0x7f1300ae;
  public static int string7f130193 = 0x7f130193;
  public static int string7f1301ff = 0x7f1301ff;

  public static int string7f1300b1 = 0x7f1300b1;
  public static int string7f130196 = 0x7f130196;
  public static int string7f130204 = 0x7f130204;

  public static int string7f1300b2 = 0x7f1300b2;
  public static int string7f130197 = 0x7f130197;
  public static int string7f130208 = 0x7f130208;

  public static int string7f1300b4 = 0x7f1300b4;
  public static int string7f130198 = 0x7f130198;
  public static int string7f13020b = 0x7f13020b;

  public static int string7f1300b5 = 0x7f1300b5;
  public static int string7f130199 = 0x7f130199;
  public static int string7f13020c = 0x7f13020c;

  public static int string7f1300be = 0x7f1300be;
  public static int string7f13019a = 0x7f13019a;
  public static int string7f13020e = 0x7f13020e;

  public static int string7f1300bf = 0x7f1300bf;
  public static int string7f13019b = 0x7f13019b;
  public static int string7f13020f = 0x7f13020f;

  public static int string7f1300c2 = 0x7f1300c2;
  public static int string7f13019e = 0x7f13019e;
  public static int string7f130210 = 0x7f130210;

  public static int string7f1300c5 = 0x7f1300c5;
  public static int string7f1301a6 = 0x7f1301a6;
  public static int string7f130211 = 0x7f130211;

  public static int string7f1300c8 = 0x7f1300c8;
  public static int string7f1301a8 = 0x7f1301a8;
  public static int string7f130212 = 0x7f130212;

  public static int string7f1300c9 = 0x7f1300c9;
  public static int string7f1301ab = 0x7f1301ab;
  public static int string7f130213 = 0x7f130213;

  public static int string7f1300cb = 0x7f1300cb;
  public static int string7f1301ac = 0x7f1301ac;
  public static int string7f130215 = 0x7f130215;

  /**
   * In this last block, 0x7f1300d0 and 0x7f1301b0 end columns one and two just below 0x7f1300d3
   * and 0x7f1301b3, where columns two and three start. Likewise, 0x7f130219 ends column three just
   * below 0x7f13021a, where column four starts.
   */
  public static int string7f1300d0 = 0x7f1300d0;
  public static int string7f1301b0 = 0x7f1301b0;
  public static int string7f130219 = 0x7f130219;

  /**
   * The names the code reads, each a string of res/values.
   */
  public static int addIngredientTitle = R.string.addIngredientTitle;
  /**
   * Each named field copies its R.string value at class initialization, so it holds whatever id
   * the build's resource table gives that name. A name with no matching string resource fails to
   * compile instead of failing at run time.
   */
  public static int addProductComposition = R.string.addProductComposition;
  /**
   * The named fields from addIngredientTitle to writeToUsEmailSubject are sorted by character
   * code, which puts an uppercase letter before an underscore and an underscore before a lowercase
   * letter. So dialogTitle precedes dialog_product_rating_rate_another_product.
   */
  public static int alertsTitle = R.string.alertsTitle;
  public static int allIngredientsHeader = R.string.allIngredientsHeader;
  public static int allow = R.string.allow;
  public static int alternativesFooterText = R.string.alternativesFooterText;
  public static int alternativesHeaderTitle = R.string.alternativesHeaderTitle;
  public static int badgeText = R.string.badgeText;
  public static int cameraPermissionDenied = R.string.cameraPermissionDenied;
  public static int cameraPermissionRationale = R.string.cameraPermissionRationale;
  public static int cancel = R.string.cancel;
  public static int categoriesHeaderDescription = R.string.categoriesHeaderDescription;
  public static int categoriesHeaderTitle = R.string.categoriesHeaderTitle;
  public static int categoriesSubmit = R.string.categoriesSubmit;
  public static int clearProductsMessage = R.string.clearProductsMessage;
  /**
   * cleverTapChannelName with cleverTapChannelDescription and fcmChannelName with
   * fcmChannelDescription are two separate pairs, and editing one pair leaves the other untouched.
   */
  public static int cleverTapChannelDescription = R.string.cleverTapChannelDescription;
  public static int cleverTapChannelName = R.string.cleverTapChannelName;
  public static int closeButtonLabel = R.string.closeButtonLabel;
  public static int compareProductsButton = R.string.compareProductsButton;
  public static int compareProductsTitle = R.string.compareProductsTitle;
  /**
   * confirmDialogNegative and confirmDialogNegativeButton are different resources, as are the two
   * Positive names. Each field name must match its resource name exactly, including case and
   * underscores.
   */
  public static int confirmDialogMessage = R.string.confirmDialogMessage;
  public static int confirmDialogNegative = R.string.confirmDialogNegative;
  public static int confirmDialogNegativeButton = R.string.confirmDialogNegativeButton;
  public static int confirmDialogPositive = R.string.confirmDialogPositive;
  public static int confirmDialogPositiveButton = R.string.confirmDialogPositiveButton;
  public static int confirmDialogTitle = R.string.confirmDialogTitle;
  /**
   * Snake_case names such as connection_error_description sit beside camelCase ones because each
   * field copies its resource name as it stands.
   */
  public static int connection_error_description = R.string.connection_error_description;
  public static int connection_error_title = R.string.connection_error_title;
  public static int descriptionHeader = R.string.descriptionHeader;
  public static int dialogButton = R.string.dialogButton;
  public static int dialogMessage = R.string.dialogMessage;
  public static int dialogTitle = R.string.dialogTitle;
  public static int dialog_product_rating_rate_another_product =
      R.string.dialog_product_rating_rate_another_product;
  public static int displayTextEnd = R.string.displayTextEnd;
  public static int displayTextMiddle = R.string.displayTextMiddle;
  public static int displayTextStart = R.string.displayTextStart;
  public static int dupa_o_coc_nie_poszlo_by_mogl_byc_bez_chrome_panie_byl =
      R.string.dupa_o_coc_nie_poszlo_by_mogl_byc_bez_chrome_panie_byl;
  public static int editIngredientTitle = R.string.editIngredientTitle;
  /**
   * The elrelia_ fields comprise three error titles, a separate elrelia_error_status and
   * elrelia_product_title, five distinct ids.
   */
  public static int elrelia_error_invalid_code_title = R.string.elrelia_error_invalid_code_title;
  public static int elrelia_error_product_not_found_title =
      R.string.elrelia_error_product_not_found_title;
  public static int elrelia_error_status = R.string.elrelia_error_status;
  public static int elrelia_error_unknown_title = R.string.elrelia_error_unknown_title;
  public static int elrelia_product_title = R.string.elrelia_product_title;
  public static int emailChooserTitle = R.string.emailChooserTitle;
  /**
   * These are three emptyIngredients fields plus empty_ingredient_without_composition further
   * down. emptyIngredientsWithoutCompositionText and empty_ingredient_without_composition differ
   * only in spelling style, so check which one a caller reads before editing either.
   */
  public static int emptyIngredientsWithCompositionHeader =
      R.string.emptyIngredientsWithCompositionHeader;
  public static int emptyIngredientsWithCompositionText =
      R.string.emptyIngredientsWithCompositionText;
  public static int emptyIngredientsWithoutCompositionText =
      R.string.emptyIngredientsWithoutCompositionText;
  public static int empty_ingredient_without_composition =
      R.string.empty_ingredient_without_composition;
  public static int externalPageUrl = R.string.externalPageUrl;
  /**
   * fcmChannelName and fcmChannelDescription come in as one pair, next to the cleverTap pair
   * above.
   */
  public static int fcmChannelDescription = R.string.fcmChannelDescription;
  public static int fcmChannelName = R.string.fcmChannelName;
  public static int feedbackToastMessage = R.string.feedbackToastMessage;
  public static int gdprDescriptionCollapsed = R.string.gdprDescriptionCollapsed;
  public static int gdprDescriptionExpanded = R.string.gdprDescriptionExpanded;
  public static int ingredientsFooter = R.string.ingredientsFooter;
  public static int ingredientsHeader = R.string.ingredientsHeader;
  public static int ingredientsSaveError = R.string.ingredientsSaveError;
  public static int ingredientsTitle = R.string.ingredientsTitle;
  public static int labelEnd = R.string.labelEnd;
  public static int labelMiddle = R.string.labelMiddle;
  public static int labelStart = R.string.labelStart;
  /**
   * The six level label fields cover None and One through Five, but the character-code order lists
   * them as Five, Four, None, One, Three, Two.
   */
  public static int levelFiveLabel = R.string.levelFiveLabel;
  public static int levelFourLabel = R.string.levelFourLabel;
  public static int levelNoneLabel = R.string.levelNoneLabel;
  public static int levelOneLabel = R.string.levelOneLabel;
  public static int levelThreeLabel = R.string.levelThreeLabel;
  public static int levelTwoLabel = R.string.levelTwoLabel;
  public static int mainFeedTitle = R.string.mainFeedTitle;
  public static int mainSearchBarCopy = R.string.mainSearchBarCopy;
  /**
   * moreShopsCount is read from R.string, not R.plurals, so it resolves as a single string
   * resource.
   */
  public static int moreShopsCount = R.string.moreShopsCount;
  public static int negativeButtonLabel = R.string.negativeButtonLabel;
  public static int negativeIngredient = R.string.negativeIngredient;
  public static int nextStepLabel = R.string.nextStepLabel;
  public static int notNow = R.string.notNow;
  public static int notificationsDisabledInfo = R.string.notificationsDisabledInfo;
  public static int notificationsEnabledInfo = R.string.notificationsEnabledInfo;
  public static int npsDescription = R.string.npsDescription;
  public static int npsNextButton = R.string.npsNextButton;
  public static int npsTitle = R.string.npsTitle;
  public static int npsToolbarTitle = R.string.npsToolbarTitle;
  public static int nutrientDetailsFooterText = R.string.nutrientDetailsFooterText;
  public static int nutrientDetailsHeaderPer100Unit = R.string.nutrientDetailsHeaderPer100Unit;
  public static int nutrientDetailsHeaderTitle = R.string.nutrientDetailsHeaderTitle;
  public static int otherIngredientsHeader = R.string.otherIngredientsHeader;
  public static int photoErrorMessage = R.string.photoErrorMessage;
  public static int positiveButtonLabel = R.string.positiveButtonLabel;
  public static int positiveIngredient = R.string.positiveIngredient;
  public static int productCodeError = R.string.productCodeError;
  public static int productDeeplinkHeader = R.string.productDeeplinkHeader;
  /**
   * product_url_base, product_url_ean_prefix and product_url_path are three separate resources,
   * and nothing in this class joins them.
   */
  public static int product_list_score_value = R.string.product_list_score_value;
  public static int product_url_base = R.string.product_url_base;
  public static int product_url_ean_prefix = R.string.product_url_ean_prefix;
  public static int product_url_path = R.string.product_url_path;
  public static int rankingsTitle = R.string.rankingsTitle;
  public static int removeIngredientError = R.string.removeIngredientError;
  public static int restart = R.string.restart;
  public static int save = R.string.save;
  public static int scoreOnboardingMessage = R.string.scoreOnboardingMessage;
  /**
   * scoreValueFormat and score_points are two distinct ids despite the shared score prefix, and
   * they sort apart because of the underscore.
   */
  public static int scoreValueFormat = R.string.scoreValueFormat;
  public static int score_points = R.string.score_points;
  public static int searchTitle = R.string.searchTitle;
  public static int sendActionLabel = R.string.sendActionLabel;
  public static int server_error_description = R.string.server_error_description;
  public static int server_error_title = R.string.server_error_title;
  public static int shareChooserTitle = R.string.shareChooserTitle;
  /**
   * shareUrl, shareUrlDomain, shareUrlPrefix and shareUrlProductPath are four separate ids, so
   * editing one string leaves the others as they are.
   */
  public static int shareMessage = R.string.shareMessage;
  public static int shareUrl = R.string.shareUrl;
  public static int shareUrlDomain = R.string.shareUrlDomain;
  public static int shareUrlPrefix = R.string.shareUrlPrefix;
  public static int shareUrlProductPath = R.string.shareUrlProductPath;
  public static int showLess = R.string.showLess;
  public static int showMore = R.string.showMore;
  public static int skip = R.string.skip;
  public static int storeUrl = R.string.storeUrl;
  /**
   * The successHeader and successMessage names each come in With and Without Opinion forms, four
   * ids in all.
   */
  public static int successHeaderWithOpinion = R.string.successHeaderWithOpinion;
  public static int successHeaderWithoutOpinion = R.string.successHeaderWithoutOpinion;
  public static int successMessageWithOpinion = R.string.successMessageWithOpinion;
  public static int successMessageWithoutOpinion = R.string.successMessageWithoutOpinion;
  public static int titleEnd = R.string.titleEnd;
  public static int titleMiddle = R.string.titleMiddle;
  public static int titleStart = R.string.titleStart;
  public static int understand = R.string.understand;
  public static int updateDataEmailRecipient = R.string.updateDataEmailRecipient;
  public static int updateDataEmailSubject = R.string.updateDataEmailSubject;
  public static int updateDownloaded = R.string.updateDownloaded;
  public static int wez_nie_zdzwaniaj_juz_dupy_ze_mna_tylko_zainstaluj_normalna_przegladarke =
      R.string.wez_nie_zdzwaniaj_juz_dupy_ze_mna_tylko_zainstaluj_normalna_przegladarke;
  public static int writeToUsEmailRecipient = R.string.writeToUsEmailRecipient;
  public static int writeToUsEmailSubject = R.string.writeToUsEmailSubject;
  /**
   * These five fields break the sorted order above. For example, defaultRationale would sort
   * between connection_error_title and descriptionHeader but follows writeToUsEmailSubject
   * instead.
   */
  public static int defaultRationale = R.string.defaultRationale;
  public static int gdprTitle = R.string.gdprTitle;
  public static int staticPageUrl = R.string.staticPageUrl;
  /**
   * writeToUsEmailBody joins writeToUsEmailRecipient and writeToUsEmailSubject, and
   * updateDataEmailBody joins the two updateDataEmail fields. Both prefixes therefore have
   * Recipient, Subject and Body fields, split across the file.
   */
  public static int writeToUsEmailBody = R.string.writeToUsEmailBody;
  public static int updateDataEmailBody = R.string.updateDataEmailBody;
}
