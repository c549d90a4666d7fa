/*
 * Shows a looping loading animation while an interstitial ad loads, then displays the ad and
 * finishes once the ad is closed or loading fails. Loading starts from onCreate only when the
 * network type is 1 and the stored ad-show state is 1, 0 or -1. A five-second timeout runnable
 * competes with the ad listener: each listener outcome cancels it, and when it fires it releases
 * the ad and shows the failure dialog, whose dismissal finishes the activity. adShown keeps
 * onLoaded and onResume from showing the same ad twice.
 */
package com.elrovio.advertisiting;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import app.camera.settings.CameraSettings;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.common.DismissListener;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.InterstitialAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.library.device.network.DeviceUtils;

public class ImageShareAdvertActivity extends BaseActivity {

   private static final long adTimeoutMillis = 5000;
   private InterstitialAd interstitialAd;
   private ImageView loadingImage;
   /**
    * Set before each show() call so a later onResume does not show an already shown ad again.
    */
   private boolean adShown;
   private Handler timeoutHandler = new Handler();
   private Runnable timeoutRunnable;

   private void bindViews() {
      loadingImage = findViewById(R.id.iv_loading);
      findViewById(R.id.iv_back).setOnClickListener(view -> {
         if (null != timeoutRunnable) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
         }
         releaseAd();
         finish();
      });
   }

   private void releaseAd() {
      if (interstitialAd != null) {
         interstitialAd.destroy();
         interstitialAd = null;
      }
   }


   /**
    * Any other stored state loads nothing and arms no timeout, so only the animation runs until
    * the user presses back.
    */
   private void showAdOrFallback() {
      if (DeviceUtils.getNetworkType(this) != 1) {
         showLoadFailedDialog();
         return;
      }
      int showAdFlag = CameraSettings.getAdShowState(this);
      switch (showAdFlag) {
         case 1:
            CameraSettings.setAdShowState(this, 0);
            loadInterstitialAd();
            break;
         case -1:
         case 0:
            CameraSettings.setAdShowState(getApplicationContext(), 0);
            loadInterstitialAd();
            break;
      }
   }

   private void showLoadFailedDialog() {
      if (CommonDialog.isActivityInvalid(this)) {
         return;
      }
      new CommonDialog.CommonBuilder().setMessage(getString(R.string.failed_to_load))
              .setPositiveText(getString(R.string.ok))
              .setCancelable2(true)
              .setDismissListener((DismissListener) dismissMode -> {
                 releaseAd();
                 finish();
              })
              .create()
              .showInActivity();
   }

   /**
    * The listener is attached before preload(true) starts loading, and the timeout is armed right
    * after.
    */
   private void loadInterstitialAd() {
      interstitialAd = HWBusinessSDK.getInterstitialAd(getString(R.string.ad_slot_selfie_save_icon));
      interstitialAd.setOnAdListener(new OnAdListener() {
         @Override
         public void onLoaded(String s) {
            if (null != timeoutRunnable) {
               timeoutHandler.removeCallbacks(timeoutRunnable);
            }
            // An ad that loads while the activity is paused but not finishing is kept, and
            // onResume shows it once isPrepared() reports true.
            if (isResumed2()) {
               adShown = true;
               interstitialAd.show();
            } else if (isFinishing()) {
               releaseAd();
            }
         }

         @Override
         public void onShowed(AdData adData) {
            if (null != timeoutRunnable) {
               timeoutHandler.removeCallbacks(timeoutRunnable);
            }
         }

         @Override
         public void onClick(AdData adData) {

         }

         @Override
         public void onFailed(int i) {
            if (null != timeoutRunnable) {
               timeoutHandler.removeCallbacks(timeoutRunnable);
            }
            showLoadFailedDialog();
         }

         @Override
         public void onClosed(String s) {
            releaseAd();
            finish();
         }
      });
      interstitialAd.preload(true);
      timeoutRunnable = () -> {
         releaseAd();
         showLoadFailedDialog();
      };
      // If no listener callback cancels it within 5000 ms, the ad is released and the failure
      // dialog shown.
      timeoutHandler.postDelayed(timeoutRunnable, adTimeoutMillis);
   }

   /**
    * Cancelling the timeout here stops the failure dialog from appearing after the user has left.
    */
   @Override
   public void onBackPressed() {
      super.onBackPressed();
      if (null != timeoutRunnable) {
         timeoutHandler.removeCallbacks(timeoutRunnable);
      }
      releaseAd();
      finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.advert_image_share_activity_layout);
      bindViews();
      showAdOrFallback();
   }

   @Override
   protected void onPause() {
      super.onPause();
      // The cast assumes the loading image's background is an AnimationDrawable, as onResume also
      // does.
      AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getBackground();
      animationDrawable.stop();
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Covers an ad that finished loading while the activity was paused; in every other case the
      // loading animation is restarted instead.
      if (!adShown && interstitialAd != null && interstitialAd.isPrepared()) {
         adShown = true;
         interstitialAd.show();
      } else {
         AnimationDrawable animationDrawable = (AnimationDrawable) loadingImage.getBackground();
         animationDrawable.start();
      }
   }
}
