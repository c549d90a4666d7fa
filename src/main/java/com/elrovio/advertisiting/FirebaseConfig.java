/*
 * Stores configuration values (feature switches, A/B test groups and codes, and plain strings) in
 * one lazily created BasePreferences store named by configName, and exposes them through static
 * getters and setters. Every accessor goes through getInstance, so all callers share a single
 * instance built with the first Context passed in. Most accessors return a fixed default when the
 * context is null and skip writes in that case, so callers get a usable value without checking
 * first. Keys are public constants, so other code can reach the same entries through the generic
 * getStringValue, setBoolean, getBooleanDefaultTrue and setAbTestData methods.
 */
package com.elrovio.advertisiting;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.util.common.AppInstallChecker;
import com.elrovio.util.common.BasePreferences;
import com.renvozo.library.util.Debug.Debug;

/**
* 说明：使用firebase平台的config管理
**/
public class FirebaseConfig extends BasePreferences {
   public static final String keyRewardedVideoMovieBlur = "rewarded_video_movie_blur";
   public static final String keyRewardedVideoArBundles = "rewarded_video_ar_bundles";
   public static final String keyRewardedVideoFilters = "rewarded_video_filters";
   /**
    * Read by isFirebasePerformanceEnabled with default false, so the feature stays off until true
    * has been written.
    */
   public static final String keyFirebasePerformanceSwitch = "firebase_performance_switch";

   /**
    * Stored as a string; getCameraBeautySaveBack returns defaultSaveBackValue when this key is
    * unset or the context is null.
    */
   public static final String keyCameraBeautySaveBack = "camera_beauty_save_back";
   /**
    * 相机Beauty模式是否允许用户修改美颜保存行为
    */
   public static final String keyCameraBeautySavedActionChangeable = "camera_beauty_saved_action_changeable";

   /**
    * 美颜保存次数
    */
   public static final String keyBeautySaveCount = "beauty_save_count";

   public static final String keyPredictAndroidSpend = "predict_android_spend";
   public static final String keyPredictAndAdSelfieArBuySuccess = "predict_and_ad_selfie_ar_buy_success";

   /**
    * Group names for getAbTestGroup; group A is also its answer for a null context, a missing key
    * or an empty stored value.
    */
   public static final String abGroupA = "A";
   public static final String abGroupB = "B";
   public static final String abGroupC = "C";

   /**
    * Fallback for keyCameraBeautySaveBack, returned both when nothing is stored and when no
    * context is given.
    */
   public static final String defaultSaveBackValue = "-1";

   public static final String valueZero = "0";
   public static final String valueOne = "1";
   public static final String valueTwo = "2";

   /**
    *Statistics users to log into the server number of days
    */
   public static final String keyUserInfoLoggingDays = "user_info_logging_days";

   public static final String keyShareFacebookStorySwitch = "share_facebook_story_switch";
   public static final String keyCopyEffectSwitch = "copy_effect_switch";
   public static final String keyBatchRetouchSwitch = "batch_retouch_switch";
   public static final String keyBatchAndEffectDialogSwitch = "batch_and_effect_dialog_switch";
   public static final String keyPreviewModeSwitch = "preview_mode_switch";
   /**
    * Groups four of the switch keys in a package-visible array; the accessors in this class read
    * each of these keys by name rather than through the array.
    */
   static final String[] switchKeys = new String[]{
           keyCopyEffectSwitch, keyBatchRetouchSwitch, keyBatchAndEffectDialogSwitch, keyPreviewModeSwitch
   };
   /**
    * 积分兑换美妆、特效开关
    */
   public static final String keyPointRedeemIapFilterSwitch = "point_redeem_iap_filter_switch";

   public static final String keyBeautyAccountCoinsSwitch = "beauty_account_coins_switch";

   /**控制相机输入fps*/
   public static final String keyCameraInputFpsSwitch = "key_camera_input_fps_switch";
   /**控制美颜模块输出fps*/
   public static final String keyCameraBeautyFpsSwitch = "key_camera_beauty_fps_switch";
   /**控制ar模块输出fps*/
   public static final String keyCameraArFpsSwitch = "key_camera_ar_fps_switch";

