/*
 * Shows a non-cancelable feature dialog with a title, text, media and two options, one reading
 * "interested" and one "not interested", placed in random order. FeatureDialogBuilder copies
 * values into setters before the dialog is shown, and onCreate then reads those fields to fill the
 * inflated layout and to pick image, video or GIF media. Picking "not interested" reports to
 * FeatureListener and dismisses the dialog. Picking "interested" swaps the options for a try-it
 * button that opens the deep link. startCountdown runs a five-second timer whose end brightens the
 * options, enables skip and allows cancel.
 */
package com.elrovio.widget.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.web.WebRouter;
import com.elrovio.util.ImageLoader;
import com.elrovio.util.ResourceUtils;
import com.elrovio.widget.AutoFitTextView;
import com.elrovio.widget.CircleImageView;
import com.elrovio.widget.CountDownView;
import com.elrovio.widget.PressImageView;
import com.elrovio.widget.PressTextView;
import com.elrovio.widget.VideoPlayView;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;

public class NewFeatureDialog extends Dialog implements View.OnClickListener{

    private static final int SHORT_DELAY_MS = 3000;
    /**
     * Length of the countdown in milliseconds. It is both the animator's end value and its
     * duration, so each animated unit equals one millisecond.
     */
    private static final int COUNTDOWN_MS = 5000;
    private RatioRelativeLayout rootLayout;
    private View contentRoot;
    private CircleImageView imageView;
    private int imageRes;
    /**
     * Read by the scroll view's touch listener, which consumes touches while this is false.
     * onCreate sets it true before installing that listener.
     */
    private boolean ready = false;
    private VideoPlayView videoView;
    private PressImageView pressImageView;

    private AutoFitTextView titleView;
    private AutoFitTextView contentView;
    private String title;
    private String content;
    private String description;
    private ScrollView scrollView;

    private boolean useVideo = false;
    private String previewUrl;
    private ImageView gifView;
    private String videoUrl;
    private String tryItUrl;
    private Activity activity;
    /**
     * Created on the thread that constructs the dialog. Playback callbacks post through it, so the
     * image is hidden on that thread's looper.
     */
    private Handler handler = new Handler();
    private CountDownView countDownView;

    private PressTextView formerOption;
    private PressTextView latterOption;
    private PressTextView tryItButton;
    private PressTextView skipButton;
    private FeatureListener listener;
    /**
     * True when the former option shows "interested". It is drawn again on each onCreate.
     */
    private boolean interested;
    /**
     * Becomes true only after the "interested" option is picked. Close and skip report it through
     * onOptionChosen.
     */
    private boolean chosen = false;
    private int type;
    private TextView hintView;
    private TextView subtitleView;

    private void playVideo(String url) {
        videoView.setMode(1);
        // The callback hides the preview image once playback reports, so the preview covers the
        // video area until then.
        videoView.playFromUri(url, () -> handler.post(()->imageView.setVisibility(View.GONE)));
    }

