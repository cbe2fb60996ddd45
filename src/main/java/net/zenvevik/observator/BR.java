/*
 * Maps each bindable name of this module to the integer id that generated bindings pass to
 * setVariable and to their field-change callbacks. A binding compares an incoming id with these
 * constants to pick which variable to set, as ActivityArticleDetailsBindingImpl does for host and
 * viewModel.
 */
package net.zenvevik.observator;

/**
 * Integer ids for the bindable names in this module, in alphabetical order of name. Adding a name
 * renumbers every later one, so compare against these constants rather than literal numbers.
 */
public class BR {
  /**
   * Zero is the id of a change notice that covers every property of an object, and the article
   * details binding's change handlers react only to this id.
   */
  public static final int _all = 0;

  public static final int activeArticle = 1;

  public static final int appVersion = 2;

  public static final int articleDetailsContents = 3;

  public static final int articles = 4;

  public static final int attachments = 5;

  public static final int bannerShown = 6;

  public static final int busy = 7;

  public static final int categories = 8;

  public static final int categoryName = 9;

  public static final int delegate = 10;

  public static final int displayLoader = 11;

  public static final int displayVideoThumbnail = 12;

  public static final int displayWidgets = 13;

  public static final int enabled = 14;

  public static final int enabledAddAttachment = 15;

  public static final int errorInfo = 16;

  public static final int generateFeedMode = 17;

  public static final int hasSelectedCategories = 18;

  /**
   * setVariable with this id casts the value to ArticleDetailsActivity, so a value of another type
   * throws ClassCastException.
   */
  public static final int host = 19;

  public static final int isSpeaking = 20;

  /**
   * AutobindRecyclerAdapter sets item, position, onClick and delegate through the BR class of
   * net.zenvevik.autobind.adapters, not through these constants.
   */
  public static final int item = 21;

  public static final int live = 22;

  public static final int loading = 23;

  public static final int notificationPopUpShown = 24;

  public static final int notificationTopics = 25;

  public static final int onClick = 26;

  public static final int playVisibility = 27;

  public static final int position = 28;

  public static final int primeTime = 29;

  public static final int primeTimeHour = 30;

  public static final int selected = 31;

  public static final int selectedSortItem = 32;

  public static final int selectedThemeItem = 33;

  public static final int swipePromptShown = 34;

  public static final int tagName = 35;

  public static final int textToSpeechStart = 36;

  public static final int uploadProgress = 37;

  public static final int uploadValue = 38;

  public static final int uploading = 39;

  public static final int versionError = 40;

  public static final int videoIsLive = 41;

  public static final int videoProgress = 42;

  public static final int viewModel = 43;

  public static final int widgets = 44;

  public static final int working = 45;
}
