/*
 * Maps Android layout resource ids to the binding classes that wrap an inflated view of that
 * layout, and maps a view's root tag string back to the resource id. A layout id passed to
 * getDataBinder is first turned into a dense local number through INTERNAL_LAYOUT_ID_LOOKUP. That
 * number selects a switch case, which checks the root view's tag against one expected string
 * before constructing the matching binding. getLayoutId walks the other way through
 * InnerLayoutIdLookup, convertBrIdToString turns a numeric property id into its name through
 * InnerBrLookup, and collectDependencies returns three further mappers from other packages. Every
 * table is filled in a static initializer and only read afterwards, so no call order is needed
 * beyond class loading.
 */
package net.zenvevik.observator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.zenvevik.observator.databinding.ActivityArticleDetailsBindingImpl;
import net.zenvevik.observator.databinding.ActivityMainBindingImpl;
import net.zenvevik.observator.databinding.ActivityVideoFullScreenBindingImpl;
import net.zenvevik.observator.databinding.DialogNotificationsBindingImpl;
import net.zenvevik.observator.databinding.DialogPopupBindingImpl;
import net.zenvevik.observator.databinding.FragmentArticleDetailsBindingImpl;
import net.zenvevik.observator.databinding.FragmentCategoryArticlesBindingImpl;
import net.zenvevik.observator.databinding.FragmentCategoryDetailsBindingImpl;
import net.zenvevik.observator.databinding.FragmentDiscoverBindingImpl;
import net.zenvevik.observator.databinding.FragmentFeedBindingImpl;
import net.zenvevik.observator.databinding.FragmentFeedEditBindingImpl;
import net.zenvevik.observator.databinding.FragmentGalleryBindingImpl;
import net.zenvevik.observator.databinding.FragmentHighlightsBindingImpl;
import net.zenvevik.observator.databinding.FragmentHomeBindingImpl;
import net.zenvevik.observator.databinding.FragmentLiveDetailsBindingImpl;
import net.zenvevik.observator.databinding.FragmentObserverBindingImpl;
import net.zenvevik.observator.databinding.FragmentObserverChooseBindingImpl;
import net.zenvevik.observator.databinding.FragmentObserverSuccessBindingImpl;
import net.zenvevik.observator.databinding.FragmentSettingsBindingImpl;
import net.zenvevik.observator.databinding.FragmentTagDetailsBindingImpl;
import net.zenvevik.observator.databinding.FragmentWebviewBindingImpl;
import net.zenvevik.observator.databinding.ItemAdBindingImpl;
import net.zenvevik.observator.databinding.ItemArticleBindingImpl;
import net.zenvevik.observator.databinding.ItemArticleBulletBindingImpl;
import net.zenvevik.observator.databinding.ItemArticleCompactBindingImpl;
import net.zenvevik.observator.databinding.ItemArticleContentBindingImpl;
import net.zenvevik.observator.databinding.ItemArticleDetailBindingImpl;
import net.zenvevik.observator.databinding.ItemArticleDetailPlaceholderBindingImpl;
import net.zenvevik.observator.databinding.ItemArticleDetailsBulletsBindingImpl;
import net.zenvevik.observator.databinding.ItemArticleDetailsGalleryBindingImpl;
import net.zenvevik.observator.databinding.ItemArticleDetailsHeaderBindingImpl;
import net.zenvevik.observator.databinding.ItemArticleDetailsParagraphsBindingImpl;
import net.zenvevik.observator.databinding.ItemArticleImageBindingImpl;
import net.zenvevik.observator.databinding.ItemArticleRelatedBindingImpl;
import net.zenvevik.observator.databinding.ItemArticleTopNewsBindingImpl;
import net.zenvevik.observator.databinding.ItemAttachmentBindingImpl;
import net.zenvevik.observator.databinding.ItemFeedCategoryBindingImpl;
import net.zenvevik.observator.databinding.ItemGalleryImageBindingImpl;
import net.zenvevik.observator.databinding.ItemLiveDescriptionBindingImpl;
import net.zenvevik.observator.databinding.ItemLiveMoreBindingImpl;
import net.zenvevik.observator.databinding.ItemLiveNewsBindingImpl;
import net.zenvevik.observator.databinding.ItemLiveTileBindingImpl;
import net.zenvevik.observator.databinding.ItemNotificationSwitchBindingImpl;
import net.zenvevik.observator.databinding.ItemTopicBindingImpl;
import net.zenvevik.observator.databinding.LayoutHighlightBindingImpl;
import net.zenvevik.observator.databinding.LayoutObserverOnboardingBindingImpl;
import net.zenvevik.observator.databinding.LayoutPlayerLoaderBindingImpl;
import net.zenvevik.observator.databinding.TtsControlsBindingImpl;