    private void showImage() {
        // Shows the local drawable. When videoUrl is present, it is then played through
        // playFromAsset instead of playFromUri as in playVideo.
        imageView.setImageResource(imageRes);
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.playFromAsset(videoUrl, () -> handler.post(()->imageView.setVisibility(View.GONE)));
        }
    }

    private void loadMedia() {
        // With no videoUrl nothing is loaded here, and imageView keeps the imageRes set in
        // onCreate.
        if (!TextUtils.isEmpty(videoUrl)) {
            // Suffix checks are case-sensitive, so a URL ending in ".MP4" falls through to the
            // last branch and is loaded as a still image. For "a.mp4" the preview image shows
            // while the video starts. For "a.gif" the preview shows while the GIF loads into
            // gifView.
            if (videoUrl.endsWith(".mp4")) {
                ImageLoader.with(getContext()).load(previewUrl).into(imageView);
                playVideo(videoUrl);
            } else if (videoUrl.endsWith(".gif")) {
                ImageLoader.with(getContext()).load(previewUrl).into(imageView);
                loadGif(videoUrl);
            } else {
                ImageLoader.with(getContext()).load(videoUrl).into(imageView);
            }
        }
    }

    /**
     * Each dismissing click reports through at most one of these callbacks, and the try-it button
     * reports through none.
     */
    public interface FeatureListener {
        // "Not interested" was chosen (or the cooperation link tapped); the dialog closes.
        void onCooperationClick();
        // "Interested" was chosen; the try-it button shows.
        void onClosed();
        // Closed by close or skip; interested is true when "interested" was chosen before.
        void onOptionChosen(boolean interested);
    }

    @Override
    public void onClick(View v) {
        // Close and skip behave the same: both report whether "interested" had been picked, then
        // dismiss.
        switch (v.getId()) {
            case R.id.iv_close:
                if (listener != null) {
                    listener.onOptionChosen(chosen);
                }
                dismiss();
                break;
            case R.id.tv_cooperation:
                if (listener != null) {
                    listener.onCooperationClick();
                }
                dismiss();
                break;
            case R.id.ps_feature_former:
                chooseOption(true);
                break;
            case R.id.ps_feature_latter:
                chooseOption(false);
                break;
            case R.id.tv_feature_tryit:
                // The deep link is opened only when there is both an activity and a non-empty URL,
                // but the dialog is dismissed either way.
                if (activity != null && !TextUtils.isEmpty(tryItUrl)) {
                    Uri uri = Uri.parse(tryItUrl);
                    WebRouter.openUri(activity, uri);
                }
                dismiss();
                break;
            case R.id.tv_feature_skip:
                if (listener != null) {
                    listener.onOptionChosen(chosen);
                }
                dismiss();
                break;
        }
    }

    /**
     * Collects values on a plain object and copies them onto a new dialog in build. build only
     * creates and fills the dialog; it does not show it.
     */
    public static class FeatureDialogBuilder {
        private String title;
        private String content;
        private int imageRes;
        private String previewUrl;
        private String videoUrl;
        private boolean useVideo;
        private FeatureListener listener;
        private Activity activity;
        private int type;
        private String deepLink;

        public FeatureDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public FeatureDialogBuilder setImageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public FeatureDialogBuilder setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
            return this;
        }

        public FeatureDialogBuilder setVideoUrl(String videoUrl) {
            Debug.log("jdoe","play url 1="+videoUrl);
            this.videoUrl = videoUrl;
            return this;
        }

        public FeatureDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public FeatureDialogBuilder setListener(FeatureListener listener) {
            this.listener = listener;
            return this;
        }

        public FeatureDialogBuilder setDeepLink(String url) {
            Debug.log("jdoe", "deepLink = "+url);
            this.deepLink = url;
            return this;
        }

        public FeatureDialogBuilder setUseVideo(boolean useVideo) {
            this.useVideo = useVideo;
            return this;
        }

        public FeatureDialogBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public FeatureDialogBuilder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * The dialog's string setters ignore null or empty values, so unset builder fields leave
         * title, content, preview and video as null. The deep link and activity are copied
         * unchecked.
         */
        public NewFeatureDialog build(Context context) {
            NewFeatureDialog dialog = new NewFeatureDialog(context);
            dialog.setTitle(this.title);
            dialog.setContent(this.content);
            dialog.setImageRes(this.imageRes);
            dialog.setListener(this.listener);
            dialog.setPreviewUrl(this.previewUrl);
            dialog.setUseVideo(this.useVideo);
            dialog.setVideoUrl(this.videoUrl);
            dialog.setActivity(this.activity);
            dialog.setType(this.type);
            // The builder's deep link becomes the URL opened by the try-it button.
            dialog.setTryItUrl(this.deepLink);
            return dialog;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Inflated without a parent, so the explicit params below fix the width at 295 dp while
        // the height wraps the content.
        View view = inflater.inflate(R.layout.dialog_new_feature_test, null, false);
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(295f), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view, lp);
        // Neither outside taps nor back close the dialog until startCountdown finishes and calls
        // setCancelable(true).
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        titleView = view.findViewById(R.id.iv_feature_title);
        contentView = view.findViewById(R.id.tv_feature_content);
        imageView = view.findViewById(R.id.iv_new_feature);
        scrollView = view.findViewById(R.id.content_scroll);
        videoView = view.findViewById(R.id.dialog_video_view);
        gifView = view.findViewById(R.id.iv_show);
        countDownView = view.findViewById(R.id.cdv_count);
        formerOption = view.findViewById(R.id.ps_feature_former);
        latterOption = view.findViewById(R.id.ps_feature_latter);
        tryItButton = view.findViewById(R.id.tv_feature_tryit);
        skipButton = view.findViewById(R.id.tv_feature_skip);
        // Options start half transparent; the countdown's end makes them fully opaque.
        formerOption.setAlpha(0.5f);
        latterOption.setAlpha(0.5f);
        formerOption.setOnClickListener(this);
        latterOption.setOnClickListener(this);
        tryItButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        // Randomly decide which of the two options shows "interested"
        interested = Math.random() * 100 < 50;
        // Example: Math.random() returning 0.3 gives 30 < 50, so interested is true and the former
        // option gets the "interest" text and drawable; at 0.7 the labels swap. activity must be
        // set before the dialog is created, because its resources are read here.
        formerOption.setText(ResourceUtils.getString(interested ? R.string.d_score_interest : R.string.d_score_not_interest));
        formerOption.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(activity.getResources(), interested ? R.drawable.dialog_new_feature_test_interest : R.drawable.dialog_new_feature_test_notinterest), null, null);
        latterOption.setText(ResourceUtils.getString(interested ? R.string.d_score_not_interest : R.string.d_score_interest));
        latterOption.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(activity.getResources(), interested ? R.drawable.dialog_new_feature_test_notinterest : R.drawable.dialog_new_feature_test_interest), null, null);

        ready = true;
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }

        imageView.setImageResource(imageRes);
        // useVideo chooses between remote media through loadMedia and the local drawable through
        // showImage.
        if (useVideo) {
            loadMedia();
        } else {
            showImage();
        }

        //拦截触摸滚动事件
        scrollView.setOnTouchListener((v, event) -> !ready);
        // Runs after either branch, so videoUrl also goes through playFromAsset when useVideo is
        // true.
        videoView.playFromAsset(videoUrl, () -> handler.post(()->imageView.setVisibility(View.GONE)));
    }

    /**
     * Private, so instances come from FeatureDialogBuilder; the arDialog style is fixed here.
     */
    private NewFeatureDialog(@NonNull Context context) {
        super(context, R.style.arDialog);
    }

    /**
     * Both callbacks hide the preview image, so after a failure the GIF area is left without that
     * preview. Returning false lets Glide go on to update gifView as usual.
     */
    private void loadGif(String url) {
        Glide.with(getContext())
                .asGif()
                .load(url)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        imageView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(gifView);
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setPreviewUrl(String previewUrl) {
        // Null or empty values are ignored and any earlier value is kept. setTitle, setVideoUrl
        // and setContent follow the same rule.
        if (previewUrl != null && !previewUrl.isEmpty()) {
            this.previewUrl = previewUrl;
        }
    }

    public void setTitle(String title) {
        if (title != null && !title.isEmpty()) {
            this.title = title;
        }
    }

    public void setTryItUrl(String tryItUrl) {
        // Stored unchecked; an empty value makes the try-it button only dismiss the dialog.
        this.tryItUrl = tryItUrl;
    }

    public void setVideoUrl(String videoUrl) {
        if (!TextUtils.isEmpty(videoUrl)) {
            this.videoUrl = videoUrl;
        }
    }

    /**
     * Call only after onCreate has run, since both listeners touch views assigned there. The
     * animator counts from 0 to 5000 over 5000 ms, and the view receives the remaining time: at an
     * animated value of 2000 it gets 3000.
     */
    public void startCountdown() {
        ValueAnimator va = ValueAnimator.ofInt(0, COUNTDOWN_MS);
        va.setDuration(COUNTDOWN_MS);
        va.addUpdateListener(animation -> {
            int currentTime = (Integer) animation.getAnimatedValue();
            countDownView.setCurrentTime(COUNTDOWN_MS - currentTime);
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // Also reached when the animator is cancelled, because Animator.cancel calls
            // onAnimationEnd after onAnimationCancel, so the dialog is unlocked either way.
            @Override
            public void onAnimationEnd(Animator animation) {
                formerOption.setAlpha(1.0f);
                latterOption.setAlpha(1.0f);
                formerOption.setEnabled(true);
                latterOption.setEnabled(true);
                skipButton.setEnabled(true);
                skipButton.setTextColor(ResourceUtils.getColor(activity.getResources(), com.renvozo.effects.R.color.color_fb5986));
                countDownView.setCurrentTime(COUNTDOWN_MS);
                countDownView.setVisibility(View.GONE);
                // From here on, back can cancel the dialog.
                setCancelable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        va.start();
    }

    public void setContent(String content) {
        if (content != null && !content.isEmpty()) {
            this.content = content;
        }
    }

    private void chooseOption(boolean former) {
        // True when the tapped button is the one showing "interested", that is, when former equals
        // interested. Example: with interested false and the latter tapped, !false && !false gives
        // true.
        chosen = former && interested || !former && !interested;
        if (!chosen) {
            if (listener != null) {
                listener.onCooperationClick();
            }
            dismiss();
        } else {
            if (listener != null) {
                listener.onClosed();
            }
            // The dialog stays open here. The options are replaced by the try-it button, and
            // chosen stays true for a later close or skip.
            tryItButton.setVisibility(View.VISIBLE);
            formerOption.setVisibility(View.GONE);
            latterOption.setVisibility(View.GONE);
        }
    }

    public void setUseVideo(boolean useVideo) {
        this.useVideo = useVideo;
    }

    public void setListener(FeatureListener listener) {
        this.listener = listener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setType(int type) {
        this.type = type;
    }
}
