/*
 * Resolves data-binding classes for the app's layouts through three tables that share one
 * numbering. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a local index from 1 to 189.
 * getDataBinder switches on that index, checks that the inflated root's tag equals
 * "layout/<name>_0", and builds the matching binding from the component and the view.
 * InnerLayoutIdLookup maps the same tag strings back to R.layout ids for getLayoutId. A layout
 * outside these tables gets null or 0, so the data-binding runtime can try other mappers, such as
 * the one returned by collectDependencies.
 */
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
  /**
   * Local indexes used by the switch in getDataBinder. 0 is never used, because SparseIntArray.get
   * returns 0 for an id it does not hold, and that value must mean "not this mapper's layout".
   */
  private static final int LAYOUT_ACTIVITY_AI_EDITOR = 1;
  private static final int LAYOUT_ACTIVITY_AI_EDITOR_PROCESS = 2;
  private static final int LAYOUT_ACTIVITY_ALBUM_PREVIEW = 3;
  private static final int LAYOUT_ACTIVITY_AUTO_CAMERA = 4;
  private static final int LAYOUT_ACTIVITY_BEAUTY_HEIGHTEN2_NEW = 5;
  private static final int LAYOUT_ACTIVITY_CAMERA_LAYOUT = 6;
  private static final int LAYOUT_ACTIVITY_CROP_PHOTO = 7;
  private static final int LAYOUT_ACTIVITY_FEEDBACK = 8;
  private static final int LAYOUT_ACTIVITY_FILTER_SHOP = 9;
  private static final int LAYOUT_ACTIVITY_HELP_SELFIE = 10;
  private static final int LAYOUT_ACTIVITY_ID_CARD = 11;
  private static final int LAYOUT_ACTIVITY_IMAGE_QUALITY = 12;
  private static final int LAYOUT_ACTIVITY_LOCATION_SEARCH = 13;
  private static final int LAYOUT_ACTIVITY_MY_PAGE_ALBUM = 14;
  private static final int LAYOUT_ACTIVITY_NEW_HOME = 15;
  private static final int LAYOUT_ACTIVITY_SELECT_PHOTO = 16;
  private static final int LAYOUT_ACTIVITY_SELFIECONFIRM = 17;
  private static final int LAYOUT_ACTIVITY_SUBSCRIBE = 18;
  private static final int LAYOUT_ACTIVITY_WELCOME = 19;
  /**
   * Most indexes follow the alphabetical order of the layout file names, so a layout's neighbours
   * here are its neighbours in the res/layout folder.
   */
  private static final int LAYOUT_ADSORBENT_LAYOUT = 20;
  private static final int LAYOUT_AI_BEAUTY_CONTAINER_LAYOUT = 21;
  private static final int LAYOUT_AR_SANRIO_PURCHASE_LAYOUT = 22;
  private static final int LAYOUT_BEAUTY_ACNE_FRAGMENT_NEW = 23;
  private static final int LAYOUT_BEAUTY_AIENHANCE_FRAGMENT = 24;
  private static final int LAYOUT_BEAUTY_AR_EFFECTS_FRAGMENT = 25;
  private static final int LAYOUT_BEAUTY_COUNTOURING_FRAGMENT_NEW = 26;
  private static final int LAYOUT_BEAUTY_DARK_CIRCLES_FRAGMENT_NEW = 27;
  private static final int LAYOUT_BEAUTY_EFFECT_NEW_FRAGMENT = 28;
  private static final int LAYOUT_BEAUTY_EYES_ENLARGE_FRAGMENT_NEW = 29;
  private static final int LAYOUT_BEAUTY_FILTER_TIPS = 30;
  private static final int LAYOUT_BEAUTY_GL_SINGLE_SEEKBAR_NEW_FRAGMENT = 31;
  private static final int LAYOUT_BEAUTY_MAKEUP_ITEM = 32;
  private static final int LAYOUT_BEAUTY_MAKEUP_TAB_ITEM = 33;
  private static final int LAYOUT_BEAUTY_RELIGHT_FRAGMENT = 34;
  private static final int LAYOUT_BEAUTY_REMOLD_FRAGMENT_NEW = 35;
  private static final int LAYOUT_BEAUTY_SIMPLE_BEAUTY_GL_FRAGMENT = 36;
  private static final int LAYOUT_BEAUTY_SIMPLE_BEAUTY_NEW_FRAGMENT = 37;
  private static final int LAYOUT_BEAUTY_SLIM_FRAGMENT_NEW = 38;
  private static final int LAYOUT_BEAUTY_SMOOTH_NEW_FRAGMENT = 39;
  private static final int LAYOUT_BEAUTY_SOFT_FOCUS_FRAGMENT = 40;
  private static final int LAYOUT_BEAUTY_SUBMODULE_NEW_BOTTOM_BAR = 41;
  private static final int LAYOUT_CAMERA_BEAUTY_ACTIVITY = 42;
  private static final int LAYOUT_CAMERA_MOVIE_ACTIVITY = 43;
  private static final int LAYOUT_COVER_AR_TIPS = 44;
  private static final int LAYOUT_COVER_BOTTOM_FUNCTION = 45;
  private static final int LAYOUT_COVER_CAMERA_CAPTURE = 46;
  private static final int LAYOUT_COVER_CAMERA_FILTER_MANAGE = 47;
  private static final int LAYOUT_COVER_CAMERA_LAYOUT = 48;
  private static final int LAYOUT_COVER_CAMERA_VIDEO_RECORD_TOP_BAR = 49;
  private static final int LAYOUT_COVER_CAMERA_WINDOW_FUNCTION = 50;
  private static final int LAYOUT_COVER_CREATE_MONTAGE = 51;
  private static final int LAYOUT_COVER_FILL_LIGHT = 52;
  private static final int LAYOUT_COVER_ID_CARD = 53;
  private static final int LAYOUT_COVER_MONTAGE_LOADING = 54;
  private static final int LAYOUT_COVER_RIGHT_FUNCTION = 55;
  private static final int LAYOUT_COVER_SELFIE_CONFIRM = 56;
  private static final int LAYOUT_COVER_TEST_TIPS = 57;
  private static final int LAYOUT_COVER_TIPS = 58;
  private static final int LAYOUT_COVER_TOP_BAR = 59;
  private static final int LAYOUT_DIALOG_ABTEST_CHOOSE_TEST = 60;
  private static final int LAYOUT_DIALOG_ABTEST_REMOTE = 61;
  private static final int LAYOUT_DIALOG_AI_BEAUTY_GUIDE = 62;
  private static final int LAYOUT_DIALOG_AR_GUIDE = 63;
  private static final int LAYOUT_DIALOG_AR_SHARE = 64;
  private static final int LAYOUT_DIALOG_COMMON_B = 65;
  private static final int LAYOUT_DIALOG_COMMON_B_SUBSCRIBE = 66;
  private static final int LAYOUT_DIALOG_COMMON_C = 67;
  private static final int LAYOUT_DIALOG_COMMON_SUBSCRIBE = 68;
  private static final int LAYOUT_DIALOG_COMMON_VIEWPAGER = 69;
  private static final int LAYOUT_DIALOG_EASY_EDITOR_RECOMMEND = 70;
  private static final int LAYOUT_DIALOG_EDIT_MODE_LAYOUT = 71;
  private static final int LAYOUT_DIALOG_HOME_BANNER_AD_FEEDBACK = 72;
  private static final int LAYOUT_DIALOG_LOOK_GUIDE = 73;
  private static final int LAYOUT_DIALOG_MONTAGE_MATERIAL_LOADING = 74;
  private static final int LAYOUT_DIALOG_MONTAGE_MULTIPLE_FACE = 75;
  private static final int LAYOUT_DIALOG_NEW_FEATURE_TEST = 76;
  private static final int LAYOUT_DIALOG_PHOTO_PROGRESS = 77;
  private static final int LAYOUT_DIALOG_SHARE = 78;
  private static final int LAYOUT_DIALOG_SHORTCUT = 79;
  private static final int LAYOUT_DIALOG_SHORTCUT_ERROR = 80;
  private static final int LAYOUT_DIALOG_SKIN_TONE = 81;
  private static final int LAYOUT_DIALOG_USER_PROTOCOL_LAYOUT = 82;
  private static final int LAYOUT_DIALOG_WEB_SHARE = 83;
  private static final int LAYOUT_FILTER_IAP_DIALOG = 84;
  private static final int LAYOUT_FRAGMENT_AI_BEAUTY = 85;
  private static final int LAYOUT_FRAGMENT_AR = 86;
  private static final int LAYOUT_FRAGMENT_AR_GIPHY_MATERIAL = 87;
  private static final int LAYOUT_FRAGMENT_AR_SEARCH = 88;
  private static final int LAYOUT_FRAGMENT_AR_TEXT_EDIT = 89;
  private static final int LAYOUT_FRAGMENT_BEAUTY_BODY_FACE = 90;
  private static final int LAYOUT_FRAGMENT_BEAUTY_FILTER = 91;
  private static final int LAYOUT_FRAGMENT_BEAUTY_MAIN_DISPERSION = 92;
  private static final int LAYOUT_FRAGMENT_BEAUTY_MAIN_HEAD_SCALE = 93;
  private static final int LAYOUT_FRAGMENT_BEAUTY_MAKEUP = 94;
  private static final int LAYOUT_FRAGMENT_BEAUTY_SUSPEND = 95;
  private static final int LAYOUT_FRAGMENT_CONFIRM = 96;
  private static final int LAYOUT_FRAGMENT_EE_CROP_ROTATE = 97;
  private static final int LAYOUT_FRAGMENT_EFFECT = 98;
  private static final int LAYOUT_FRAGMENT_FILTER_MANAGER = 99;
  private static final int LAYOUT_FRAGMENT_HELP_SELFIE_CONFIRM = 100;
  private static final int LAYOUT_FRAGMENT_LOOK_SUSPEND = 101;
  private static final int LAYOUT_FRAGMENT_MAKEUP = 102;
  private static final int LAYOUT_FRAGMENT_MAKEUP_STYLE = 103;
  private static final int LAYOUT_FRAGMENT_MAKEUP_SUSPEND = 104;
  private static final int LAYOUT_FRAGMENT_MONTAGE_ADJUST = 105;
  private static final int LAYOUT_FRAGMENT_MONTAGE_MATERIAL = 106;
  private static final int LAYOUT_FRAGMENT_MOVIE_EFFECT = 107;
  private static final int LAYOUT_FRAGMENT_NEW_MAKEUP = 108;
  private static final int LAYOUT_FRAGMENT_NEW_MOVIE_CONFIRM = 109;
  private static final int LAYOUT_FRAGMENT_SELFIECONFIRM = 110;
  private static final int LAYOUT_FRAGMENT_SHOP_FILTER_DETAIL = 111;
  private static final int LAYOUT_HELP_SELFIE_GIVE_OTHERS = 112;
  private static final int LAYOUT_HELP_SELFIE_GUIDE = 113;
  private static final int LAYOUT_ITEM_ABTEST_GROUP = 114;
  private static final int LAYOUT_ITEM_ALBUM_PHOTO = 115;
  private static final int LAYOUT_ITEM_AR_CHILD = 116;
  private static final int LAYOUT_ITEM_AR_FUNCTION = 117;
  private static final int LAYOUT_ITEM_AR_GROUP = 118;
  private static final int LAYOUT_ITEM_AR_HOT_WORD = 119;
  private static final int LAYOUT_ITEM_AR_SEARCH = 120;
  private static final int LAYOUT_ITEM_AR_SEARCH_GIPHY_TITLE = 121;
  private static final int LAYOUT_ITEM_BIG_PHOTO = 122;
  private static final int LAYOUT_ITEM_CAMERA_BEAUTY_RV = 123;
  private static final int LAYOUT_ITEM_CAMERA_EFFECT = 124;
  private static final int LAYOUT_ITEM_CUSTOM_SUIT = 125;
  private static final int LAYOUT_ITEM_EASY_FUNCTION = 126;
  private static final int LAYOUT_ITEM_EDIT_FUNCTION = 127;
  private static final int LAYOUT_ITEM_EE_CROP = 128;
  private static final int LAYOUT_ITEM_EE_FILTER = 129;
  private static final int LAYOUT_ITEM_FILTER_MANAGER = 130;
  private static final int LAYOUT_ITEM_FILTER_MANAGER_TITLE = 131;
  private static final int LAYOUT_ITEM_FILTER_SHOP_PREMIUM_TAG = 132;
  private static final int LAYOUT_ITEM_FILTER_SHOP_TAG = 133;
  private static final int LAYOUT_ITEM_HOME_AD_BANNER_MODULE = 134;
  /**
   * MOUDLE matches the layout file name item_home_app_wall_moudle as it is spelled; the tag string
   * in its case and in InnerLayoutIdLookup uses the same spelling.
   */
  private static final int LAYOUT_ITEM_HOME_APP_WALL_MOUDLE = 135;
  private static final int LAYOUT_ITEM_HOME_AR_MATERIAL = 136;
  private static final int LAYOUT_ITEM_HOME_AR_MATERIAL2 = 137;
  private static final int LAYOUT_ITEM_HOME_ARTICLE_MODULE = 138;
  private static final int LAYOUT_ITEM_HOME_BANNER_MODULE = 139;
  private static final int LAYOUT_ITEM_HOME_FILTER2_MODULE = 140;
  private static final int LAYOUT_ITEM_HOME_FILTER_MATERIAL = 141;
  private static final int LAYOUT_ITEM_HOME_FILTER_MATERIAL2 = 142;
  private static final int LAYOUT_ITEM_HOME_MATERIAL_MODULE = 143;
  private static final int LAYOUT_ITEM_HOME_PAGER_MODULE = 144;
  private static final int LAYOUT_ITEM_HOME_SMALL_BANNER = 145;
  private static final int LAYOUT_ITEM_HOME_SUBSCRIBE_MOUDLE = 146;
  private static final int LAYOUT_ITEM_LOOK = 147;
  private static final int LAYOUT_ITEM_LOOK_GUIDE = 148;
  private static final int LAYOUT_ITEM_MAKEUP_ENTITY = 149;
  private static final int LAYOUT_ITEM_MAKEUP_ITEM = 150;
  private static final int LAYOUT_ITEM_MAKEUP_STYLE = 151;
  private static final int LAYOUT_ITEM_MONTAGE_ADJUST_PAGE = 152;
  private static final int LAYOUT_ITEM_MOVIE_FLARE = 153;
  private static final int LAYOUT_ITEM_MY_PAGE_ALBUM = 154;
  private static final int LAYOUT_ITEM_NEW_GO_MAKEUP = 155;
  private static final int LAYOUT_ITEM_NEW_MAKEUP_GROUP = 156;
  private static final int LAYOUT_ITEM_NEW_MAKEUP_ITEM = 157;
  private static final int LAYOUT_ITEM_NEW_MAKEUP_NONE = 158;
  private static final int LAYOUT_ITEM_NEW_MAKEUP_TITLE = 159;
  private static final int LAYOUT_ITEM_PAGER_BANNER = 160;
  private static final int LAYOUT_ITEM_PHOTO_COUNT = 161;
  private static final int LAYOUT_ITEM_PREVIEW_PHOTO = 162;
  private static final int LAYOUT_ITEM_RESET_LOOK = 163;
  private static final int LAYOUT_ITEM_SHOP_DETAIL = 164;
  private static final int LAYOUT_ITEM_SHOP_DETAIL_HEADER = 165;
  private static final int LAYOUT_ITEM_SHOP_FILTER_GROUP = 166;
  private static final int LAYOUT_ITEM_SUIT_MAKEUP = 167;
  /**
   * Each constant is LAYOUT_ plus the upper-cased file name, so files whose names start with
   * layout_ get the doubled LAYOUT_LAYOUT_ prefix.
   */
  private static final int LAYOUT_LAYOUT_AR_MONTAGE_CREATE = 168;
  private static final int LAYOUT_LAYOUT_AR_SEEK = 169;
  private static final int LAYOUT_LAYOUT_BATCH_EDIT_SWITCH_TAB = 170;
  private static final int LAYOUT_LAYOUT_CAMERA_TIME_TEXT = 171;
  private static final int LAYOUT_LAYOUT_CAPTURE_TOP_BAR = 172;
  private static final int LAYOUT_LAYOUT_MINI_GRID = 173;
  private static final int LAYOUT_LAYOUT_MINI_LINEAR = 174;
  private static final int LAYOUT_LAYOUT_MULTI_FACE = 175;
  private static final int LAYOUT_LAYOUT_PICTURE_CONFIRM = 176;
  private static final int LAYOUT_LAYOUT_SELFIE_CONFIRM = 177;
  private static final int LAYOUT_LAYOUT_TITLE_DESC = 178;
  private static final int LAYOUT_MINI_APP_ACTIVITY = 179;
  private static final int LAYOUT_MOVIE_BLUR_LIST_FRAGMENT = 180;
  private static final int LAYOUT_MOVIE_IAP_DIALOG = 181;
  private static final int LAYOUT_NEARBY_ITEM = 182;
  private static final int LAYOUT_PUZZLE_ACTIVITY = 183;
  private static final int LAYOUT_SHARE_BOTTOM_BAR = 184;
  private static final int LAYOUT_SHARE_NEW_FRAGMENT = 185;
  private static final int LAYOUT_VIEW_PROCESS_SHARE_LINK = 186;
  /**
   * The last three indexes sit outside the alphabetical order. A new layout needs the next free
   * number, plus entries in the lookup array, in the switch and in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITY_EASY_EDITOR = 187;
  private static final int LAYOUT_DIALOG_COMMON_A = 188;
  private static final int LAYOUT_MOSAIC_ACTIVITY = 189;

  /**
   * The initial capacity equals the number of index constants, so filling the array in the static
   * block never has to grow it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(189);

  static {
    // Each put pairs a generated R.layout id with its index. A layout missing from this block
    // never reaches the switch, even if it has a case there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_ai_editor, LAYOUT_ACTIVITY_AI_EDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_ai_editor_process, LAYOUT_ACTIVITY_AI_EDITOR_PROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_album_preview, LAYOUT_ACTIVITY_ALBUM_PREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_auto_camera, LAYOUT_ACTIVITY_AUTO_CAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_beauty_heighten2_new, LAYOUT_ACTIVITY_BEAUTY_HEIGHTEN2_NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_camera_layout, LAYOUT_ACTIVITY_CAMERA_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_crop_photo, LAYOUT_ACTIVITY_CROP_PHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_feedback, LAYOUT_ACTIVITY_FEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_filter_shop, LAYOUT_ACTIVITY_FILTER_SHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_help_selfie, LAYOUT_ACTIVITY_HELP_SELFIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_id_card, LAYOUT_ACTIVITY_ID_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_image_quality, LAYOUT_ACTIVITY_IMAGE_QUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_location_search, LAYOUT_ACTIVITY_LOCATION_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_my_page_album, LAYOUT_ACTIVITY_MY_PAGE_ALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_new_home, LAYOUT_ACTIVITY_NEW_HOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_select_photo, LAYOUT_ACTIVITY_SELECT_PHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_selfieconfirm, LAYOUT_ACTIVITY_SELFIECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_subscribe, LAYOUT_ACTIVITY_SUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_welcome, LAYOUT_ACTIVITY_WELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.adsorbent_layout, LAYOUT_ADSORBENT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.ai_beauty_container_layout, LAYOUT_AI_BEAUTY_CONTAINER_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.ar_sanrio_purchase_layout, LAYOUT_AR_SANRIO_PURCHASE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_acne_fragment_new, LAYOUT_BEAUTY_ACNE_FRAGMENT_NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_aienhance_fragment, LAYOUT_BEAUTY_AIENHANCE_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_ar_effects_fragment, LAYOUT_BEAUTY_AR_EFFECTS_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_countouring_fragment_new, LAYOUT_BEAUTY_COUNTOURING_FRAGMENT_NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_dark_circles_fragment_new, LAYOUT_BEAUTY_DARK_CIRCLES_FRAGMENT_NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_effect_new_fragment, LAYOUT_BEAUTY_EFFECT_NEW_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_eyes_enlarge_fragment_new, LAYOUT_BEAUTY_EYES_ENLARGE_FRAGMENT_NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_filter_tips, LAYOUT_BEAUTY_FILTER_TIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_gl_single_seekbar_new_fragment, LAYOUT_BEAUTY_GL_SINGLE_SEEKBAR_NEW_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_makeup_item, LAYOUT_BEAUTY_MAKEUP_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_makeup_tab_item, LAYOUT_BEAUTY_MAKEUP_TAB_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_relight_fragment, LAYOUT_BEAUTY_RELIGHT_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_remold_fragment_new, LAYOUT_BEAUTY_REMOLD_FRAGMENT_NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_simple_beauty_gl_fragment, LAYOUT_BEAUTY_SIMPLE_BEAUTY_GL_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_simple_beauty_new_fragment, LAYOUT_BEAUTY_SIMPLE_BEAUTY_NEW_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_slim_fragment_new, LAYOUT_BEAUTY_SLIM_FRAGMENT_NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_smooth_new_fragment, LAYOUT_BEAUTY_SMOOTH_NEW_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_soft_focus_fragment, LAYOUT_BEAUTY_SOFT_FOCUS_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.beauty_submodule_new_bottom_bar, LAYOUT_BEAUTY_SUBMODULE_NEW_BOTTOM_BAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.camera_beauty_activity, LAYOUT_CAMERA_BEAUTY_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.camera_movie_activity, LAYOUT_CAMERA_MOVIE_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_ar_tips, LAYOUT_COVER_AR_TIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_bottom_function, LAYOUT_COVER_BOTTOM_FUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_camera_capture, LAYOUT_COVER_CAMERA_CAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_camera_filter_manage, LAYOUT_COVER_CAMERA_FILTER_MANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_camera_layout, LAYOUT_COVER_CAMERA_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_camera_video_record_top_bar, LAYOUT_COVER_CAMERA_VIDEO_RECORD_TOP_BAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_camera_window_function, LAYOUT_COVER_CAMERA_WINDOW_FUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_create_montage, LAYOUT_COVER_CREATE_MONTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_fill_light, LAYOUT_COVER_FILL_LIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_id_card, LAYOUT_COVER_ID_CARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_montage_loading, LAYOUT_COVER_MONTAGE_LOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_right_function, LAYOUT_COVER_RIGHT_FUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_selfie_confirm, LAYOUT_COVER_SELFIE_CONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_test_tips, LAYOUT_COVER_TEST_TIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_tips, LAYOUT_COVER_TIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.cover_top_bar, LAYOUT_COVER_TOP_BAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_abtest_choose_test, LAYOUT_DIALOG_ABTEST_CHOOSE_TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_abtest_remote, LAYOUT_DIALOG_ABTEST_REMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_ai_beauty_guide, LAYOUT_DIALOG_AI_BEAUTY_GUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_ar_guide, LAYOUT_DIALOG_AR_GUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_ar_share, LAYOUT_DIALOG_AR_SHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_common_b, LAYOUT_DIALOG_COMMON_B);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_common_b_subscribe, LAYOUT_DIALOG_COMMON_B_SUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_common_c, LAYOUT_DIALOG_COMMON_C);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_common_subscribe, LAYOUT_DIALOG_COMMON_SUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_common_viewpager, LAYOUT_DIALOG_COMMON_VIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_easy_editor_recommend, LAYOUT_DIALOG_EASY_EDITOR_RECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_edit_mode_layout, LAYOUT_DIALOG_EDIT_MODE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_home_banner_ad_feedback, LAYOUT_DIALOG_HOME_BANNER_AD_FEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_look_guide, LAYOUT_DIALOG_LOOK_GUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_montage_material_loading, LAYOUT_DIALOG_MONTAGE_MATERIAL_LOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_montage_multiple_face, LAYOUT_DIALOG_MONTAGE_MULTIPLE_FACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_new_feature_test, LAYOUT_DIALOG_NEW_FEATURE_TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_photo_progress, LAYOUT_DIALOG_PHOTO_PROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_share, LAYOUT_DIALOG_SHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_shortcut, LAYOUT_DIALOG_SHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_shortcut_error, LAYOUT_DIALOG_SHORTCUT_ERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_skin_tone, LAYOUT_DIALOG_SKIN_TONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_user_protocol_layout, LAYOUT_DIALOG_USER_PROTOCOL_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_web_share, LAYOUT_DIALOG_WEB_SHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.filter_iap_dialog, LAYOUT_FILTER_IAP_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_ai_beauty, LAYOUT_FRAGMENT_AI_BEAUTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_ar, LAYOUT_FRAGMENT_AR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_ar_giphy_material, LAYOUT_FRAGMENT_AR_GIPHY_MATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_ar_search, LAYOUT_FRAGMENT_AR_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_ar_text_edit, LAYOUT_FRAGMENT_AR_TEXT_EDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_beauty_body_face, LAYOUT_FRAGMENT_BEAUTY_BODY_FACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_beauty_filter, LAYOUT_FRAGMENT_BEAUTY_FILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_beauty_main_dispersion, LAYOUT_FRAGMENT_BEAUTY_MAIN_DISPERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_beauty_main_head_scale, LAYOUT_FRAGMENT_BEAUTY_MAIN_HEAD_SCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_beauty_makeup, LAYOUT_FRAGMENT_BEAUTY_MAKEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_beauty_suspend, LAYOUT_FRAGMENT_BEAUTY_SUSPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_confirm, LAYOUT_FRAGMENT_CONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_ee_crop_rotate, LAYOUT_FRAGMENT_EE_CROP_ROTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_effect, LAYOUT_FRAGMENT_EFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_filter_manager, LAYOUT_FRAGMENT_FILTER_MANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_help_selfie_confirm, LAYOUT_FRAGMENT_HELP_SELFIE_CONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_look_suspend, LAYOUT_FRAGMENT_LOOK_SUSPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_makeup, LAYOUT_FRAGMENT_MAKEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_makeup_style, LAYOUT_FRAGMENT_MAKEUP_STYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_makeup_suspend, LAYOUT_FRAGMENT_MAKEUP_SUSPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_montage_adjust, LAYOUT_FRAGMENT_MONTAGE_ADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_montage_material, LAYOUT_FRAGMENT_MONTAGE_MATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_movie_effect, LAYOUT_FRAGMENT_MOVIE_EFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_new_makeup, LAYOUT_FRAGMENT_NEW_MAKEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_new_movie_confirm, LAYOUT_FRAGMENT_NEW_MOVIE_CONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_selfieconfirm, LAYOUT_FRAGMENT_SELFIECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.fragment_shop_filter_detail, LAYOUT_FRAGMENT_SHOP_FILTER_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.help_selfie_give_others, LAYOUT_HELP_SELFIE_GIVE_OTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.help_selfie_guide, LAYOUT_HELP_SELFIE_GUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_abtest_group, LAYOUT_ITEM_ABTEST_GROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_album_photo, LAYOUT_ITEM_ALBUM_PHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_ar_child, LAYOUT_ITEM_AR_CHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_ar_function, LAYOUT_ITEM_AR_FUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_ar_group, LAYOUT_ITEM_AR_GROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_ar_hot_word, LAYOUT_ITEM_AR_HOT_WORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_ar_search, LAYOUT_ITEM_AR_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_ar_search_giphy_title, LAYOUT_ITEM_AR_SEARCH_GIPHY_TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_big_photo, LAYOUT_ITEM_BIG_PHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_camera_beauty_rv, LAYOUT_ITEM_CAMERA_BEAUTY_RV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_camera_effect, LAYOUT_ITEM_CAMERA_EFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_custom_suit, LAYOUT_ITEM_CUSTOM_SUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_easy_function, LAYOUT_ITEM_EASY_FUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_edit_function, LAYOUT_ITEM_EDIT_FUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_ee_crop, LAYOUT_ITEM_EE_CROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_ee_filter, LAYOUT_ITEM_EE_FILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_filter_manager, LAYOUT_ITEM_FILTER_MANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_filter_manager_title, LAYOUT_ITEM_FILTER_MANAGER_TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_filter_shop_premium_tag, LAYOUT_ITEM_FILTER_SHOP_PREMIUM_TAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_filter_shop_tag, LAYOUT_ITEM_FILTER_SHOP_TAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_home_ad_banner_module, LAYOUT_ITEM_HOME_AD_BANNER_MODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_home_app_wall_moudle, LAYOUT_ITEM_HOME_APP_WALL_MOUDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_home_ar_material, LAYOUT_ITEM_HOME_AR_MATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_home_ar_material2, LAYOUT_ITEM_HOME_AR_MATERIAL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_home_article_module, LAYOUT_ITEM_HOME_ARTICLE_MODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_home_banner_module, LAYOUT_ITEM_HOME_BANNER_MODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_home_filter2_module, LAYOUT_ITEM_HOME_FILTER2_MODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_home_filter_material, LAYOUT_ITEM_HOME_FILTER_MATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_home_filter_material2, LAYOUT_ITEM_HOME_FILTER_MATERIAL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_home_material_module, LAYOUT_ITEM_HOME_MATERIAL_MODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_home_pager_module, LAYOUT_ITEM_HOME_PAGER_MODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_home_small_banner, LAYOUT_ITEM_HOME_SMALL_BANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_home_subscribe_moudle, LAYOUT_ITEM_HOME_SUBSCRIBE_MOUDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_look, LAYOUT_ITEM_LOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_look_guide, LAYOUT_ITEM_LOOK_GUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_makeup_entity, LAYOUT_ITEM_MAKEUP_ENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_makeup_item, LAYOUT_ITEM_MAKEUP_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_makeup_style, LAYOUT_ITEM_MAKEUP_STYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_montage_adjust_page, LAYOUT_ITEM_MONTAGE_ADJUST_PAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_movie_flare, LAYOUT_ITEM_MOVIE_FLARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_my_page_album, LAYOUT_ITEM_MY_PAGE_ALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_new_go_makeup, LAYOUT_ITEM_NEW_GO_MAKEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_new_makeup_group, LAYOUT_ITEM_NEW_MAKEUP_GROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_new_makeup_item, LAYOUT_ITEM_NEW_MAKEUP_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_new_makeup_none, LAYOUT_ITEM_NEW_MAKEUP_NONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_new_makeup_title, LAYOUT_ITEM_NEW_MAKEUP_TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_pager_banner, LAYOUT_ITEM_PAGER_BANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_photo_count, LAYOUT_ITEM_PHOTO_COUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_preview_photo, LAYOUT_ITEM_PREVIEW_PHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_reset_look, LAYOUT_ITEM_RESET_LOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_shop_detail, LAYOUT_ITEM_SHOP_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_shop_detail_header, LAYOUT_ITEM_SHOP_DETAIL_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_shop_filter_group, LAYOUT_ITEM_SHOP_FILTER_GROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.item_suit_makeup, LAYOUT_ITEM_SUIT_MAKEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.layout_ar_montage_create, LAYOUT_LAYOUT_AR_MONTAGE_CREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.layout_ar_seek, LAYOUT_LAYOUT_AR_SEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.layout_batch_edit_switch_tab, LAYOUT_LAYOUT_BATCH_EDIT_SWITCH_TAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.layout_camera_time_text, LAYOUT_LAYOUT_CAMERA_TIME_TEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.layout_capture_top_bar, LAYOUT_LAYOUT_CAPTURE_TOP_BAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.layout_mini_grid, LAYOUT_LAYOUT_MINI_GRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.layout_mini_linear, LAYOUT_LAYOUT_MINI_LINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.layout_multi_face, LAYOUT_LAYOUT_MULTI_FACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.layout_picture_confirm, LAYOUT_LAYOUT_PICTURE_CONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.layout_selfie_confirm, LAYOUT_LAYOUT_SELFIE_CONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.layout_title_desc, LAYOUT_LAYOUT_TITLE_DESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.mini_app_activity, LAYOUT_MINI_APP_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.movie_blur_list_fragment, LAYOUT_MOVIE_BLUR_LIST_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.movie_iap_dialog, LAYOUT_MOVIE_IAP_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.nearby_item, LAYOUT_NEARBY_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.puzzle_activity, LAYOUT_PUZZLE_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.share_bottom_bar, LAYOUT_SHARE_BOTTOM_BAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.share_new_fragment, LAYOUT_SHARE_NEW_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.view_process_share_link, LAYOUT_VIEW_PROCESS_SHARE_LINK);
    // The position of these three puts does not matter, because SparseIntArray keeps its keys
    // sorted whatever the insertion order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.activity_easy_editor, LAYOUT_ACTIVITY_EASY_EDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.dialog_common_a, LAYOUT_DIALOG_COMMON_A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elrovio.beautyplus.R.layout.mosaic_activity, LAYOUT_MOSAIC_ACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id returns 0 from SparseIntArray, so the > 0 test separates this mapper's layouts
    // from all others, which fall through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view tells which version of the layout was inflated, so without one
      // the method fails loudly rather than guessing a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag for its layout; any other tag value, including another
      // suffix, throws IllegalArgumentException with the tag received.
      switch(localizedLayoutId) {
        // Every case builds a new binding for the given root; nothing is cached here, so two calls
        // for the same view give two bindings.
        case  LAYOUT_ACTIVITY_AI_EDITOR: {
          if ("layout/activity_ai_editor_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ActivityAiEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_AI_EDITOR_PROCESS: {
          if ("layout/activity_ai_editor_process_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ActivityAiEditorProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_editor_process is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ALBUM_PREVIEW: {
          if ("layout/activity_album_preview_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ActivityAlbumPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_AUTO_CAMERA: {
          if ("layout/activity_auto_camera_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ActivityAutoCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_camera is invalid. Received: " + tag);
        }
        // The binding class for activity_beauty_heighten2_new is BeautyHeightenBinding, whose name
        // does not follow the layout's, so a search for the layout name alone will not find it.
        case  LAYOUT_ACTIVITY_BEAUTY_HEIGHTEN2_NEW: {
          if ("layout/activity_beauty_heighten2_new_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.BeautyHeightenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beauty_heighten2_new is invalid. Received: " + tag);
        }
        // activity_camera_layout binds to CameraLayoutBinding, which drops the Activity prefix and
        // has no Impl suffix.
        case  LAYOUT_ACTIVITY_CAMERA_LAYOUT: {
          if ("layout/activity_camera_layout_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CameraLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_CROP_PHOTO: {
          if ("layout/activity_crop_photo_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ActivityCropPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_photo is invalid. Received: " + tag);
        }
        // activity_feedback binds to FeedbackBinding; when renaming the layout, this case and its
        // tag string both change, but the class name stays as it is.
        case  LAYOUT_ACTIVITY_FEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        // activity_filter_shop binds to TagListBinding, a name unrelated to the layout's, so the
        // tag string is the reliable link between the two.
        case  LAYOUT_ACTIVITY_FILTER_SHOP: {
          if ("layout/activity_filter_shop_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.TagListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_HELP_SELFIE: {
          if ("layout/activity_help_selfie_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.HelpSelfieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_selfie is invalid. Received: " + tag);
        }
        // activity_id_card binds to CameraCoverBinding; cover_id_card has its own case further
        // down with a different class.
        case  LAYOUT_ACTIVITY_ID_CARD: {
          if ("layout/activity_id_card_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CameraCoverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_id_card is invalid. Received: " + tag);
        }
        // activity_image_quality binds to CameraSettingBinding, a class name that does not come
        // from the layout name.
        case  LAYOUT_ACTIVITY_IMAGE_QUALITY: {
          if ("layout/activity_image_quality_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CameraSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_quality is invalid. Received: " + tag);
        }
        // activity_location_search binds to NearbyListBinding; the related row layout nearby_item
        // has its own case near the end.
        case  LAYOUT_ACTIVITY_LOCATION_SEARCH: {
          if ("layout/activity_location_search_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.NearbyListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_search is invalid. Received: " + tag);
        }
        // activity_my_page_album binds to AlbumPickerBinding, while the item layout
        // item_my_page_album binds to EffectThumbBinding.
        case  LAYOUT_ACTIVITY_MY_PAGE_ALBUM: {
          if ("layout/activity_my_page_album_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.AlbumPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_page_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_NEW_HOME: {
          if ("layout/activity_new_home_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.NewHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_home is invalid. Received: " + tag);
        }
        // activity_select_photo binds to AlbumSelectBinding, named apart from its layout.
        case  LAYOUT_ACTIVITY_SELECT_PHOTO: {
          if ("layout/activity_select_photo_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.AlbumSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_photo is invalid. Received: " + tag);
        }
        // activity_selfieconfirm binds to PhotoEditBinding; fragment_selfieconfirm and
        // layout_selfie_confirm each map to different classes.
        case  LAYOUT_ACTIVITY_SELFIECONFIRM: {
          if ("layout/activity_selfieconfirm_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.PhotoEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selfieconfirm is invalid. Received: " + tag);
        }
        // activity_subscribe binds to VipPurchaseBinding, named apart from its layout.
        case  LAYOUT_ACTIVITY_SUBSCRIBE: {
          if ("layout/activity_subscribe_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.VipPurchaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSORBENT_LAYOUT: {
          if ("layout/adsorbent_layout_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.AdsorbentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adsorbent_layout is invalid. Received: " + tag);
        }
        // ai_beauty_container_layout binds to AiSubscribeBinding, named apart from its layout.
        case  LAYOUT_AI_BEAUTY_CONTAINER_LAYOUT: {
          if ("layout/ai_beauty_container_layout_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.AiSubscribeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_beauty_container_layout is invalid. Received: " + tag);
        }
        // ar_sanrio_purchase_layout binds to FeatureFragment, a binding class whose name ends in
        // Fragment rather than Binding; it is still built with the component and root view like
        // the others.
        case  LAYOUT_AR_SANRIO_PURCHASE_LAYOUT: {
          if ("layout/ar_sanrio_purchase_layout_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FeatureFragment(component, view);
          }
          throw new IllegalArgumentException("The tag for ar_sanrio_purchase_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTY_ACNE_FRAGMENT_NEW: {
          if ("layout/beauty_acne_fragment_new_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.AcneFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_acne_fragment_new is invalid. Received: " + tag);
        }
        // beauty_aienhance_fragment binds to BeautyAdjustBinding, and beauty_remold_fragment_new
        // binds to the separate class BeautyAdjustBinding2; the two are not interchangeable.
        case  LAYOUT_BEAUTY_AIENHANCE_FRAGMENT: {
          if ("layout/beauty_aienhance_fragment_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.BeautyAdjustBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_aienhance_fragment is invalid. Received: " + tag);
        }
        // beauty_ar_effects_fragment binds to BeautyBinding.
        case  LAYOUT_BEAUTY_AR_EFFECTS_FRAGMENT: {
          if ("layout/beauty_ar_effects_fragment_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.BeautyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_ar_effects_fragment is invalid. Received: " + tag);
        }
        // beauty_countouring_fragment_new, a fragment layout, binds to a class named
        // ActivityBeautyBinding.
        case  LAYOUT_BEAUTY_COUNTOURING_FRAGMENT_NEW: {
          if ("layout/beauty_countouring_fragment_new_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ActivityBeautyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_countouring_fragment_new is invalid. Received: " + tag);
        }
        // beauty_dark_circles_fragment_new binds to BeautyMultiFaceBinding; the eyes-enlarge and
        // head-scale layouts use the numbered classes BeautyMultiFaceBinding2 and
        // BeautyMultiFaceBinding3, each tied to its own tag.
        case  LAYOUT_BEAUTY_DARK_CIRCLES_FRAGMENT_NEW: {
          if ("layout/beauty_dark_circles_fragment_new_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.BeautyMultiFaceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_dark_circles_fragment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTY_EFFECT_NEW_FRAGMENT: {
          if ("layout/beauty_effect_new_fragment_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FilterPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_effect_new_fragment is invalid. Received: " + tag);
        }
        // beauty_eyes_enlarge_fragment_new binds to BeautyMultiFaceBinding2, a class separate from
        // the unnumbered one used for dark circles.
        case  LAYOUT_BEAUTY_EYES_ENLARGE_FRAGMENT_NEW: {
          if ("layout/beauty_eyes_enlarge_fragment_new_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.BeautyMultiFaceBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_eyes_enlarge_fragment_new is invalid. Received: " + tag);
        }
        // beauty_filter_tips binds to FloatingTextBinding.
        case  LAYOUT_BEAUTY_FILTER_TIPS: {
          if ("layout/beauty_filter_tips_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FloatingTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_filter_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTY_GL_SINGLE_SEEKBAR_NEW_FRAGMENT: {
          if ("layout/beauty_gl_single_seekbar_new_fragment_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.BeautyGlSingleSeekbarNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_gl_single_seekbar_new_fragment is invalid. Received: " + tag);
        }
        // beauty_makeup_item binds to ImageItemBaseBindingImpl, whose name does not follow the
        // layout's.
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
        // beauty_relight_fragment binds to BeautyLightBinding.
        case  LAYOUT_BEAUTY_RELIGHT_FRAGMENT: {
          if ("layout/beauty_relight_fragment_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.BeautyLightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_relight_fragment is invalid. Received: " + tag);
        }
        // beauty_remold_fragment_new binds to BeautyAdjustBinding2, the counterpart of the class
        // used for beauty_aienhance_fragment.
        case  LAYOUT_BEAUTY_REMOLD_FRAGMENT_NEW: {
          if ("layout/beauty_remold_fragment_new_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.BeautyAdjustBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_remold_fragment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTY_SIMPLE_BEAUTY_GL_FRAGMENT: {
          if ("layout/beauty_simple_beauty_gl_fragment_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.SimpleBeautyGlFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_simple_beauty_gl_fragment is invalid. Received: " + tag);
        }
        // beauty_simple_beauty_new_fragment binds to BeautyGestureBinding, while the GL variant
        // above keeps a layout-derived class name.
        case  LAYOUT_BEAUTY_SIMPLE_BEAUTY_NEW_FRAGMENT: {
          if ("layout/beauty_simple_beauty_new_fragment_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.BeautyGestureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_simple_beauty_new_fragment is invalid. Received: " + tag);
        }
        // beauty_slim_fragment_new binds to BeautyOperatorBinding.
        case  LAYOUT_BEAUTY_SLIM_FRAGMENT_NEW: {
          if ("layout/beauty_slim_fragment_new_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.BeautyOperatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_slim_fragment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTY_SMOOTH_NEW_FRAGMENT: {
          if ("layout/beauty_smooth_new_fragment_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.BeautySmoothNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_smooth_new_fragment is invalid. Received: " + tag);
        }
        // beauty_soft_focus_fragment binds to BeautyDefocusBinding.
        case  LAYOUT_BEAUTY_SOFT_FOCUS_FRAGMENT: {
          if ("layout/beauty_soft_focus_fragment_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.BeautyDefocusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_soft_focus_fragment is invalid. Received: " + tag);
        }
        // beauty_submodule_new_bottom_bar binds to BeautyApplyBarBindingImpl.
        case  LAYOUT_BEAUTY_SUBMODULE_NEW_BOTTOM_BAR: {
          if ("layout/beauty_submodule_new_bottom_bar_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.BeautyApplyBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_submodule_new_bottom_bar is invalid. Received: " + tag);
        }
        // camera_beauty_activity binds to CameraBeautyBinding3; no other numbered
        // CameraBeautyBinding appears in this mapper.
        case  LAYOUT_CAMERA_BEAUTY_ACTIVITY: {
          if ("layout/camera_beauty_activity_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CameraBeautyBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_beauty_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERA_MOVIE_ACTIVITY: {
          if ("layout/camera_movie_activity_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CameraMovieActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_movie_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COVER_AR_TIPS: {
          if ("layout/cover_ar_tips_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CoverArTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_ar_tips is invalid. Received: " + tag);
        }
        // cover_bottom_function binds to FullBottomBinding.
        case  LAYOUT_COVER_BOTTOM_FUNCTION: {
          if ("layout/cover_bottom_function_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FullBottomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_bottom_function is invalid. Received: " + tag);
        }
        // cover_camera_capture binds to CameraBarBinding, not to either CameraCaptureBinding class
        // used by other cover layouts.
        case  LAYOUT_COVER_CAMERA_CAPTURE: {
          if ("layout/cover_camera_capture_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CameraBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_camera_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_COVER_CAMERA_FILTER_MANAGE: {
          if ("layout/cover_camera_filter_manage_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CoverCameraFilterManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_camera_filter_manage is invalid. Received: " + tag);
        }
        // cover_camera_layout binds to ExposureGestureBinding, unlike activity_camera_layout,
        // which uses CameraLayoutBinding.
        case  LAYOUT_COVER_CAMERA_LAYOUT: {
          if ("layout/cover_camera_layout_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ExposureGestureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_camera_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COVER_CAMERA_VIDEO_RECORD_TOP_BAR: {
          if ("layout/cover_camera_video_record_top_bar_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CoverCameraVideoRecordTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_camera_video_record_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_COVER_CAMERA_WINDOW_FUNCTION: {
          if ("layout/cover_camera_window_function_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CoverCameraWindowFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_camera_window_function is invalid. Received: " + tag);
        }
        // cover_create_montage binds to MontageFaceBinding.
        case  LAYOUT_COVER_CREATE_MONTAGE: {
          if ("layout/cover_create_montage_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.MontageFaceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_create_montage is invalid. Received: " + tag);
        }
        // cover_fill_light binds to SingleViewBindingImpl.
        case  LAYOUT_COVER_FILL_LIGHT: {
          if ("layout/cover_fill_light_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.SingleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_fill_light is invalid. Received: " + tag);
        }
        // cover_id_card binds to CameraCaptureBinding2, and cover_top_bar binds to the unnumbered
        // CameraCaptureBinding; the numbers keep the two classes apart.
        case  LAYOUT_COVER_ID_CARD: {
          if ("layout/cover_id_card_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CameraCaptureBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_id_card is invalid. Received: " + tag);
        }
        case  LAYOUT_COVER_MONTAGE_LOADING: {
          if ("layout/cover_montage_loading_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CoverMontageLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_montage_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_COVER_RIGHT_FUNCTION: {
          if ("layout/cover_right_function_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CoverRightFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_right_function is invalid. Received: " + tag);
        }
        // cover_selfie_confirm binds to StubContainerBinding.
        case  LAYOUT_COVER_SELFIE_CONFIRM: {
          if ("layout/cover_selfie_confirm_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.StubContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_selfie_confirm is invalid. Received: " + tag);
        }
        // cover_test_tips binds to DebugInfoBinding.
        case  LAYOUT_COVER_TEST_TIPS: {
          if ("layout/cover_test_tips_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DebugInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_test_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_COVER_TIPS: {
          if ("layout/cover_tips_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CoverTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_tips is invalid. Received: " + tag);
        }
        // cover_top_bar binds to CameraCaptureBinding, the unnumbered partner of the class used
        // for cover_id_card.
        case  LAYOUT_COVER_TOP_BAR: {
          if ("layout/cover_top_bar_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CameraCaptureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cover_top_bar is invalid. Received: " + tag);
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
        // dialog_ai_beauty_guide binds to BeautyBlingUploadBinding, named apart from the layout.
        case  LAYOUT_DIALOG_AI_BEAUTY_GUIDE: {
          if ("layout/dialog_ai_beauty_guide_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.BeautyBlingUploadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ai_beauty_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_AR_GUIDE: {
          if ("layout/dialog_ar_guide_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogArGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ar_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_AR_SHARE: {
          if ("layout/dialog_ar_share_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogArShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ar_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_COMMON_B: {
          if ("layout/dialog_common_b_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogCommonBBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_b is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_COMMON_B_SUBSCRIBE: {
          if ("layout/dialog_common_b_subscribe_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogCommonBSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_b_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_COMMON_C: {
          if ("layout/dialog_common_c_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogCommonCBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_c is invalid. Received: " + tag);
        }
        // dialog_common_subscribe binds to DialogContentBinding, while its neighbours
        // dialog_common_b/_c keep layout-derived names.
        case  LAYOUT_DIALOG_COMMON_SUBSCRIBE: {
          if ("layout/dialog_common_subscribe_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_subscribe is invalid. Received: " + tag);
        }
        // dialog_common_viewpager binds to CommonDialogBinding.
        case  LAYOUT_DIALOG_COMMON_VIEWPAGER: {
          if ("layout/dialog_common_viewpager_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CommonDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_EASY_EDITOR_RECOMMEND: {
          if ("layout/dialog_easy_editor_recommend_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.EasyEditorRecommendDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_easy_editor_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_EDIT_MODE_LAYOUT: {
          if ("layout/dialog_edit_mode_layout_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogEditModeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_mode_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_HOME_BANNER_AD_FEEDBACK: {
          if ("layout/dialog_home_banner_ad_feedback_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogHomeBannerAdFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_banner_ad_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_LOOK_GUIDE: {
          if ("layout/dialog_look_guide_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogLookGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_look_guide is invalid. Received: " + tag);
        }
        // dialog_montage_material_loading binds to MontageLottieBinding.
        case  LAYOUT_DIALOG_MONTAGE_MATERIAL_LOADING: {
          if ("layout/dialog_montage_material_loading_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.MontageLottieBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_montage_material_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_MONTAGE_MULTIPLE_FACE: {
          if ("layout/dialog_montage_multiple_face_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogMontageMultipleFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_montage_multiple_face is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_NEW_FEATURE_TEST: {
          if ("layout/dialog_new_feature_test_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogNewFeatureTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_feature_test is invalid. Received: " + tag);
        }
        // dialog_photo_progress binds to ProgressBarBinding.
        case  LAYOUT_DIALOG_PHOTO_PROGRESS: {
          if ("layout/dialog_photo_progress_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ProgressBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_SHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_SHORTCUT: {
          if ("layout/dialog_shortcut_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogShortcutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_shortcut is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_SHORTCUT_ERROR: {
          if ("layout/dialog_shortcut_error_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogShortcutErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_shortcut_error is invalid. Received: " + tag);
        }
        // dialog_skin_tone binds to SkinSelectBinding.
        case  LAYOUT_DIALOG_SKIN_TONE: {
          if ("layout/dialog_skin_tone_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.SkinSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_skin_tone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_USER_PROTOCOL_LAYOUT: {
          if ("layout/dialog_user_protocol_layout_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogUserProtocolLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_protocol_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_WEB_SHARE: {
          if ("layout/dialog_web_share_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogWebShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTER_IAP_DIALOG: {
          if ("layout/filter_iap_dialog_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FilterIapDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_iap_dialog is invalid. Received: " + tag);
        }
        // fragment_ai_beauty binds to FragmentGaldaRixBindingImpl; layout_selfie_confirm uses the
        // related name GaldaRixResultBinding.
        case  LAYOUT_FRAGMENT_AI_BEAUTY: {
          if ("layout/fragment_ai_beauty_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentGaldaRixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_beauty is invalid. Received: " + tag);
        }
        // fragment_ar binds to ArMaskBinding.
        case  LAYOUT_FRAGMENT_AR: {
          if ("layout/fragment_ar_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ArMaskBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_AR_GIPHY_MATERIAL: {
          if ("layout/fragment_ar_giphy_material_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentArGiphyMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ar_giphy_material is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_AR_SEARCH: {
          if ("layout/fragment_ar_search_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentArSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ar_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_AR_TEXT_EDIT: {
          if ("layout/fragment_ar_text_edit_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentArTextEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ar_text_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_BEAUTY_BODY_FACE: {
          if ("layout/fragment_beauty_body_face_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentBeautyBodyFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beauty_body_face is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_BEAUTY_FILTER: {
          if ("layout/fragment_beauty_filter_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentBeautyFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beauty_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_BEAUTY_MAIN_DISPERSION: {
          if ("layout/fragment_beauty_main_dispersion_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentBeautyMainDispersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beauty_main_dispersion is invalid. Received: " + tag);
        }
        // fragment_beauty_main_head_scale binds to BeautyMultiFaceBinding3, the third of the
        // numbered multi-face classes.
        case  LAYOUT_FRAGMENT_BEAUTY_MAIN_HEAD_SCALE: {
          if ("layout/fragment_beauty_main_head_scale_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.BeautyMultiFaceBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beauty_main_head_scale is invalid. Received: " + tag);
        }
        // fragment_beauty_makeup binds to MakeupFragmentBindingImpl, which reverses the word order
        // of the layout name.
        case  LAYOUT_FRAGMENT_BEAUTY_MAKEUP: {
          if ("layout/fragment_beauty_makeup_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.MakeupFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beauty_makeup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_BEAUTY_SUSPEND: {
          if ("layout/fragment_beauty_suspend_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentBeautySuspendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beauty_suspend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_CONFIRM: {
          if ("layout/fragment_confirm_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_EE_CROP_ROTATE: {
          if ("layout/fragment_ee_crop_rotate_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentEeCropRotateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ee_crop_rotate is invalid. Received: " + tag);
        }
        // fragment_effect binds to EffectFragmentBindingImpl, again with the words in reverse
        // order.
        case  LAYOUT_FRAGMENT_EFFECT: {
          if ("layout/fragment_effect_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.EffectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_FILTER_MANAGER: {
          if ("layout/fragment_filter_manager_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentFilterManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_HELP_SELFIE_CONFIRM: {
          if ("layout/fragment_help_selfie_confirm_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentHelpSelfieConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_selfie_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_LOOK_SUSPEND: {
          if ("layout/fragment_look_suspend_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentLookSuspendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_look_suspend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MAKEUP: {
          if ("layout/fragment_makeup_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentMakeupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_makeup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MAKEUP_STYLE: {
          if ("layout/fragment_makeup_style_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentMakeupStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_makeup_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MAKEUP_SUSPEND: {
          if ("layout/fragment_makeup_suspend_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentMakeupSuspendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_makeup_suspend is invalid. Received: " + tag);
        }
        // fragment_montage_adjust binds to MontageAdjustFragmentBindingImpl.
        case  LAYOUT_FRAGMENT_MONTAGE_ADJUST: {
          if ("layout/fragment_montage_adjust_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.MontageAdjustFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_montage_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MONTAGE_MATERIAL: {
          if ("layout/fragment_montage_material_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentMontageMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_montage_material is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MOVIE_EFFECT: {
          if ("layout/fragment_movie_effect_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentMovieEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_NEW_MAKEUP: {
          if ("layout/fragment_new_makeup_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentNewMakeupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_makeup is invalid. Received: " + tag);
        }
        // fragment_new_movie_confirm binds to NewMovieConfirmBindingImpl, without the Fragment
        // prefix.
        case  LAYOUT_FRAGMENT_NEW_MOVIE_CONFIRM: {
          if ("layout/fragment_new_movie_confirm_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.NewMovieConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_movie_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SELFIECONFIRM: {
          if ("layout/fragment_selfieconfirm_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentSelfieConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selfieconfirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SHOP_FILTER_DETAIL: {
          if ("layout/fragment_shop_filter_detail_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FragmentShopFilterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_filter_detail is invalid. Received: " + tag);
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
        case  LAYOUT_ITEM_ABTEST_GROUP: {
          if ("layout/item_abtest_group_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemAbtestGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_abtest_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ALBUM_PHOTO: {
          if ("layout/item_album_photo_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemAlbumPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_photo is invalid. Received: " + tag);
        }
        // item_ar_child binds to ArChildItemBindingImpl, with Item moved to the end.
        case  LAYOUT_ITEM_AR_CHILD: {
          if ("layout/item_ar_child_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ArChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ar_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_AR_FUNCTION: {
          if ("layout/item_ar_function_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemArFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ar_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_AR_GROUP: {
          if ("layout/item_ar_group_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemArGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ar_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_AR_HOT_WORD: {
          if ("layout/item_ar_hot_word_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemArHotWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ar_hot_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_AR_SEARCH: {
          if ("layout/item_ar_search_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemArSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ar_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_AR_SEARCH_GIPHY_TITLE: {
          if ("layout/item_ar_search_giphy_title_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemArSearchGiphyTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ar_search_giphy_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_BIG_PHOTO: {
          if ("layout/item_big_photo_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemBigPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_big_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CAMERA_BEAUTY_RV: {
          if ("layout/item_camera_beauty_rv_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemCameraBeautyRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_beauty_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CAMERA_EFFECT: {
          if ("layout/item_camera_effect_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemCameraEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CUSTOM_SUIT: {
          if ("layout/item_custom_suit_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemCustomSuitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_suit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_EASY_FUNCTION: {
          if ("layout/item_easy_function_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemEasyFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_easy_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_EDIT_FUNCTION: {
          if ("layout/item_edit_function_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemEditFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_function is invalid. Received: " + tag);
        }
        // item_ee_crop binds to EeCropItemBindingImpl, while item_ee_filter keeps the
        // layout-derived order.
        case  LAYOUT_ITEM_EE_CROP: {
          if ("layout/item_ee_crop_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.EeCropItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ee_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_EE_FILTER: {
          if ("layout/item_ee_filter_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemEeFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ee_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_FILTER_MANAGER: {
          if ("layout/item_filter_manager_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemFilterManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_manager is invalid. Received: " + tag);
        }
        // item_filter_manager_title binds to FilterItemBinding, while item_filter_manager keeps a
        // layout-derived name; the two are separate classes.
        case  LAYOUT_ITEM_FILTER_MANAGER_TITLE: {
          if ("layout/item_filter_manager_title_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.FilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_manager_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_FILTER_SHOP_PREMIUM_TAG: {
          if ("layout/item_filter_shop_premium_tag_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemFilterShopPremiumTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_shop_premium_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_FILTER_SHOP_TAG: {
          if ("layout/item_filter_shop_tag_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemFilterShopTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_shop_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_HOME_AD_BANNER_MODULE: {
          if ("layout/item_home_ad_banner_module_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemHomeAdBannerModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_ad_banner_module is invalid. Received: " + tag);
        }
        // The layout and tag spell moudle, but the class is ItemHomeAppWallModuleBindingImpl,
        // spelled module, so searching by one spelling misses the other.
        case  LAYOUT_ITEM_HOME_APP_WALL_MOUDLE: {
          if ("layout/item_home_app_wall_moudle_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemHomeAppWallModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_app_wall_moudle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_HOME_AR_MATERIAL: {
          if ("layout/item_home_ar_material_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemHomeArMaterialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_ar_material is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_HOME_AR_MATERIAL2: {
          if ("layout/item_home_ar_material2_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemHomeArMaterial2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_ar_material2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_HOME_ARTICLE_MODULE: {
          if ("layout/item_home_article_module_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemHomeArticleModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_article_module is invalid. Received: " + tag);
        }
        // item_home_banner_module binds to HomeBannerModuleItemBindingImpl, with Item moved to the
        // end.
        case  LAYOUT_ITEM_HOME_BANNER_MODULE: {
          if ("layout/item_home_banner_module_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.HomeBannerModuleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_banner_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_HOME_FILTER2_MODULE: {
          if ("layout/item_home_filter2_module_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemHomeFilter2ModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_filter2_module is invalid. Received: " + tag);
        }
        // item_home_filter_material binds to StoreItemBinding, and item_home_filter_material2
        // binds to TryNowBinding; the numbered layout does not get a numbered class.
        case  LAYOUT_ITEM_HOME_FILTER_MATERIAL: {
          if ("layout/item_home_filter_material_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.StoreItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_filter_material is invalid. Received: " + tag);
        }
        // item_home_filter_material2 binds to TryNowBinding, unrelated to the class used by
        // item_home_filter_material.
        case  LAYOUT_ITEM_HOME_FILTER_MATERIAL2: {
          if ("layout/item_home_filter_material2_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.TryNowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_filter_material2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_HOME_MATERIAL_MODULE: {
          if ("layout/item_home_material_module_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemHomeMaterialModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_material_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_HOME_PAGER_MODULE: {
          if ("layout/item_home_pager_module_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemHomePagerModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_pager_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_HOME_SMALL_BANNER: {
          if ("layout/item_home_small_banner_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemHomeSmallBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_small_banner is invalid. Received: " + tag);
        }
        // Here too the tag spells moudle while the class ItemHomeSubscribeModuleBindingImpl spells
        // module.
        case  LAYOUT_ITEM_HOME_SUBSCRIBE_MOUDLE: {
          if ("layout/item_home_subscribe_moudle_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemHomeSubscribeModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_subscribe_moudle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LOOK: {
          if ("layout/item_look_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemLookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_look is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LOOK_GUIDE: {
          if ("layout/item_look_guide_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemLookGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_look_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MAKEUP_ENTITY: {
          if ("layout/item_makeup_entity_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemMakeupEntityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_makeup_entity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MAKEUP_ITEM: {
          if ("layout/item_makeup_item_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemMakeupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_makeup_item is invalid. Received: " + tag);
        }
        // item_makeup_style binds to MakeupStyleItemBindingImpl, with Item moved to the end.
        case  LAYOUT_ITEM_MAKEUP_STYLE: {
          if ("layout/item_makeup_style_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.MakeupStyleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_makeup_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MONTAGE_ADJUST_PAGE: {
          if ("layout/item_montage_adjust_page_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemMontageAdjustPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_montage_adjust_page is invalid. Received: " + tag);
        }
        // item_movie_flare binds to VipItemBinding.
        case  LAYOUT_ITEM_MOVIE_FLARE: {
          if ("layout/item_movie_flare_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.VipItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_movie_flare is invalid. Received: " + tag);
        }
        // item_my_page_album binds to EffectThumbBinding, while activity_my_page_album uses
        // AlbumPickerBinding.
        case  LAYOUT_ITEM_MY_PAGE_ALBUM: {
          if ("layout/item_my_page_album_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.EffectThumbBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_page_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_NEW_GO_MAKEUP: {
          if ("layout/item_new_go_makeup_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemNewGoMakeupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_go_makeup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_NEW_MAKEUP_GROUP: {
          if ("layout/item_new_makeup_group_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemNewMakeupGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_makeup_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_NEW_MAKEUP_ITEM: {
          if ("layout/item_new_makeup_item_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemNewMakeupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_makeup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_NEW_MAKEUP_NONE: {
          if ("layout/item_new_makeup_none_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemNewMakeupNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_makeup_none is invalid. Received: " + tag);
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
        case  LAYOUT_ITEM_PREVIEW_PHOTO: {
          if ("layout/item_preview_photo_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemPreviewPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preview_photo is invalid. Received: " + tag);
        }
        // item_reset_look binds to ResetLookItemBindingImpl, with Item moved to the end.
        case  LAYOUT_ITEM_RESET_LOOK: {
          if ("layout/item_reset_look_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ResetLookItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reset_look is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_SHOP_DETAIL: {
          if ("layout/item_shop_detail_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemShopDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_detail is invalid. Received: " + tag);
        }
        // item_shop_detail_header binds to TemplateItemBinding, and item_shop_filter_group to
        // TemplateItemBinding2; the two layouts do not share a class.
        case  LAYOUT_ITEM_SHOP_DETAIL_HEADER: {
          if ("layout/item_shop_detail_header_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.TemplateItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_detail_header is invalid. Received: " + tag);
        }
        // item_shop_filter_group binds to TemplateItemBinding2, the numbered partner of the shop
        // detail header's class.
        case  LAYOUT_ITEM_SHOP_FILTER_GROUP: {
          if ("layout/item_shop_filter_group_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.TemplateItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_filter_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_SUIT_MAKEUP: {
          if ("layout/item_suit_makeup_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemSuitMakeupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suit_makeup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_AR_MONTAGE_CREATE: {
          if ("layout/layout_ar_montage_create_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.LayoutArMontageCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ar_montage_create is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_AR_SEEK: {
          if ("layout/layout_ar_seek_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.LayoutArSeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ar_seek is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_BATCH_EDIT_SWITCH_TAB: {
          if ("layout/layout_batch_edit_switch_tab_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.LayoutBatchEditSwitchTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_batch_edit_switch_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_CAMERA_TIME_TEXT: {
          if ("layout/layout_camera_time_text_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.LayoutCameraTimeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_camera_time_text is invalid. Received: " + tag);
        }
        // layout_capture_top_bar binds to CaptureTopBarBinding, without the doubled layout prefix.
        case  LAYOUT_LAYOUT_CAPTURE_TOP_BAR: {
          if ("layout/layout_capture_top_bar_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.CaptureTopBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_capture_top_bar is invalid. Received: " + tag);
        }
        // layout_mini_grid binds to MiniGridBindingImpl, dropping the Layout prefix.
        case  LAYOUT_LAYOUT_MINI_GRID: {
          if ("layout/layout_mini_grid_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.MiniGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mini_grid is invalid. Received: " + tag);
        }
        // layout_mini_linear binds to ItemFeatureBinding, unlike its sibling layout_mini_grid.
        case  LAYOUT_LAYOUT_MINI_LINEAR: {
          if ("layout/layout_mini_linear_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ItemFeatureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mini_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_MULTI_FACE: {
          if ("layout/layout_multi_face_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.LayoutMultiFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_multi_face is invalid. Received: " + tag);
        }
        // layout_picture_confirm binds to ConfirmBinding.
        case  LAYOUT_LAYOUT_PICTURE_CONFIRM: {
          if ("layout/layout_picture_confirm_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_picture_confirm is invalid. Received: " + tag);
        }
        // layout_selfie_confirm binds to GaldaRixResultBinding, unlike the activity and fragment
        // selfieconfirm layouts.
        case  LAYOUT_LAYOUT_SELFIE_CONFIRM: {
          if ("layout/layout_selfie_confirm_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.GaldaRixResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_selfie_confirm is invalid. Received: " + tag);
        }
        // layout_title_desc binds to TitleDescBinding.
        case  LAYOUT_LAYOUT_TITLE_DESC: {
          if ("layout/layout_title_desc_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.TitleDescBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_MINI_APP_ACTIVITY: {
          if ("layout/mini_app_activity_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.MiniAppActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mini_app_activity is invalid. Received: " + tag);
        }
        // movie_blur_list_fragment binds to BlurPanelBinding.
        case  LAYOUT_MOVIE_BLUR_LIST_FRAGMENT: {
          if ("layout/movie_blur_list_fragment_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.BlurPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for movie_blur_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MOVIE_IAP_DIALOG: {
          if ("layout/movie_iap_dialog_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.MovieIapDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for movie_iap_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARBY_ITEM: {
          if ("layout/nearby_item_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.NearbyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearby_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PUZZLE_ACTIVITY: {
          if ("layout/puzzle_activity_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.PuzzleActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for puzzle_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARE_BOTTOM_BAR: {
          if ("layout/share_bottom_bar_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ShareBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARE_NEW_FRAGMENT: {
          if ("layout/share_new_fragment_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ShareNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_new_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_PROCESS_SHARE_LINK: {
          if ("layout/view_process_share_link_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ViewProcessShareLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_process_share_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_EASY_EDITOR: {
          if ("layout/activity_easy_editor_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.ActivityEasyEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_easy_editor is invalid. Received: " + tag);
        }
        // dialog_common_a binds to DialogItemBinding, while dialog_common_b and dialog_common_c
        // keep layout-derived names.
        case  LAYOUT_DIALOG_COMMON_A: {
          if ("layout/dialog_common_a_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.DialogItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_a is invalid. Received: " + tag);
        }
        // mosaic_activity binds to MagicPenBinding, a name unrelated to the layout's.
        case  LAYOUT_MOSAIC_ACTIVITY: {
          if ("layout/mosaic_activity_0".equals(tag)) {
            return new com.elrovio.beautyplus.databinding.MagicPenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mosaic_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids this mapper does not own; a known id either returns a binding or throws
    // inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, the first root must carry a tag. Past that check the method returns null
    // for every layout, because no layout here is handled as a multi-root binding.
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
    // A null tag gives 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    // Looks up the full tag string. Example: "layout/item_look_0" gives R.layout.item_look, and
    // any tag not in the table gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here, "_all"; every other id returns null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The data-binding library's base-adapters mapper is the single dependency, so bindings that
    // mapper knows resolve alongside this app's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its static block runs on the class's first use, the first getLayoutId call, so this reverse
   * table is not built if getLayoutId is never called. It is the inverse of the tag check in
   * getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 189 rounds up to a 256-slot table with a resize threshold of 192, so
     * 189 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(189);

    static {
      // Every tag here must equal the string tested in the matching switch case. A layout added in
      // only one place gets 0 from getLayoutId, or an exception from getDataBinder.
      sKeys.put("layout/activity_ai_editor_0", com.elrovio.beautyplus.R.layout.activity_ai_editor);
      sKeys.put("layout/activity_ai_editor_process_0", com.elrovio.beautyplus.R.layout.activity_ai_editor_process);
      sKeys.put("layout/activity_album_preview_0", com.elrovio.beautyplus.R.layout.activity_album_preview);
      sKeys.put("layout/activity_auto_camera_0", com.elrovio.beautyplus.R.layout.activity_auto_camera);
      sKeys.put("layout/activity_beauty_heighten2_new_0", com.elrovio.beautyplus.R.layout.activity_beauty_heighten2_new);
      sKeys.put("layout/activity_camera_layout_0", com.elrovio.beautyplus.R.layout.activity_camera_layout);
      sKeys.put("layout/activity_crop_photo_0", com.elrovio.beautyplus.R.layout.activity_crop_photo);
      sKeys.put("layout/activity_feedback_0", com.elrovio.beautyplus.R.layout.activity_feedback);
      sKeys.put("layout/activity_filter_shop_0", com.elrovio.beautyplus.R.layout.activity_filter_shop);
      sKeys.put("layout/activity_help_selfie_0", com.elrovio.beautyplus.R.layout.activity_help_selfie);
      sKeys.put("layout/activity_id_card_0", com.elrovio.beautyplus.R.layout.activity_id_card);
      sKeys.put("layout/activity_image_quality_0", com.elrovio.beautyplus.R.layout.activity_image_quality);
      sKeys.put("layout/activity_location_search_0", com.elrovio.beautyplus.R.layout.activity_location_search);
      sKeys.put("layout/activity_my_page_album_0", com.elrovio.beautyplus.R.layout.activity_my_page_album);
      sKeys.put("layout/activity_new_home_0", com.elrovio.beautyplus.R.layout.activity_new_home);
      sKeys.put("layout/activity_select_photo_0", com.elrovio.beautyplus.R.layout.activity_select_photo);
      sKeys.put("layout/activity_selfieconfirm_0", com.elrovio.beautyplus.R.layout.activity_selfieconfirm);
      sKeys.put("layout/activity_subscribe_0", com.elrovio.beautyplus.R.layout.activity_subscribe);
      sKeys.put("layout/activity_welcome_0", com.elrovio.beautyplus.R.layout.activity_welcome);
      sKeys.put("layout/adsorbent_layout_0", com.elrovio.beautyplus.R.layout.adsorbent_layout);
      sKeys.put("layout/ai_beauty_container_layout_0", com.elrovio.beautyplus.R.layout.ai_beauty_container_layout);
      sKeys.put("layout/ar_sanrio_purchase_layout_0", com.elrovio.beautyplus.R.layout.ar_sanrio_purchase_layout);
      sKeys.put("layout/beauty_acne_fragment_new_0", com.elrovio.beautyplus.R.layout.beauty_acne_fragment_new);
      sKeys.put("layout/beauty_aienhance_fragment_0", com.elrovio.beautyplus.R.layout.beauty_aienhance_fragment);
      sKeys.put("layout/beauty_ar_effects_fragment_0", com.elrovio.beautyplus.R.layout.beauty_ar_effects_fragment);
      sKeys.put("layout/beauty_countouring_fragment_new_0", com.elrovio.beautyplus.R.layout.beauty_countouring_fragment_new);
      sKeys.put("layout/beauty_dark_circles_fragment_new_0", com.elrovio.beautyplus.R.layout.beauty_dark_circles_fragment_new);
      sKeys.put("layout/beauty_effect_new_fragment_0", com.elrovio.beautyplus.R.layout.beauty_effect_new_fragment);
      sKeys.put("layout/beauty_eyes_enlarge_fragment_new_0", com.elrovio.beautyplus.R.layout.beauty_eyes_enlarge_fragment_new);
      sKeys.put("layout/beauty_filter_tips_0", com.elrovio.beautyplus.R.layout.beauty_filter_tips);
      sKeys.put("layout/beauty_gl_single_seekbar_new_fragment_0", com.elrovio.beautyplus.R.layout.beauty_gl_single_seekbar_new_fragment);
      sKeys.put("layout/beauty_makeup_item_0", com.elrovio.beautyplus.R.layout.beauty_makeup_item);
      sKeys.put("layout/beauty_makeup_tab_item_0", com.elrovio.beautyplus.R.layout.beauty_makeup_tab_item);
      sKeys.put("layout/beauty_relight_fragment_0", com.elrovio.beautyplus.R.layout.beauty_relight_fragment);
      sKeys.put("layout/beauty_remold_fragment_new_0", com.elrovio.beautyplus.R.layout.beauty_remold_fragment_new);
      sKeys.put("layout/beauty_simple_beauty_gl_fragment_0", com.elrovio.beautyplus.R.layout.beauty_simple_beauty_gl_fragment);
      sKeys.put("layout/beauty_simple_beauty_new_fragment_0", com.elrovio.beautyplus.R.layout.beauty_simple_beauty_new_fragment);
      sKeys.put("layout/beauty_slim_fragment_new_0", com.elrovio.beautyplus.R.layout.beauty_slim_fragment_new);
      sKeys.put("layout/beauty_smooth_new_fragment_0", com.elrovio.beautyplus.R.layout.beauty_smooth_new_fragment);
      sKeys.put("layout/beauty_soft_focus_fragment_0", com.elrovio.beautyplus.R.layout.beauty_soft_focus_fragment);
      sKeys.put("layout/beauty_submodule_new_bottom_bar_0", com.elrovio.beautyplus.R.layout.beauty_submodule_new_bottom_bar);
      sKeys.put("layout/camera_beauty_activity_0", com.elrovio.beautyplus.R.layout.camera_beauty_activity);
      sKeys.put("layout/camera_movie_activity_0", com.elrovio.beautyplus.R.layout.camera_movie_activity);
      sKeys.put("layout/cover_ar_tips_0", com.elrovio.beautyplus.R.layout.cover_ar_tips);
      sKeys.put("layout/cover_bottom_function_0", com.elrovio.beautyplus.R.layout.cover_bottom_function);
      sKeys.put("layout/cover_camera_capture_0", com.elrovio.beautyplus.R.layout.cover_camera_capture);
      sKeys.put("layout/cover_camera_filter_manage_0", com.elrovio.beautyplus.R.layout.cover_camera_filter_manage);
      sKeys.put("layout/cover_camera_layout_0", com.elrovio.beautyplus.R.layout.cover_camera_layout);
      sKeys.put("layout/cover_camera_video_record_top_bar_0", com.elrovio.beautyplus.R.layout.cover_camera_video_record_top_bar);
      sKeys.put("layout/cover_camera_window_function_0", com.elrovio.beautyplus.R.layout.cover_camera_window_function);
      sKeys.put("layout/cover_create_montage_0", com.elrovio.beautyplus.R.layout.cover_create_montage);
      sKeys.put("layout/cover_fill_light_0", com.elrovio.beautyplus.R.layout.cover_fill_light);
      sKeys.put("layout/cover_id_card_0", com.elrovio.beautyplus.R.layout.cover_id_card);
      sKeys.put("layout/cover_montage_loading_0", com.elrovio.beautyplus.R.layout.cover_montage_loading);
      sKeys.put("layout/cover_right_function_0", com.elrovio.beautyplus.R.layout.cover_right_function);
      sKeys.put("layout/cover_selfie_confirm_0", com.elrovio.beautyplus.R.layout.cover_selfie_confirm);
      sKeys.put("layout/cover_test_tips_0", com.elrovio.beautyplus.R.layout.cover_test_tips);
      sKeys.put("layout/cover_tips_0", com.elrovio.beautyplus.R.layout.cover_tips);
      sKeys.put("layout/cover_top_bar_0", com.elrovio.beautyplus.R.layout.cover_top_bar);
      sKeys.put("layout/dialog_abtest_choose_test_0", com.elrovio.beautyplus.R.layout.dialog_abtest_choose_test);
      sKeys.put("layout/dialog_abtest_remote_0", com.elrovio.beautyplus.R.layout.dialog_abtest_remote);
      sKeys.put("layout/dialog_ai_beauty_guide_0", com.elrovio.beautyplus.R.layout.dialog_ai_beauty_guide);
      sKeys.put("layout/dialog_ar_guide_0", com.elrovio.beautyplus.R.layout.dialog_ar_guide);
      sKeys.put("layout/dialog_ar_share_0", com.elrovio.beautyplus.R.layout.dialog_ar_share);
      sKeys.put("layout/dialog_common_b_0", com.elrovio.beautyplus.R.layout.dialog_common_b);
      sKeys.put("layout/dialog_common_b_subscribe_0", com.elrovio.beautyplus.R.layout.dialog_common_b_subscribe);
      sKeys.put("layout/dialog_common_c_0", com.elrovio.beautyplus.R.layout.dialog_common_c);
      sKeys.put("layout/dialog_common_subscribe_0", com.elrovio.beautyplus.R.layout.dialog_common_subscribe);
      sKeys.put("layout/dialog_common_viewpager_0", com.elrovio.beautyplus.R.layout.dialog_common_viewpager);
      sKeys.put("layout/dialog_easy_editor_recommend_0", com.elrovio.beautyplus.R.layout.dialog_easy_editor_recommend);
      sKeys.put("layout/dialog_edit_mode_layout_0", com.elrovio.beautyplus.R.layout.dialog_edit_mode_layout);
      sKeys.put("layout/dialog_home_banner_ad_feedback_0", com.elrovio.beautyplus.R.layout.dialog_home_banner_ad_feedback);
      sKeys.put("layout/dialog_look_guide_0", com.elrovio.beautyplus.R.layout.dialog_look_guide);
      sKeys.put("layout/dialog_montage_material_loading_0", com.elrovio.beautyplus.R.layout.dialog_montage_material_loading);
      sKeys.put("layout/dialog_montage_multiple_face_0", com.elrovio.beautyplus.R.layout.dialog_montage_multiple_face);
      sKeys.put("layout/dialog_new_feature_test_0", com.elrovio.beautyplus.R.layout.dialog_new_feature_test);
      sKeys.put("layout/dialog_photo_progress_0", com.elrovio.beautyplus.R.layout.dialog_photo_progress);
      sKeys.put("layout/dialog_share_0", com.elrovio.beautyplus.R.layout.dialog_share);
      sKeys.put("layout/dialog_shortcut_0", com.elrovio.beautyplus.R.layout.dialog_shortcut);
      sKeys.put("layout/dialog_shortcut_error_0", com.elrovio.beautyplus.R.layout.dialog_shortcut_error);
      sKeys.put("layout/dialog_skin_tone_0", com.elrovio.beautyplus.R.layout.dialog_skin_tone);
      sKeys.put("layout/dialog_user_protocol_layout_0", com.elrovio.beautyplus.R.layout.dialog_user_protocol_layout);
      sKeys.put("layout/dialog_web_share_0", com.elrovio.beautyplus.R.layout.dialog_web_share);
      sKeys.put("layout/filter_iap_dialog_0", com.elrovio.beautyplus.R.layout.filter_iap_dialog);
      sKeys.put("layout/fragment_ai_beauty_0", com.elrovio.beautyplus.R.layout.fragment_ai_beauty);
      sKeys.put("layout/fragment_ar_0", com.elrovio.beautyplus.R.layout.fragment_ar);
      sKeys.put("layout/fragment_ar_giphy_material_0", com.elrovio.beautyplus.R.layout.fragment_ar_giphy_material);
      sKeys.put("layout/fragment_ar_search_0", com.elrovio.beautyplus.R.layout.fragment_ar_search);
      sKeys.put("layout/fragment_ar_text_edit_0", com.elrovio.beautyplus.R.layout.fragment_ar_text_edit);
      sKeys.put("layout/fragment_beauty_body_face_0", com.elrovio.beautyplus.R.layout.fragment_beauty_body_face);
      sKeys.put("layout/fragment_beauty_filter_0", com.elrovio.beautyplus.R.layout.fragment_beauty_filter);
      sKeys.put("layout/fragment_beauty_main_dispersion_0", com.elrovio.beautyplus.R.layout.fragment_beauty_main_dispersion);
      sKeys.put("layout/fragment_beauty_main_head_scale_0", com.elrovio.beautyplus.R.layout.fragment_beauty_main_head_scale);
      sKeys.put("layout/fragment_beauty_makeup_0", com.elrovio.beautyplus.R.layout.fragment_beauty_makeup);
      sKeys.put("layout/fragment_beauty_suspend_0", com.elrovio.beautyplus.R.layout.fragment_beauty_suspend);
      sKeys.put("layout/fragment_confirm_0", com.elrovio.beautyplus.R.layout.fragment_confirm);
      sKeys.put("layout/fragment_ee_crop_rotate_0", com.elrovio.beautyplus.R.layout.fragment_ee_crop_rotate);
      sKeys.put("layout/fragment_effect_0", com.elrovio.beautyplus.R.layout.fragment_effect);
      sKeys.put("layout/fragment_filter_manager_0", com.elrovio.beautyplus.R.layout.fragment_filter_manager);
      sKeys.put("layout/fragment_help_selfie_confirm_0", com.elrovio.beautyplus.R.layout.fragment_help_selfie_confirm);
      sKeys.put("layout/fragment_look_suspend_0", com.elrovio.beautyplus.R.layout.fragment_look_suspend);
      sKeys.put("layout/fragment_makeup_0", com.elrovio.beautyplus.R.layout.fragment_makeup);
      sKeys.put("layout/fragment_makeup_style_0", com.elrovio.beautyplus.R.layout.fragment_makeup_style);
      sKeys.put("layout/fragment_makeup_suspend_0", com.elrovio.beautyplus.R.layout.fragment_makeup_suspend);
      sKeys.put("layout/fragment_montage_adjust_0", com.elrovio.beautyplus.R.layout.fragment_montage_adjust);
      sKeys.put("layout/fragment_montage_material_0", com.elrovio.beautyplus.R.layout.fragment_montage_material);
      sKeys.put("layout/fragment_movie_effect_0", com.elrovio.beautyplus.R.layout.fragment_movie_effect);
      sKeys.put("layout/fragment_new_makeup_0", com.elrovio.beautyplus.R.layout.fragment_new_makeup);
      sKeys.put("layout/fragment_new_movie_confirm_0", com.elrovio.beautyplus.R.layout.fragment_new_movie_confirm);
      sKeys.put("layout/fragment_selfieconfirm_0", com.elrovio.beautyplus.R.layout.fragment_selfieconfirm);
      sKeys.put("layout/fragment_shop_filter_detail_0", com.elrovio.beautyplus.R.layout.fragment_shop_filter_detail);
      sKeys.put("layout/help_selfie_give_others_0", com.elrovio.beautyplus.R.layout.help_selfie_give_others);
      sKeys.put("layout/help_selfie_guide_0", com.elrovio.beautyplus.R.layout.help_selfie_guide);
      sKeys.put("layout/item_abtest_group_0", com.elrovio.beautyplus.R.layout.item_abtest_group);
      sKeys.put("layout/item_album_photo_0", com.elrovio.beautyplus.R.layout.item_album_photo);
      sKeys.put("layout/item_ar_child_0", com.elrovio.beautyplus.R.layout.item_ar_child);
      sKeys.put("layout/item_ar_function_0", com.elrovio.beautyplus.R.layout.item_ar_function);
      sKeys.put("layout/item_ar_group_0", com.elrovio.beautyplus.R.layout.item_ar_group);
      sKeys.put("layout/item_ar_hot_word_0", com.elrovio.beautyplus.R.layout.item_ar_hot_word);
      sKeys.put("layout/item_ar_search_0", com.elrovio.beautyplus.R.layout.item_ar_search);
      sKeys.put("layout/item_ar_search_giphy_title_0", com.elrovio.beautyplus.R.layout.item_ar_search_giphy_title);
      sKeys.put("layout/item_big_photo_0", com.elrovio.beautyplus.R.layout.item_big_photo);
      sKeys.put("layout/item_camera_beauty_rv_0", com.elrovio.beautyplus.R.layout.item_camera_beauty_rv);
      sKeys.put("layout/item_camera_effect_0", com.elrovio.beautyplus.R.layout.item_camera_effect);
      sKeys.put("layout/item_custom_suit_0", com.elrovio.beautyplus.R.layout.item_custom_suit);
      sKeys.put("layout/item_easy_function_0", com.elrovio.beautyplus.R.layout.item_easy_function);
      sKeys.put("layout/item_edit_function_0", com.elrovio.beautyplus.R.layout.item_edit_function);
      sKeys.put("layout/item_ee_crop_0", com.elrovio.beautyplus.R.layout.item_ee_crop);
      sKeys.put("layout/item_ee_filter_0", com.elrovio.beautyplus.R.layout.item_ee_filter);
      sKeys.put("layout/item_filter_manager_0", com.elrovio.beautyplus.R.layout.item_filter_manager);
      sKeys.put("layout/item_filter_manager_title_0", com.elrovio.beautyplus.R.layout.item_filter_manager_title);
      sKeys.put("layout/item_filter_shop_premium_tag_0", com.elrovio.beautyplus.R.layout.item_filter_shop_premium_tag);
      sKeys.put("layout/item_filter_shop_tag_0", com.elrovio.beautyplus.R.layout.item_filter_shop_tag);
      sKeys.put("layout/item_home_ad_banner_module_0", com.elrovio.beautyplus.R.layout.item_home_ad_banner_module);
      sKeys.put("layout/item_home_app_wall_moudle_0", com.elrovio.beautyplus.R.layout.item_home_app_wall_moudle);
      sKeys.put("layout/item_home_ar_material_0", com.elrovio.beautyplus.R.layout.item_home_ar_material);
      sKeys.put("layout/item_home_ar_material2_0", com.elrovio.beautyplus.R.layout.item_home_ar_material2);
      sKeys.put("layout/item_home_article_module_0", com.elrovio.beautyplus.R.layout.item_home_article_module);
      sKeys.put("layout/item_home_banner_module_0", com.elrovio.beautyplus.R.layout.item_home_banner_module);
      sKeys.put("layout/item_home_filter2_module_0", com.elrovio.beautyplus.R.layout.item_home_filter2_module);
      sKeys.put("layout/item_home_filter_material_0", com.elrovio.beautyplus.R.layout.item_home_filter_material);
      sKeys.put("layout/item_home_filter_material2_0", com.elrovio.beautyplus.R.layout.item_home_filter_material2);
      sKeys.put("layout/item_home_material_module_0", com.elrovio.beautyplus.R.layout.item_home_material_module);
      sKeys.put("layout/item_home_pager_module_0", com.elrovio.beautyplus.R.layout.item_home_pager_module);
      sKeys.put("layout/item_home_small_banner_0", com.elrovio.beautyplus.R.layout.item_home_small_banner);
      sKeys.put("layout/item_home_subscribe_moudle_0", com.elrovio.beautyplus.R.layout.item_home_subscribe_moudle);
      sKeys.put("layout/item_look_0", com.elrovio.beautyplus.R.layout.item_look);
      sKeys.put("layout/item_look_guide_0", com.elrovio.beautyplus.R.layout.item_look_guide);
      sKeys.put("layout/item_makeup_entity_0", com.elrovio.beautyplus.R.layout.item_makeup_entity);
      sKeys.put("layout/item_makeup_item_0", com.elrovio.beautyplus.R.layout.item_makeup_item);
      sKeys.put("layout/item_makeup_style_0", com.elrovio.beautyplus.R.layout.item_makeup_style);
      sKeys.put("layout/item_montage_adjust_page_0", com.elrovio.beautyplus.R.layout.item_montage_adjust_page);
      sKeys.put("layout/item_movie_flare_0", com.elrovio.beautyplus.R.layout.item_movie_flare);
      sKeys.put("layout/item_my_page_album_0", com.elrovio.beautyplus.R.layout.item_my_page_album);
      sKeys.put("layout/item_new_go_makeup_0", com.elrovio.beautyplus.R.layout.item_new_go_makeup);
      sKeys.put("layout/item_new_makeup_group_0", com.elrovio.beautyplus.R.layout.item_new_makeup_group);
      sKeys.put("layout/item_new_makeup_item_0", com.elrovio.beautyplus.R.layout.item_new_makeup_item);
      sKeys.put("layout/item_new_makeup_none_0", com.elrovio.beautyplus.R.layout.item_new_makeup_none);
      sKeys.put("layout/item_new_makeup_title_0", com.elrovio.beautyplus.R.layout.item_new_makeup_title);
      sKeys.put("layout/item_pager_banner_0", com.elrovio.beautyplus.R.layout.item_pager_banner);
      sKeys.put("layout/item_photo_count_0", com.elrovio.beautyplus.R.layout.item_photo_count);
      sKeys.put("layout/item_preview_photo_0", com.elrovio.beautyplus.R.layout.item_preview_photo);
      sKeys.put("layout/item_reset_look_0", com.elrovio.beautyplus.R.layout.item_reset_look);
      sKeys.put("layout/item_shop_detail_0", com.elrovio.beautyplus.R.layout.item_shop_detail);
      sKeys.put("layout/item_shop_detail_header_0", com.elrovio.beautyplus.R.layout.item_shop_detail_header);
      sKeys.put("layout/item_shop_filter_group_0", com.elrovio.beautyplus.R.layout.item_shop_filter_group);
      sKeys.put("layout/item_suit_makeup_0", com.elrovio.beautyplus.R.layout.item_suit_makeup);
      sKeys.put("layout/layout_ar_montage_create_0", com.elrovio.beautyplus.R.layout.layout_ar_montage_create);
      sKeys.put("layout/layout_ar_seek_0", com.elrovio.beautyplus.R.layout.layout_ar_seek);
      sKeys.put("layout/layout_batch_edit_switch_tab_0", com.elrovio.beautyplus.R.layout.layout_batch_edit_switch_tab);
      sKeys.put("layout/layout_camera_time_text_0", com.elrovio.beautyplus.R.layout.layout_camera_time_text);
      sKeys.put("layout/layout_capture_top_bar_0", com.elrovio.beautyplus.R.layout.layout_capture_top_bar);
      sKeys.put("layout/layout_mini_grid_0", com.elrovio.beautyplus.R.layout.layout_mini_grid);
      sKeys.put("layout/layout_mini_linear_0", com.elrovio.beautyplus.R.layout.layout_mini_linear);
      sKeys.put("layout/layout_multi_face_0", com.elrovio.beautyplus.R.layout.layout_multi_face);
      sKeys.put("layout/layout_picture_confirm_0", com.elrovio.beautyplus.R.layout.layout_picture_confirm);
      sKeys.put("layout/layout_selfie_confirm_0", com.elrovio.beautyplus.R.layout.layout_selfie_confirm);
      sKeys.put("layout/layout_title_desc_0", com.elrovio.beautyplus.R.layout.layout_title_desc);
      sKeys.put("layout/mini_app_activity_0", com.elrovio.beautyplus.R.layout.mini_app_activity);
      sKeys.put("layout/movie_blur_list_fragment_0", com.elrovio.beautyplus.R.layout.movie_blur_list_fragment);
      sKeys.put("layout/movie_iap_dialog_0", com.elrovio.beautyplus.R.layout.movie_iap_dialog);
      sKeys.put("layout/nearby_item_0", com.elrovio.beautyplus.R.layout.nearby_item);
      sKeys.put("layout/puzzle_activity_0", com.elrovio.beautyplus.R.layout.puzzle_activity);
      sKeys.put("layout/share_bottom_bar_0", com.elrovio.beautyplus.R.layout.share_bottom_bar);
      sKeys.put("layout/share_new_fragment_0", com.elrovio.beautyplus.R.layout.share_new_fragment);
      sKeys.put("layout/view_process_share_link_0", com.elrovio.beautyplus.R.layout.view_process_share_link);
      // The three layouts with the last indexes; their place in this block does not matter,
      // because lookups go by key.
      sKeys.put("layout/activity_easy_editor_0", com.elrovio.beautyplus.R.layout.activity_easy_editor);
      sKeys.put("layout/dialog_common_a_0", com.elrovio.beautyplus.R.layout.dialog_common_a);
      sKeys.put("layout/mosaic_activity_0", com.elrovio.beautyplus.R.layout.mosaic_activity);
    }
  }
}