/**
 * Answers binding lookups for the 48 layouts of this package; layouts it does not know make
 * getDataBinder and getLayoutId return their empty results (null or 0) rather than fail. Adding a
 * layout means touching four places that must agree: a new local constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case whose tag string matches, and the same tag string in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 48 without gaps and must stay positive and distinct,
   * because getDataBinder reads a lookup result of 0 as "unknown layout" and dispatches on the
   * exact value.
   */
  private static final int LAYOUT_ACTIVITYARTICLEDETAILS = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYVIDEOFULLSCREEN = 3;

  private static final int LAYOUT_DIALOGNOTIFICATIONS = 4;

  private static final int LAYOUT_DIALOGPOPUP = 5;

  private static final int LAYOUT_FRAGMENTARTICLEDETAILS = 6;

  private static final int LAYOUT_FRAGMENTCATEGORYARTICLES = 7;

  private static final int LAYOUT_FRAGMENTCATEGORYDETAILS = 8;

  private static final int LAYOUT_FRAGMENTDISCOVER = 9;

  private static final int LAYOUT_FRAGMENTFEED = 10;

  private static final int LAYOUT_FRAGMENTFEEDEDIT = 11;

  private static final int LAYOUT_FRAGMENTGALLERY = 12;

  private static final int LAYOUT_FRAGMENTHIGHLIGHTS = 13;

  private static final int LAYOUT_FRAGMENTHOME = 14;

  private static final int LAYOUT_FRAGMENTLIVEDETAILS = 15;

  private static final int LAYOUT_FRAGMENTOBSERVER = 16;

  private static final int LAYOUT_FRAGMENTOBSERVERCHOOSE = 17;

  private static final int LAYOUT_FRAGMENTOBSERVERSUCCESS = 18;

  private static final int LAYOUT_FRAGMENTSETTINGS = 19;

  private static final int LAYOUT_FRAGMENTTAGDETAILS = 20;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 21;

  private static final int LAYOUT_ITEMAD = 22;

  private static final int LAYOUT_ITEMARTICLE = 23;

  private static final int LAYOUT_ITEMARTICLEBULLET = 24;

  private static final int LAYOUT_ITEMARTICLECOMPACT = 25;

  private static final int LAYOUT_ITEMARTICLECONTENT = 26;

  private static final int LAYOUT_ITEMARTICLEDETAIL = 27;

  private static final int LAYOUT_ITEMARTICLEDETAILPLACEHOLDER = 28;

  private static final int LAYOUT_ITEMARTICLEDETAILSBULLETS = 29;

  private static final int LAYOUT_ITEMARTICLEDETAILSGALLERY = 30;

  private static final int LAYOUT_ITEMARTICLEDETAILSHEADER = 31;

  private static final int LAYOUT_ITEMARTICLEDETAILSPARAGRAPHS = 32;

  private static final int LAYOUT_ITEMARTICLEIMAGE = 33;

  private static final int LAYOUT_ITEMARTICLERELATED = 34;

  private static final int LAYOUT_ITEMARTICLETOPNEWS = 35;

  private static final int LAYOUT_ITEMATTACHMENT = 36;

  private static final int LAYOUT_ITEMFEEDCATEGORY = 37;

  private static final int LAYOUT_ITEMGALLERYIMAGE = 38;

  private static final int LAYOUT_ITEMLIVEDESCRIPTION = 39;

  private static final int LAYOUT_ITEMLIVEMORE = 40;

  private static final int LAYOUT_ITEMLIVENEWS = 41;

  private static final int LAYOUT_ITEMLIVETILE = 42;

  private static final int LAYOUT_ITEMNOTIFICATIONSWITCH = 43;

  private static final int LAYOUT_ITEMTOPIC = 44;

  private static final int LAYOUT_LAYOUTHIGHLIGHT = 45;

  private static final int LAYOUT_LAYOUTOBSERVERONBOARDING = 46;

  private static final int LAYOUT_LAYOUTPLAYERLOADER = 47;

  /**
   * Highest local number; it equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to
   * InnerLayoutIdLookup, so both tables start large enough for every entry.
   */
  private static final int LAYOUT_TTSCONTROLS = 48;

  /**
   * Keyed by the resource id from R.layout, valued by the local number above. SparseIntArray.get
   * returns 0 for a missing key, which is why no local number may be 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Filled once when the class is initialized and only read afterwards, so concurrent lookups
    // see a complete table without locking. Each resource id here must also appear, under its tag
    // string, in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_details, LAYOUT_ACTIVITYARTICLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_full_screen, LAYOUT_ACTIVITYVIDEOFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notifications, LAYOUT_DIALOGNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_popup, LAYOUT_DIALOGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_details, LAYOUT_FRAGMENTARTICLEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_articles, LAYOUT_FRAGMENTCATEGORYARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_details, LAYOUT_FRAGMENTCATEGORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_edit, LAYOUT_FRAGMENTFEEDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_highlights, LAYOUT_FRAGMENTHIGHLIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_details, LAYOUT_FRAGMENTLIVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_observer, LAYOUT_FRAGMENTOBSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_observer_choose, LAYOUT_FRAGMENTOBSERVERCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_observer_success, LAYOUT_FRAGMENTOBSERVERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tag_details, LAYOUT_FRAGMENTTAGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad, LAYOUT_ITEMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_bullet, LAYOUT_ITEMARTICLEBULLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_compact, LAYOUT_ITEMARTICLECOMPACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_content, LAYOUT_ITEMARTICLECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_detail, LAYOUT_ITEMARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_detail_placeholder, LAYOUT_ITEMARTICLEDETAILPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_details_bullets, LAYOUT_ITEMARTICLEDETAILSBULLETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_details_gallery, LAYOUT_ITEMARTICLEDETAILSGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_details_header, LAYOUT_ITEMARTICLEDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_details_paragraphs, LAYOUT_ITEMARTICLEDETAILSPARAGRAPHS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_image, LAYOUT_ITEMARTICLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_related, LAYOUT_ITEMARTICLERELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_top_news, LAYOUT_ITEMARTICLETOPNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment, LAYOUT_ITEMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_category, LAYOUT_ITEMFEEDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_image, LAYOUT_ITEMGALLERYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_description, LAYOUT_ITEMLIVEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_more, LAYOUT_ITEMLIVEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_news, LAYOUT_ITEMLIVENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_tile, LAYOUT_ITEMLIVETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_switch, LAYOUT_ITEMNOTIFICATIONSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic, LAYOUT_ITEMTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_highlight, LAYOUT_LAYOUTHIGHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_observer_onboarding, LAYOUT_LAYOUTOBSERVERONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_player_loader, LAYOUT_LAYOUTPLAYERLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tts_controls, LAYOUT_TTSCONTROLS);
  }

  /**
   * Builds the binding for a single root view. It returns null when the layout id is not one of
   * this package's layouts, which lets the caller try another mapper. It throws when the layout is
   * known but the view's tag is missing or belongs to a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Collapses the sparse resource id into the range 1..48. For example, R.layout.fragment_home
    // gives 14, and any id not put in the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is unknown here, so the method skips all tag checks and falls
    // through to return null.
    if(localizedLayoutId > 0) {
      // The tag on the root view identifies which layout file produced the view. It is read only
      // after the layout id is known to belong here, so views from other mappers' layouts are
      // never inspected.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to any binding class, so
      // this is treated as a hard error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, "layout/<layout name>_0". Example: layoutId
      // R.layout.fragment_home maps to 14, case LAYOUT_FRAGMENTHOME runs, and a tag of
      // "layout/fragment_home_0" yields a FragmentHomeBindingImpl. A tag of
      // "layout/fragment_feed_0" in that case throws IllegalArgumentException naming fragment_home
      // and quoting the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARTICLEDETAILS: {
          // The string literal is the receiver of equals, so a tag that is not a String simply
          // fails the match and reaches the throw below instead of causing a ClassCastException.
          if("layout/activity_article_details_0".equals(tag)) {
            return new ActivityArticleDetailsBindingImpl(component, view);
          }
          // Reached when the layout id and the view's tag disagree, for instance when a view
          // inflated from one layout is passed with another layout's id.
          throw new IllegalArgumentException("The tag for activity_article_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOFULLSCREEN: {
          if("layout/activity_video_full_screen_0".equals(tag)) {
            return new ActivityVideoFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATIONS: {
          if("layout/dialog_notifications_0".equals(tag)) {
            return new DialogNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOPUP: {
          if("layout/dialog_popup_0".equals(tag)) {
            return new DialogPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLEDETAILS: {
          if("layout/fragment_article_details_0".equals(tag)) {
            return new FragmentArticleDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYARTICLES: {
          if("layout/fragment_category_articles_0".equals(tag)) {
            return new FragmentCategoryArticlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYDETAILS: {
          if("layout/fragment_category_details_0".equals(tag)) {
            return new FragmentCategoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVER: {
          if("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEED: {
          if("layout/fragment_feed_0".equals(tag)) {
            return new FragmentFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDEDIT: {
          if("layout/fragment_feed_edit_0".equals(tag)) {
            return new FragmentFeedEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if("layout/fragment_gallery_0".equals(tag)) {
            return new FragmentGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIGHLIGHTS: {
          if("layout/fragment_highlights_0".equals(tag)) {
            return new FragmentHighlightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_highlights is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEDETAILS: {
          if("layout/fragment_live_details_0".equals(tag)) {
            return new FragmentLiveDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBSERVER: {
          if("layout/fragment_observer_0".equals(tag)) {
            return new FragmentObserverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_observer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBSERVERCHOOSE: {
          if("layout/fragment_observer_choose_0".equals(tag)) {
            return new FragmentObserverChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_observer_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBSERVERSUCCESS: {
          if("layout/fragment_observer_success_0".equals(tag)) {
            return new FragmentObserverSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_observer_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAGDETAILS: {
          if("layout/fragment_tag_details_0".equals(tag)) {
            return new FragmentTagDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tag_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        // Cases from here to LAYOUT_ITEMTOPIC cover the list-item layouts; they follow the same
        // check-then-construct rule as the screen and dialog layouts above.
        case  LAYOUT_ITEMAD: {
          if("layout/item_ad_0".equals(tag)) {
            return new ItemAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLE: {
          if("layout/item_article_0".equals(tag)) {
            return new ItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEBULLET: {
          if("layout/item_article_bullet_0".equals(tag)) {
            return new ItemArticleBulletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_bullet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLECOMPACT: {
          if("layout/item_article_compact_0".equals(tag)) {
            return new ItemArticleCompactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_compact is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLECONTENT: {
          if("layout/item_article_content_0".equals(tag)) {
            return new ItemArticleContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEDETAIL: {
          if("layout/item_article_detail_0".equals(tag)) {
            return new ItemArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEDETAILPLACEHOLDER: {
          if("layout/item_article_detail_placeholder_0".equals(tag)) {
            return new ItemArticleDetailPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_detail_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEDETAILSBULLETS: {
          if("layout/item_article_details_bullets_0".equals(tag)) {
            return new ItemArticleDetailsBulletsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_details_bullets is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEDETAILSGALLERY: {
          if("layout/item_article_details_gallery_0".equals(tag)) {
            return new ItemArticleDetailsGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_details_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEDETAILSHEADER: {
          if("layout/item_article_details_header_0".equals(tag)) {
            return new ItemArticleDetailsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_details_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEDETAILSPARAGRAPHS: {
          if("layout/item_article_details_paragraphs_0".equals(tag)) {
            return new ItemArticleDetailsParagraphsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_details_paragraphs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLEIMAGE: {
          if("layout/item_article_image_0".equals(tag)) {
            return new ItemArticleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLERELATED: {
          if("layout/item_article_related_0".equals(tag)) {
            return new ItemArticleRelatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_related is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLETOPNEWS: {
          if("layout/item_article_top_news_0".equals(tag)) {
            return new ItemArticleTopNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_top_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTACHMENT: {
          if("layout/item_attachment_0".equals(tag)) {
            return new ItemAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDCATEGORY: {
          if("layout/item_feed_category_0".equals(tag)) {
            return new ItemFeedCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERYIMAGE: {
          if("layout/item_gallery_image_0".equals(tag)) {
            return new ItemGalleryImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEDESCRIPTION: {
          if("layout/item_live_description_0".equals(tag)) {
            return new ItemLiveDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEMORE: {
          if("layout/item_live_more_0".equals(tag)) {
            return new ItemLiveMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVENEWS: {
          if("layout/item_live_news_0".equals(tag)) {
            return new ItemLiveNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVETILE: {
          if("layout/item_live_tile_0".equals(tag)) {
            return new ItemLiveTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONSWITCH: {
          if("layout/item_notification_switch_0".equals(tag)) {
            return new ItemNotificationSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPIC: {
          if("layout/item_topic_0".equals(tag)) {
            return new ItemTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
        }
        // The last four cases cover the layout_ and tts_ files; each binding is built with the
        // same (component, view) pair as every other case.
        case  LAYOUT_LAYOUTHIGHLIGHT: {
          if("layout/layout_highlight_0".equals(tag)) {
            return new LayoutHighlightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_highlight is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOBSERVERONBOARDING: {
          if("layout/layout_observer_onboarding_0".equals(tag)) {
            return new LayoutObserverOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_observer_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPLAYERLOADER: {
          if("layout/layout_player_loader_0".equals(tag)) {
            return new LayoutPlayerLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_player_loader is invalid. Received: " + tag);
        }
        // Final case; a local number outside 1..48 cannot reach the switch, because the lookup
        // only stores these values. Any such value would leave the switch without a match and
        // return null.
        case  LAYOUT_TTSCONTROLS: {
          if("layout/tts_controls_0".equals(tag)) {
            return new TtsControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tts_controls is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown to this mapper. Every known id either returns a
    // binding or throws inside its case.
    return null;
  }

  /**
   * Overload for layouts whose inflation yields several root views. It validates only the first
   * view's tag and constructs no binding, so every call either returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // failing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: unknown ids give 0 and skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the tags of the remaining views in the array
      // are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Mirrors the single-view rule: a known layout with an untagged first view is an error,
        // not a null result.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view does carry a tag.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. It returns 0 for a null tag and
   * for any tag not listed in InnerLayoutIdLookup, so 0 serves as the "not mine" answer.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is checked here rather than passed on. HashMap would accept the null key, but
    // that lookup is not needed, and the result is 0 either way.
    if (tag == null) {
      return 0;
    }
    // This first access initializes InnerLayoutIdLookup, so its table is built only when a tag
    // lookup is actually needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key returns 0 instead of
    // throwing NullPointerException. Example: "layout/item_topic_0" returns R.layout.item_topic,
    // while "layout/item_topic_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric property id into its name. Ids 0 to 45 have names; any other id returns null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This first access initializes InnerBrLookup. For example, 21 gives "item" and 43 gives
    // "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call, holding one new instance of each of three mappers: the
   * library's base-adapters mapper and one mapper from each of two other packages of this program.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the three additions below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Fully qualified because every one of these classes shares the simple name
    // DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new net.zenvevik.autobind.adapters.DataBinderMapperImpl());
    result.add(new net.zenvevik.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table. Because it is a nested static class, its initializer
   * runs on first use of sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 45 are contiguous and sorted, and there are exactly 46 entries, matching the
     * capacity given here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      // Id 0 is named "_all". The remaining names are in alphabetical order, so each property's
      // number follows from its position in that order.
      sKeys.put(0, "_all");
      sKeys.put(1, "activeArticle");
      sKeys.put(2, "appVersion");
      sKeys.put(3, "articleDetailsContents");
      sKeys.put(4, "articles");
      sKeys.put(5, "attachments");
      sKeys.put(6, "bannerShown");
      sKeys.put(7, "busy");
      sKeys.put(8, "categories");
      sKeys.put(9, "categoryName");
      sKeys.put(10, "delegate");
      sKeys.put(11, "displayLoader");
      sKeys.put(12, "displayVideoThumbnail");
      sKeys.put(13, "displayWidgets");
      sKeys.put(14, "enabled");
      sKeys.put(15, "enabledAddAttachment");
      sKeys.put(16, "errorInfo");
      sKeys.put(17, "generateFeedMode");
      sKeys.put(18, "hasSelectedCategories");
      sKeys.put(19, "host");
      sKeys.put(20, "isSpeaking");
      sKeys.put(21, "item");
      sKeys.put(22, "live");
      sKeys.put(23, "loading");
      sKeys.put(24, "notificationPopUpShown");
      sKeys.put(25, "notificationTopics");
      sKeys.put(26, "onClick");
      sKeys.put(27, "playVisibility");
      sKeys.put(28, "position");
      sKeys.put(29, "primeTime");
      sKeys.put(30, "primeTimeHour");
      sKeys.put(31, "selected");
      sKeys.put(32, "selectedSortItem");
      sKeys.put(33, "selectedThemeItem");
      sKeys.put(34, "swipePromptShown");
      sKeys.put(35, "tagName");
      sKeys.put(36, "textToSpeechStart");
      sKeys.put(37, "uploadProgress");
      sKeys.put(38, "uploadValue");
      sKeys.put(39, "uploading");
      sKeys.put(40, "versionError");
      sKeys.put(41, "videoIsLive");
      sKeys.put(42, "videoProgress");
      sKeys.put(43, "viewModel");
      sKeys.put(44, "widgets");
      // Last entry. A new property name would have to keep this numbering contiguous and agree
      // with any numeric ids used elsewhere for the same names.
      sKeys.put(45, "working");
    }
  }

  /**
   * Holder class for the tag-to-layout table used only by getLayoutId. Like InnerBrLookup, it is
   * built on first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap is used because the keys are strings. There are 48 entries, one for each layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key is the same literal that the matching case in getDataBinder compares against. If
      // the two disagree, getLayoutId would return a layout whose binding then rejects the tag.
      sKeys.put("layout/activity_article_details_0", R.layout.activity_article_details);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_video_full_screen_0", R.layout.activity_video_full_screen);
      sKeys.put("layout/dialog_notifications_0", R.layout.dialog_notifications);
      sKeys.put("layout/dialog_popup_0", R.layout.dialog_popup);
      sKeys.put("layout/fragment_article_details_0", R.layout.fragment_article_details);
      sKeys.put("layout/fragment_category_articles_0", R.layout.fragment_category_articles);
      sKeys.put("layout/fragment_category_details_0", R.layout.fragment_category_details);
      sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
      sKeys.put("layout/fragment_feed_0", R.layout.fragment_feed);
      sKeys.put("layout/fragment_feed_edit_0", R.layout.fragment_feed_edit);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_highlights_0", R.layout.fragment_highlights);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_live_details_0", R.layout.fragment_live_details);
      sKeys.put("layout/fragment_observer_0", R.layout.fragment_observer);
      sKeys.put("layout/fragment_observer_choose_0", R.layout.fragment_observer_choose);
      sKeys.put("layout/fragment_observer_success_0", R.layout.fragment_observer_success);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_tag_details_0", R.layout.fragment_tag_details);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/item_ad_0", R.layout.item_ad);
      sKeys.put("layout/item_article_0", R.layout.item_article);
      sKeys.put("layout/item_article_bullet_0", R.layout.item_article_bullet);
      sKeys.put("layout/item_article_compact_0", R.layout.item_article_compact);
      sKeys.put("layout/item_article_content_0", R.layout.item_article_content);
      sKeys.put("layout/item_article_detail_0", R.layout.item_article_detail);
      sKeys.put("layout/item_article_detail_placeholder_0", R.layout.item_article_detail_placeholder);
      sKeys.put("layout/item_article_details_bullets_0", R.layout.item_article_details_bullets);
      sKeys.put("layout/item_article_details_gallery_0", R.layout.item_article_details_gallery);
      sKeys.put("layout/item_article_details_header_0", R.layout.item_article_details_header);
      sKeys.put("layout/item_article_details_paragraphs_0", R.layout.item_article_details_paragraphs);
      sKeys.put("layout/item_article_image_0", R.layout.item_article_image);
      sKeys.put("layout/item_article_related_0", R.layout.item_article_related);
      sKeys.put("layout/item_article_top_news_0", R.layout.item_article_top_news);
      sKeys.put("layout/item_attachment_0", R.layout.item_attachment);
      sKeys.put("layout/item_feed_category_0", R.layout.item_feed_category);
      sKeys.put("layout/item_gallery_image_0", R.layout.item_gallery_image);
      sKeys.put("layout/item_live_description_0", R.layout.item_live_description);
      sKeys.put("layout/item_live_more_0", R.layout.item_live_more);
      sKeys.put("layout/item_live_news_0", R.layout.item_live_news);
      sKeys.put("layout/item_live_tile_0", R.layout.item_live_tile);
      sKeys.put("layout/item_notification_switch_0", R.layout.item_notification_switch);
      sKeys.put("layout/item_topic_0", R.layout.item_topic);
      sKeys.put("layout/layout_highlight_0", R.layout.layout_highlight);
      sKeys.put("layout/layout_observer_onboarding_0", R.layout.layout_observer_onboarding);
      sKeys.put("layout/layout_player_loader_0", R.layout.layout_player_loader);
      // Final entry. Both directions must list the same 48 layouts; a layout present in only one
      // table can be resolved from a tag but not bound, or bound but not resolved from its tag.
      sKeys.put("layout/tts_controls_0", R.layout.tts_controls);
    }
  }
}
