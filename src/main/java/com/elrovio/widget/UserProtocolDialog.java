/*
 * Shows a full-width, bottom-anchored dialog asking the user to accept a protocol, with a consent
 * checkbox whose default depends on whether the user counts as EU. onCreate takes EU status from
 * the saved agreement or from a stored location. When neither exists, it asks CountryLocator for a
 * location by IP; the callback stores the result and switches the dialog to EU mode if it is still
 * showing. The agree actions save the checkbox state, may register the shake sensor and report to
 * AgreeListener, while the two option texts report to DecisionListener. Listeners are supplied
 * only through Builder.
 */
package com.elrovio.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.context.AppContextHolder;
import app.location.CountryLocator;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.DialogUserProtocolLayoutBinding;
import com.elrovio.beautyplus.util.ShakeDetector;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.ResourceUtils;
import com.renvozo.countrylocation.Localizer;
import com.renvozo.countrylocation.LocationBean;
import com.renvozo.countrylocation.g_2;

public class UserProtocolDialog extends Dialog implements g_2 {

    private DialogUserProtocolLayoutBinding binding;
    private AgreeListener agreeListener;
    private DecisionListener decisionListener;
    /**
     * Created on the first shake and reused for later ones.
     */
    private TranslateAnimation shakeAnimation;

    public UserProtocolDialog(@NonNull Context context) {
        super(context, R.style.FullScreenDialogStyle);
    }

    /**
     * Moves the view between -20 and +20 px horizontally, 100 ms per pass. repeatCount 2 with
     * REVERSE gives three passes in all.
     */
    private void shake(View view) {

        if (null == shakeAnimation) {
            shakeAnimation = new TranslateAnimation(-20, 20, 0, 0);
            shakeAnimation.setDuration(100);
            shakeAnimation.setRepeatCount(2);
            shakeAnimation.setRepeatMode(Animation.REVERSE);
        }

        if (null != view) {
            view.startAnimation(shakeAnimation);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.dialog_user_protocol_layout, null, false);

        // Users who already agreed see no checkbox and keep the saved EU flag. Others take EU
        // status from the stored location's country code, and are treated as non-EU when no
        // location is stored.
        boolean isAgreed = ActivityStateChecker.isProtocolAgreed(AppContextHolder.getContext());
        boolean isLocalized = DeviceUtil.hasLocation(AppContextHolder.getContext());
        boolean isEuLocated = false;

        binding.setShowCheckbox(!isAgreed);

        if (isAgreed) {
            isEuLocated = ActivityStateChecker.isEuUser(AppContextHolder.getContext());
        } else {
            if (isLocalized) {
                LocationBean localizedBean = DeviceUtil.getLocation(AppContextHolder.getContext());
                isEuLocated = DeviceUtil.isEuCountry(localizedBean.getCountry_code());
            }
        }
        binding.setIsEu(isEuLocated);
        // EU users start with the box ticked, others unticked.
        binding.setIsChecked(isEuLocated);
        // Tapping the title does the same as the agree button and also swaps in the checked icon.
        binding.textTitle.setOnClickListener(v -> {
            ActivityStateChecker.saveProtocolState(binding.getIsChecked());
            if (DeviceUtils.isShakeEnabled()) {
                // The shake sensor is registered only when shaking is enabled and
                // ActivityStateChecker does not report an EU user; this check runs after the state
                // above is saved.
                if (!ActivityStateChecker.isEuUser(AppContextHolder.getContext())) {
                    ShakeDetector.getInstance(AppContextHolder.getContext()).registerSensor();
                }
            }
            binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.drawable.dialog_protocol_agree_ic_checked), null, null, null);
            if (null != agreeListener) {
                agreeListener.onAgree(binding.getIsChecked());
            }
        });
        binding.viewDivider.setOnClickListener(v -> {
            shake(binding.layoutProtocol);
        });
        // textOption2 reports true and textOption1 reports false.
        binding.textOption2.setOnClickListener(v -> {
            if (null != decisionListener) {
                decisionListener.onDecision(true);
            }
        });
        binding.textOption1.setOnClickListener(v -> {
            if (null != decisionListener) {
                decisionListener.onDecision(false);
            }
        });
        // Only before agreement can tapping the content text toggle the checkbox.
        if (!isAgreed) {
            binding.textContent.setOnClickListener(v -> {
                binding.setIsChecked(!binding.getIsChecked());
            });
        }
        binding.buttonAgree.setOnClickListener(v -> {
            ActivityStateChecker.saveProtocolState(binding.getIsChecked());
            if (DeviceUtils.isShakeEnabled()) {
                if (!ActivityStateChecker.isEuUser(AppContextHolder.getContext())) {
                    ShakeDetector.getInstance(AppContextHolder.getContext()).registerSensor();
                }
            }
            if (null != agreeListener) {
                agreeListener.onAgree(binding.getIsChecked());
            }
        });

        // The IP lookup runs only when there is neither a saved agreement nor a stored location.
        if (!isLocalized && !isAgreed) {
            requestLocation();
        }

        setContentView(binding.getRoot());
        // Neither back nor outside touches close it, and nothing in this class dismisses it, so
        // closing is left to the listener code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The window is set on every show, after super.show, so onCreate has run by then. It pins the
     * dialog to the bottom at full width with no decor padding.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
    }

    private void requestLocation() {
        CountryLocator locator = new CountryLocator();
        locator.locateByIp(AppContextHolder.getContext(), this);
    }

    /**
     * Location callback. It always saves the location and its source type, but switches to EU
     * mode, ticking the box, only when the country is in the EU and the dialog is still showing.
     * The binding exists by then, because the request starts in onCreate after inflation.
     */
    @Override
    public void a(Localizer.Type type, String sourceName, LocationBean locationBean) {
        DeviceUtil.saveLocation(AppContextHolder.getContext(), locationBean);
        DeviceUtil.saveLocationType(AppContextHolder.getContext(), type);

        if (DeviceUtil.isEuCountry(locationBean.getCountry_code()) && isShowing()) {
            binding.setIsChecked(true);
            binding.setIsEu(true);
        }
    }

    @Override
    public void a() {

    }

    @Override
    public void a(double lat, double lon) {

    }

    @Override
    public void b() {

    }

    /**
     * Private, so only Builder sets the listeners.
     */
    private void setDecisionListener(DecisionListener decisionListener) {
        this.decisionListener = decisionListener;
    }

    private void setAgreeListener(AgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    public static class Builder {

        private AgreeListener agreeListener;
        private DecisionListener decisionListener;

        public Builder withDecisionListener(DecisionListener listener) {
            this.decisionListener = listener;
            return this;
        }

        public Builder withAgreeListener(AgreeListener listener) {
            this.agreeListener = listener;
            return this;
        }

        /**
         * Builds the dialog without showing it. A listener left unset stays null and its clicks do
         * nothing.
         */
        public UserProtocolDialog build(Context context) {
            UserProtocolDialog dialog = new UserProtocolDialog(context);
            if (null != decisionListener) {
                dialog.setDecisionListener(decisionListener);
            }
            if (null != agreeListener) {
                dialog.setAgreeListener(agreeListener);
            }
            return dialog;
        }
    }

    public interface DecisionListener {
        void onDecision(boolean choice);
    }

    public interface AgreeListener {
        void onAgree(boolean agree);
    }
}
