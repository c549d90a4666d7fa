/*
 * Shows the captured bitmap with its anchor points for the user to confirm before continuing,
 * reading the bitmap, rotation degree and points from a ConfirmDataProvider given through
 * setListener. The activity-scoped view model receives the back and continue events and performs
 * the view rotations. The layout is refreshed once the views have been measured.
 */
package com.elrovio.helpcapture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.FragmentHelpSelfieConfirmBinding;
import com.elrovio.beautyplus.movieblur.BaseFragment;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.common.ClickGuard;

public class HelpSelfieConfirmFragment extends BaseFragment implements View.OnClickListener {

    private FragmentHelpSelfieConfirmBinding binding;
    private HelpSelfieViewModel viewModel;
    /**
     * Must be set before the view is created, since onViewCreated and refreshLayout read it
     * without a null check.
     */
    private HelpSelfieViewModel.ConfirmDataProvider listener;

    private void refreshLayout() {
        int degree = listener.getDegree();
        binding.footerText.setVisibility(View.VISIBLE);
        viewModel.rotateWithPivot(binding.footerText, (float) binding.imageView.getWidth() / 2, (float) binding.imageView.getHeight() / 2, 360 - degree, degree, true);
        // At 90 or 270 degrees the title text replaces the description. Both get the click
        // listener, so tapping either one continues.
        binding.descriptionText.setVisibility((degree == 90 || degree == 270) ? View.GONE : View.VISIBLE);
        binding.titleText.setVisibility((degree == 90 || degree == 270) ? View.VISIBLE : View.GONE);
        binding.descriptionText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        viewModel.rotateView(binding.titleText, degree);
        viewModel.rotateView(binding.descriptionText, degree);
        viewModel.rotateView(binding.iconFront, degree);
        binding.helpAnchor.setAnchorRadius(HelpSelfieConfig.getAnchorRadius());
        binding.helpAnchor.setAnchorPoints(listener.getAnchorPoints());
    }

    public void setListener(HelpSelfieViewModel.ConfirmDataProvider listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks within 100 ms of the previous one are ignored, so a double tap fires one event.
        if (ClickGuard.isFastClick(100L)) {
            return;
        }
        if (v.getId() == R.id.mIvBack) {
            viewModel.getBackEvent().setValue(true);
        } else {
            // Every other registered view (front icon, title, description) counts as continue and
            // is logged before the event is set.
            AnalyticsAgent.logEvent("handover_pre_confirm_cont");
            viewModel.getContinueEvent().setValue(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_selfie_confirm, container, false);
        if (getActivity() != null) {
            // Scoped to the activity, so the fragment shares the activity's instance. It stays
            // null if the fragment has no activity at this point.
            viewModel = ViewModelProviders.of(getActivity()).get(HelpSelfieViewModel.class);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsAgent.logEvent("handover_pre_confirm_appr");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.imageView.setImageBitmap(listener.getBitmap());
        // Posted so refreshLayout runs after layout, when the image view's width and height used
        // for the rotation pivot have been measured.
        binding.footerText.post(HelpSelfieConfirmFragment.this::refreshLayout);
        binding.iconFront.setOnClickListener(this);
        view.findViewById(R.id.mIvBack).setOnClickListener(this);
    }
}