   public static final String keyTopbannerDfpCount = "topbanner_dfp_count";
   public static final String keyPhotoCrm = "photo_crm";
   public static final String keyDefaultConfigAllCountry = "default_config_all_country";
   public static final String keyFeedbackTypeFixed = "feeback_type_fixed";

   /**fire base A/B Test*/
   public static final String keyFireBaseAbCode = "key_fire_base_ab_code";
   public static final String keyFireBaseReleaseAbCodes = "key_fire_base_release_ab_codes";
   public static final String keyReleaseAbCodes = "releaseABCodes";
   public static final String keyFireBaseAbTestEnable = "KEY_FIRE_BASE_AB_TEST_ENABLE";

   /**开放平台 MTLab*/
   public static final String keyOpenApiMtlabMeitu = "openapi_mtlab_meitu";
   /**
    * The OpenApi Mtlab getter and setter use this private key, not the public
    * keyOpenApiMtlabMeitu, so reading the public key through getStringValue does not return what
    * setOpenApiMtlabMeitu wrote.
    */
   private static final String keyOpenApiMtlabMeituAlt = "KEY_OPENAPI_MTLAB_MEITU";

   public static final String keyShareFacebookFeedCloseSwitch = "share_facebook_feed_close_switch";


   public static final String keyShareFacebookStoryTipSwitch = "share_facebook_story_tip_switch";
   public static final String keyShowFbShareStoryTip = "key_show_fb_share_story_tip";

   /**
    * Name handed to BasePreferences for the backing store; changing it points every accessor at a
    * different store.
    */
   private static final String configName = "FireBaseConfig";

   /**
    * Shared store, created on the first getInstance call and reused for the rest of the process.
    */
   private static FirebaseConfig instance;


   public static final String keyShowDesktopUpdateRed = "key_show_desktop_update_red";
   public static final String keyFetchEnabled = "firebase_fetch_enabled";

   public static final String keyBusinessSaleOffActivity = "business_saleOff_activity";
   public static final String keyVipFestDiscountSwitch = "kVIPFestDiscountSwitch";
   public static final String keyBusinessChapterSwitch = "business_chapter_switch";
   public static final String keyVipSubscriptionSwitch = "kVIPSubscriptionSwitch";
   public static final String keyAbTestCameraAlbum = "ab_test_camera_album";
   public static final String keyAbTestRealTimeBeauty = "ab_test_real_time_beauty";
   public static final String keyAbTestHomePageButtonName = "ab_test_home_page_button_name";
   public static final String keyAbTestGuide = "ab_test_guide";
   public static final String keyCollectDataSwitch = "collect_data_switch";
   public static final String keyDfpSwitch = "dfp_switch";
   public static final String keyIapManagementSwitch = "kIapManagementSwitch";

   /**
    * Private so that getInstance is the only way to create the store.
    */
   private FirebaseConfig(Context context, String cache) {
      super(context, cache);
   }

   /**
    * Synchronized so two threads arriving before the instance exists cannot each build one; the
    * context from the first call is the one the store is built with, and later contexts only
    * trigger the lookup.
    */
   private static synchronized BasePreferences getInstance(Context context) {
      if (instance == null) {
         instance = new FirebaseConfig(context, configName);
      }

      return instance;
   }

   public static boolean isFirebasePerformanceEnabled(Context context) {
      if (context == null) {
         return false;
      }
      return getInstance(context).getBoolean(FirebaseConfig.keyFirebasePerformanceSwitch, false);
   }

   public static void setFirebasePerformanceSwitch(@NonNull Context context, boolean on) {
      if (context == null) {
         return;
      }
      getInstance(context).putBoolean(FirebaseConfig.keyFirebasePerformanceSwitch, on);
   }

   public static String getCameraBeautySaveBack(@NonNull Context context) {
      if (context == null) {
         return defaultSaveBackValue;
      }
      return getInstance(context).getString(FirebaseConfig.keyCameraBeautySaveBack, defaultSaveBackValue);
   }

   /**
    * Defaults to true both for a null context and for a missing key, so the save behaviour stays
    * changeable unless false has been written.
    */
   public static boolean isCameraBeautySavedActionChangeable(@NonNull Context context) {
      if (context == null) {
         return true;
      }
      return getInstance(context).getBoolean(FirebaseConfig.keyCameraBeautySavedActionChangeable, true);
   }

