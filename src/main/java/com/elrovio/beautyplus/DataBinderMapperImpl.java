package com.elrovio.beautyplus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's data-binding mapper: maps each binding layout to its *Impl and checks the root tag
 * ("layout/<name>_0") that the layout file carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITY_IMAGE_QUALITY = 1;
  private static final int LAYOUT_ACTIVITY_WELCOME = 2;
  private static final int LAYOUT_BEAUTY_MAKEUP_ITEM = 3;
  private static final int LAYOUT_BEAUTY_MAKEUP_TAB_ITEM = 4;
  private static final int LAYOUT_COVER_BOTTOM_FUNCTION = 5;
  private static final int LAYOUT_COVER_CAMERA_FILTER_MANAGE = 6;
  private static final int LAYOUT_COVER_FILL_LIGHT = 7;
  private static final int LAYOUT_COVER_RIGHT_FUNCTION = 8;
  private static final int LAYOUT_COVER_SELFIE_CONFIRM = 9;
  private static final int LAYOUT_DIALOG_ABTEST_CHOOSE_TEST = 10;
  private static final int LAYOUT_DIALOG_ABTEST_REMOTE = 11;
  private static final int LAYOUT_DIALOG_PHOTO_PROGRESS = 12;
  private static final int LAYOUT_DIALOG_USER_PROTOCOL_LAYOUT = 13;
  private static final int LAYOUT_FRAGMENT_MONTAGE_MATERIAL = 14;
  private static final int LAYOUT_HELP_SELFIE_GIVE_OTHERS = 15;
  private static final int LAYOUT_HELP_SELFIE_GUIDE = 16;
  private static final int LAYOUT_ITEM_AR_HOT_WORD = 17;
  private static final int LAYOUT_ITEM_AR_SEARCH_GIPHY_TITLE = 18;
  private static final int LAYOUT_ITEM_CUSTOM_SUIT = 19;
  private static final int LAYOUT_ITEM_FILTER_SHOP_PREMIUM_TAG = 20;
  private static final int LAYOUT_ITEM_HOME_ARTICLE_MODULE = 21;
  private static final int LAYOUT_ITEM_HOME_BANNER_MODULE = 22;
  private static final int LAYOUT_ITEM_HOME_SUBSCRIBE_MOUDLE = 23;
  private static final int LAYOUT_ITEM_LOOK_GUIDE = 24;
  private static final int LAYOUT_ITEM_NEW_MAKEUP_TITLE = 25;
  private static final int LAYOUT_ITEM_PAGER_BANNER = 26;
  private static final int LAYOUT_ITEM_PHOTO_COUNT = 27;
  private static final int LAYOUT_LAYOUT_CAMERA_TIME_TEXT = 28;
  private static final int LAYOUT_LAYOUT_TITLE_DESC = 29;
  private static final int LAYOUT_NEARBY_ITEM = 30;
  private static final int LAYOUT_SHARE_BOTTOM_BAR = 31;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_image_quality, LAYOUT_ACTIVITY_IMAGE_QUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_welcome, LAYOUT_ACTIVITY_WELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_makeup_item, LAYOUT_BEAUTY_MAKEUP_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_makeup_tab_item, LAYOUT_BEAUTY_MAKEUP_TAB_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_bottom_function, LAYOUT_COVER_BOTTOM_FUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_camera_filter_manage, LAYOUT_COVER_CAMERA_FILTER_MANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_fill_light, LAYOUT_COVER_FILL_LIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_right_function, LAYOUT_COVER_RIGHT_FUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_selfie_confirm, LAYOUT_COVER_SELFIE_CONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_abtest_choose_test, LAYOUT_DIALOG_ABTEST_CHOOSE_TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_abtest_remote, LAYOUT_DIALOG_ABTEST_REMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_photo_progress, LAYOUT_DIALOG_PHOTO_PROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_user_protocol_layout, LAYOUT_DIALOG_USER_PROTOCOL_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_montage_material, LAYOUT_FRAGMENT_MONTAGE_MATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.help_selfie_give_others, LAYOUT_HELP_SELFIE_GIVE_OTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.help_selfie_guide, LAYOUT_HELP_SELFIE_GUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_ar_hot_word, LAYOUT_ITEM_AR_HOT_WORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_ar_search_giphy_title, LAYOUT_ITEM_AR_SEARCH_GIPHY_TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_custom_suit, LAYOUT_ITEM_CUSTOM_SUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_filter_shop_premium_tag, LAYOUT_ITEM_FILTER_SHOP_PREMIUM_TAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_home_article_module, LAYOUT_ITEM_HOME_ARTICLE_MODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_home_banner_module, LAYOUT_ITEM_HOME_BANNER_MODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_home_subscribe_moudle, LAYOUT_ITEM_HOME_SUBSCRIBE_MOUDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_look_guide, LAYOUT_ITEM_LOOK_GUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_new_makeup_title, LAYOUT_ITEM_NEW_MAKEUP_TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_pager_banner, LAYOUT_ITEM_PAGER_BANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_photo_count, LAYOUT_ITEM_PHOTO_COUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.layout_camera_time_text, LAYOUT_LAYOUT_CAMERA_TIME_TEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.layout_title_desc, LAYOUT_LAYOUT_TITLE_DESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.nearby_item, LAYOUT_NEARBY_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.share_bottom_bar, LAYOUT_SHARE_BOTTOM_BAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_IMAGE_QUALITY: {
          if ("layout/activity_image_quality_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CameraSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTY_MAKEUP_ITEM: {
          if ("layout/beauty_makeup_item_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ImageItemBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_makeup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTY_MAKEUP_TAB_ITEM: {
          if ("layout/beauty_makeup_tab_item_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.BeautyMakeupTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_makeup_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COVER_BOTTOM_FUNCTION: {
          if ("layout/cover_bottom_function_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FullBottomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_bottom_function is invalid. Received: " + tag);
        }
        case  LAYOUT_COVER_CAMERA_FILTER_MANAGE: {
          if ("layout/cover_camera_filter_manage_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CoverCameraFilterManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_camera_filter_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_COVER_FILL_LIGHT: {
          if ("layout/cover_fill_light_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.SingleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_fill_light is invalid. Received: " + tag);
        }
        case  LAYOUT_COVER_RIGHT_FUNCTION: {
          if ("layout/cover_right_function_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CoverRightFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_right_function is invalid. Received: " + tag);
        }
        case  LAYOUT_COVER_SELFIE_CONFIRM: {
          if ("layout/cover_selfie_confirm_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.StubContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_selfie_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_ABTEST_CHOOSE_TEST: {
          if ("layout/dialog_abtest_choose_test_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogAbtestChooseTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_abtest_choose_test is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_ABTEST_REMOTE: {
          if ("layout/dialog_abtest_remote_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogAbtestRemoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_abtest_remote is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_PHOTO_PROGRESS: {
          if ("layout/dialog_photo_progress_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ProgressBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_USER_PROTOCOL_LAYOUT: {
          if ("layout/dialog_user_protocol_layout_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogUserProtocolLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_protocol_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MONTAGE_MATERIAL: {
          if ("layout/fragment_montage_material_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentMontageMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_montage_material is invalid. Received: " + tag);
        }
        case  LAYOUT_HELP_SELFIE_GIVE_OTHERS: {
          if ("layout/help_selfie_give_others_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.HelpSelfieGiveOthersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_selfie_give_others is invalid. Received: " + tag);
        }
        case  LAYOUT_HELP_SELFIE_GUIDE: {
          if ("layout/help_selfie_guide_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.HelpSelfieGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for help_selfie_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_AR_HOT_WORD: {
          if ("layout/item_ar_hot_word_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemArHotWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ar_hot_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_AR_SEARCH_GIPHY_TITLE: {
          if ("layout/item_ar_search_giphy_title_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemArSearchGiphyTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ar_search_giphy_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CUSTOM_SUIT: {
          if ("layout/item_custom_suit_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemCustomSuitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_suit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_FILTER_SHOP_PREMIUM_TAG: {
          if ("layout/item_filter_shop_premium_tag_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemFilterShopPremiumTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_shop_premium_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_HOME_ARTICLE_MODULE: {
          if ("layout/item_home_article_module_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemHomeArticleModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_article_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_HOME_BANNER_MODULE: {
          if ("layout/item_home_banner_module_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.HomeBannerModuleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_banner_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_HOME_SUBSCRIBE_MOUDLE: {
          if ("layout/item_home_subscribe_moudle_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemHomeSubscribeModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_subscribe_moudle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LOOK_GUIDE: {
          if ("layout/item_look_guide_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemLookGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_look_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_NEW_MAKEUP_TITLE: {
          if ("layout/item_new_makeup_title_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemNewMakeupTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_makeup_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_PAGER_BANNER: {
          if ("layout/item_pager_banner_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemPagerBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pager_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_PHOTO_COUNT: {
          if ("layout/item_photo_count_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemPhotoCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_count is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_CAMERA_TIME_TEXT: {
          if ("layout/layout_camera_time_text_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.LayoutCameraTimeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_camera_time_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_TITLE_DESC: {
          if ("layout/layout_title_desc_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.TitleDescBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARBY_ITEM: {
          if ("layout/nearby_item_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.NearbyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearby_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARE_BOTTOM_BAR: {
          if ("layout/share_bottom_bar_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ShareBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_bottom_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      sKeys.put("layout/activity_image_quality_0", com.elrovio.beautyplus.R.layout.activity_image_quality);
      sKeys.put("layout/activity_welcome_0", com.elrovio.beautyplus.R.layout.activity_welcome);
      sKeys.put("layout/beauty_makeup_item_0", com.elrovio.beautyplus.R.layout.beauty_makeup_item);
      sKeys.put("layout/beauty_makeup_tab_item_0", com.elrovio.beautyplus.R.layout.beauty_makeup_tab_item);
      sKeys.put("layout/cover_bottom_function_0", com.elrovio.beautyplus.R.layout.cover_bottom_function);
      sKeys.put("layout/cover_camera_filter_manage_0", com.elrovio.beautyplus.R.layout.cover_camera_filter_manage);
      sKeys.put("layout/cover_fill_light_0", com.elrovio.beautyplus.R.layout.cover_fill_light);
      sKeys.put("layout/cover_right_function_0", com.elrovio.beautyplus.R.layout.cover_right_function);
      sKeys.put("layout/cover_selfie_confirm_0", com.elrovio.beautyplus.R.layout.cover_selfie_confirm);
      sKeys.put("layout/dialog_abtest_choose_test_0", com.elrovio.beautyplus.R.layout.dialog_abtest_choose_test);
      sKeys.put("layout/dialog_abtest_remote_0", com.elrovio.beautyplus.R.layout.dialog_abtest_remote);
      sKeys.put("layout/dialog_photo_progress_0", com.elrovio.beautyplus.R.layout.dialog_photo_progress);
      sKeys.put("layout/dialog_user_protocol_layout_0", com.elrovio.beautyplus.R.layout.dialog_user_protocol_layout);
      sKeys.put("layout/fragment_montage_material_0", com.elrovio.beautyplus.R.layout.fragment_montage_material);
      sKeys.put("layout/help_selfie_give_others_0", com.elrovio.beautyplus.R.layout.help_selfie_give_others);
      sKeys.put("layout/help_selfie_guide_0", com.elrovio.beautyplus.R.layout.help_selfie_guide);
      sKeys.put("layout/item_ar_hot_word_0", com.elrovio.beautyplus.R.layout.item_ar_hot_word);
      sKeys.put("layout/item_ar_search_giphy_title_0", com.elrovio.beautyplus.R.layout.item_ar_search_giphy_title);
      sKeys.put("layout/item_custom_suit_0", com.elrovio.beautyplus.R.layout.item_custom_suit);
      sKeys.put("layout/item_filter_shop_premium_tag_0", com.elrovio.beautyplus.R.layout.item_filter_shop_premium_tag);
      sKeys.put("layout/item_home_article_module_0", com.elrovio.beautyplus.R.layout.item_home_article_module);
      sKeys.put("layout/item_home_banner_module_0", com.elrovio.beautyplus.R.layout.item_home_banner_module);
      sKeys.put("layout/item_home_subscribe_moudle_0", com.elrovio.beautyplus.R.layout.item_home_subscribe_moudle);
      sKeys.put("layout/item_look_guide_0", com.elrovio.beautyplus.R.layout.item_look_guide);
      sKeys.put("layout/item_new_makeup_title_0", com.elrovio.beautyplus.R.layout.item_new_makeup_title);
      sKeys.put("layout/item_pager_banner_0", com.elrovio.beautyplus.R.layout.item_pager_banner);
      sKeys.put("layout/item_photo_count_0", com.elrovio.beautyplus.R.layout.item_photo_count);
      sKeys.put("layout/layout_camera_time_text_0", com.elrovio.beautyplus.R.layout.layout_camera_time_text);
      sKeys.put("layout/layout_title_desc_0", com.elrovio.beautyplus.R.layout.layout_title_desc);
      sKeys.put("layout/nearby_item_0", com.elrovio.beautyplus.R.layout.nearby_item);
      sKeys.put("layout/share_bottom_bar_0", com.elrovio.beautyplus.R.layout.share_bottom_bar);
    }
  }
}
