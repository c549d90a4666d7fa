package com.elrovio.camera.beauty.confirm;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.camera.settings.CameraSettings;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautymain.utils.BeautyUtil;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.NewMovieConfirmBinding;
import com.elrovio.camera.beauty.BlurRewardedVideoManager;
import com.elrovio.camera.beauty.ShareLauncher;
import com.elrovio.camera.beauty.ThumbnailHolder;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.xcamera.cover.movieconfirm.MovieFlareViewHolder;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.v2.BaseRecyclerViewAdapter;

import java.util.Arrays;

/**
 * The movie page that the camera opens after a movie-mode album pick: MoviePresenter takes the
 * album's MovieProcessor and this page shows its effect, lets the flare and its level change and
 * saves it to the share page. The heart flare (7) is paid: while it is locked a tap offers
 * MovieIapDialog.
 */
public class MovieConfirmActivity extends BaseActivity implements MovieDialogContracts.MovieDialogPresenter {

    private NewMovieConfirmBinding binding;
    private MoviePresenter presenter;
    private BaseRecyclerViewAdapter flareAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_new_movie_confirm);
        presenter = new MoviePresenter(this, this);
        // Without the album's processor there is nothing to show.
        if (!presenter.onCreate()) {
            finish();
            return;
        }
        binding.editContainer.setVisibility(View.GONE);
        binding.backContainer.setOnClickListener(v -> finish());
        binding.saveLoadingView.setOnClickListener(v -> presenter.setMode(0));
        binding.shareContainer.setOnClickListener(v -> presenter.setMode(2));
        binding.flareContainer.setOnClickListener(v -> binding.rlBlurContainer.setVisibility(View.VISIBLE));
        binding.rlBlurContainer.setOnClickListener(v -> binding.rlBlurContainer.setVisibility(View.GONE));
        binding.seekBar.setProgress(presenter.getLevel());
        binding.seekBar.setOnProgressChangeListener(new XSeekBar.OnProgressChangeListener() {
            @Override
            public void onStopTracking(int progress, float x) {
                presenter.setLevel(progress);
                presenter.refreshEffect();
            }
        });
        flareAdapter = new BaseRecyclerViewAdapter(this);
        binding.rvFlare.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvFlare.setAdapter(flareAdapter);
        flareAdapter.addInterceptor(Integer.class, (position, mode) -> {
            if (mode == MovieIapDialog.MOVIE_FILTER_ID && !CameraSettings.isMoviePurchased(this)
                    && !BlurRewardedVideoManager.getInstance().isUnlocked(mode)) {
                showIapDialog();
                return true;
            }
            presenter.setMode2(mode);
            presenter.refreshEffect();
            return false;
        });
        flareAdapter.setItems(Arrays.asList(2, 3, 4, 7), MovieFlareViewHolder.class, true);
        flareAdapter.selectByData(presenter.getMode());
        // The first effect: the photo is blurred once its original is loaded.
        presenter.setProcessing(true);
        presenter.startBlur();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A background save that ends later does not open the result on a closed page.
        BeautyUtil.getInstance().reset();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void hideWaiting() {
        dismissWaitingDialog();
    }

    /**
     * A save in progress blocks the page's controls; once the photo is written the result opens.
     * The fast path (isSaved) writes it after this call, as one of BeautyUtil's save tasks.
     */
    @Override
    public void showSaving(boolean saving) {
        binding.clickBarrier.setClickable(saving);
        if (saving) {
            binding.saveLoadingView.startLoading();
        } else if (presenter.isSaved()) {
            showSaving(true);
            BeautyUtil.getInstance().setCallback(success -> {
                if (success) {
                    binding.clickBarrier.setClickable(false);
                    binding.saveLoadingView.finishLoading();
                    presenter.showResult();
                } else {
                    onSaveFailed();
                }
            });
        } else {
            binding.saveLoadingView.finishLoading();
            presenter.showResult();
        }
    }

    @Override
    public void showWaiting() {
        showWaitingDialog();
    }

    @Override
    public void onProcessFailed() {
        ToastUtil.show(R.string.beauty_load_image_failed);
        finish();
    }

    @Override
    public void showOriginal(Bitmap b) {
        binding.sourceImageView.setImageBitmap(b);
    }

    @Override
    public void showEffect(Bitmap b) {
        binding.sourceImageView.setFilterBitmap(b);
        binding.sourceImageView.setAlpha(1f);
    }

    /**
     * The storage dialog's "later": no save was started.
     */
    @Override
    public void onSaveLater() {
    }

    /**
     * While the effect is made the controls take no taps (a save would find no effect yet).
     */
    @Override
    public void showProcessing(boolean processing) {
        binding.clickBarrier.setClickable(processing);
    }

    @Override
    public void showIapDialog() {
        new MovieIapDialog(this, presenter.getBottomBitmap(), true).setResultListener(unlocked -> {
            if (unlocked) {
                flareAdapter.selectByData(MovieIapDialog.MOVIE_FILTER_ID);
                presenter.setMode2(MovieIapDialog.MOVIE_FILTER_ID);
                presenter.refreshEffect();
            }
        }).show();
    }

    @Override
    public void openResult(SelfiePhotoData photoData, boolean isFullScreen, boolean isVerticalCapture, ThumbnailHolder thumbnailHolder) {
        ShareLauncher.launch(this, photoData, false, thumbnailHolder, true);
    }

    @Override
    public void onSaveFailed() {
        binding.clickBarrier.setClickable(false);
        binding.saveLoadingView.cancelLoading();
        ToastUtil.show(R.string.save_fail_on_exception);
    }
}