   public static void setCameraBeautySavedActionChangeable(@NonNull Context context, boolean on) {
      if (context == null) {
         return;
      }
      getInstance(context).putBoolean(FirebaseConfig.keyCameraBeautySavedActionChangeable, on);
   }

   /**
    * Returns null for a key that was never written; any key string is accepted, including the
    * constants above.
    */
   public static String getStringValue(@NonNull Context context, @NonNull String key) {
      return getInstance(context).getString(key, null);
   }

   public static void setStringValue(Context context, String key, String value) {
      getInstance(context).putString(key, value);
   }

   /**
    * A/B Test分组，未设置或为空时为A组
    */
   public static String getAbTestGroup(Context context, String key) {
      if (context == null) {
         return abGroupA;
      }
      // The default covers a missing key, and the next line also maps an empty stored value to A:
      // stored "B" gives B, stored "" gives A, nothing stored gives A.
      String value = getInstance(context).getString(key, abGroupA);
      return !TextUtils.isEmpty(value) ? value : abGroupA;
   }


   /**
    * Generic boolean read whose default is true for both a null context and a missing key.
    */
   public static boolean getBooleanDefaultTrue(Context context, String key) {
      if (context == null) {
         return true;
      }
      return getInstance(context).getBoolean(key, true);
   }

   public static void setBoolean(Context context, String key, boolean value) {
      if (context == null) {
         return;
      }
      getInstance(context).putBoolean(key, value);
   }


   public static void setFacebookStorySwitch(Context context, boolean value) {
      if (context == null) {
         return;
      }
      getInstance(context).putBoolean(keyShareFacebookStorySwitch, value);
   }

   public static void setFacebookStoryTipSwitch(Context context, boolean value) {
      if (context == null) {
         return;
      }
      getInstance(context).putBoolean(keyShareFacebookStoryTipSwitch, value);
   }

   public static void setFacebookFeedCloseSwitch(Context context, boolean value) {
      if (context == null) {
         return;
      }
      getInstance(context).putBoolean(keyShareFacebookFeedCloseSwitch, value);
   }


   public static void setShowFbShareStoryTip(Context context, boolean value) {
      if (context == null) {
         return;
      }
      getInstance(context).putBoolean(FirebaseConfig.keyShowFbShareStoryTip, value);

   }

   /**
    * Inverts the stored close switch: nothing stored or false gives true (feed sharing on), stored
    * true gives false; a null context gives false.
    */
   public static boolean isFacebookFeedShareEnabled(Context context) {
      if (context == null) {
         return false;
      }
      return !getInstance(context).getBoolean(keyShareFacebookFeedCloseSwitch, false);
   }

   public static boolean isFacebookStorySwitchOn(Context context) {
      if (context == null) {
         return false;
      }
      return getInstance(context).getBoolean(keyShareFacebookStorySwitch, false);
   }

   /**
    * fb分享,story提示开关是否打开
    */
   public static boolean isFacebookStoryTipOn(Context context) {
      if (context == null) {
         return false;
      }
      return getInstance(context).getBoolean(keyShareFacebookStoryTipSwitch, false);

   }

   /**
    * The A/B code accessors store raw strings, and their getters return null until a value has
    * been set.
    */
   public static void setFireBaseAbCode(Context context, String value) {
      getInstance(context).putString(keyFireBaseAbCode, value);
   }

   public static String getFireBaseAbCode(Context context) {
      return getInstance(context).getString(keyFireBaseAbCode, null);
   }

   public static boolean isFireBaseAbTestEnabled(Context context) {
      return getInstance(context).getBoolean(keyFireBaseAbTestEnable, false);
   }

   public static void setFireBaseAbTestEnabled(Context context, boolean value) {
      getInstance(context).putBoolean(keyFireBaseAbTestEnable, value);
   }

   public static String getFireBaseReleaseAbCodes(Context context) {
      return getInstance(context).getString(keyFireBaseReleaseAbCodes, null);
   }

   public static void setFireBaseReleaseAbCodes(Context context, String value) {
      getInstance(context).putString(keyFireBaseReleaseAbCodes, value);
   }

   public static void setAbTestData(Context context, String key, String value) {
      if (context == null) {
         return;
      }
      // Logs the key and value under the configName tag before storing, so every A/B write appears
      // in the debug log.
      Debug.b(configName, "AB Test Data:" + key + "=" + value);
      getInstance(context).putString(key, value);
   }

   public static void setOpenApiMtlabMeitu(Context context, String value) {
      if (context == null) {
         return;
      }
      // Null or empty input is stored as an empty string, so this key never holds null and the
      // getter's empty-string default matches an explicitly cleared value.
      if (TextUtils.isEmpty(value)) {
         value = "";
      }
      getInstance(context).putString(keyOpenApiMtlabMeituAlt, value);
   }

   public static String getOpenApiMtlabMeitu(Context context) {
      if (context != null) {
         return getInstance(context).getString(keyOpenApiMtlabMeituAlt, "");
      }
      return "";
   }

   public static boolean isSaleOffActivityOn(Context context) {
      if (context == null) {
         return false;
      }
      return getInstance(context).getBoolean(keyBusinessSaleOffActivity, false);
   }

   public static void setSaleOffActivity(Context context, boolean value) {
      if (context == null) {
         return;
      }
      getInstance(context).putBoolean(keyBusinessSaleOffActivity, value);
   }

   /**
    * Backing key for the business chapter switch accessors below; they use this private key, not
    * the public keyBusinessChapterSwitch.
    */
   private static String keyIsBusinessChapterSwitchOpen = "IS_BUSINESS_CHAPTER_SWITCH_OPEN";

   public static boolean isBusinessChapterSwitchOpen(Context context) {
      if (context == null) {
         return false;
      }
      return getInstance(context).getBoolean(keyIsBusinessChapterSwitchOpen, false);
   }

   public static void setBusinessChapterSwitch(Context context, boolean value) {
      if (context == null) {
         return;
      }
      getInstance(context).putBoolean(keyIsBusinessChapterSwitchOpen, value);
   }

   public static void setBeautyAccountCoinsSwitch(Context context, boolean value) {
      if (context == null) {
         return;
      }
      getInstance(context).putBoolean(keyBeautyAccountCoinsSwitch, value);
   }

   public static boolean isBeautyAccountCoinsEnabled(Context context) {
      if (context == null) {
         return false;
      }
      return getInstance(context).getBoolean(keyBeautyAccountCoinsSwitch, false);
   }

   /**
    * True only when the stored show-tip flag, the remote story-tip switch and the install check
    * all pass; a null context gives false.
    */
   public static boolean shouldShowFbShareStoryTip(Context context) {
      if (context == null) {
         return false;
      }
      // The local flag defaults to true, so with nothing stored the answer rests on the story-tip
      // switch, whose default is false. Because && short-circuits, the install check runs only
      // when both flags are true.
      return getInstance(context).getBoolean(FirebaseConfig.keyShowFbShareStoryTip, true) &&
              isFacebookStoryTipOn(context) && AppInstallChecker.isAppInstalled(
              context, "com.facebook.katana");
   }

   public static boolean isDesktopUpdateRedOn(Context context) {
      if (context == null) {
         return false;
      }
      return getInstance(context).getBoolean(keyShowDesktopUpdateRed, false);
   }

   public static void setDesktopUpdateRed(Context context, boolean on) {
      if (context == null) {
         return;
      }
      getInstance(context).putBoolean(keyShowDesktopUpdateRed, on);
   }

   /**
    * The remote config store (null without a context).
    */
   public static BasePreferences getRemoteConfig(Context context) {
      return context == null ? null : getInstance(context);
   }

   public static void setFetchEnabled(Context context, boolean enabled) {
      if (context == null) {
         return;
      }
      getInstance(context).putBoolean(keyFetchEnabled, enabled);
   }

   /**
    * Same answer as shouldShowFbShareStoryTip, reached under another name.
    */
   public static boolean isStoryShareTipShow(Context context) {
      return shouldShowFbShareStoryTip(context);
   }

   /**
    * Writes the same flag as setShowFbShareStoryTip.
    */
   public static void setStoryShareTipShow(Context context, boolean value) {
      setShowFbShareStoryTip(context, value);
   }

   /**
    * A video goes to the Facebook app unless the remote story switch sends it to a story.
    */
   public static boolean shouldShareVideoToFacebookApp(Context context) {
      // Because isFacebookStorySwitchOn returns false for a null context, a null context here
      // gives true.
      return !isFacebookStorySwitchOn(context);
   }
}
