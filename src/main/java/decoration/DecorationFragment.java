/*
 * Hosts the decoration editing screen: a DecorationView canvas over the current photo, a
 * horizontal category strip and a ViewPager with one DecorationPageFragment per category, all
 * sharing one DecorationViewModel. onViewCreated builds the view model, strip and pager, then
 * observes the view model: group lists rebuild categories and pages, progress updates go to every
 * page, and clicked or downloaded decorations are decoded from their local file and added to the
 * canvas. Title clicks set the pager item, and page selection moves the strip's highlight and
 * scrolls it. Applying composites the decals on a background task and pushes the result into the
 * edit session before finishing.
 */
package decoration;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.beauty.adjust.BeautyBaseFragment;

import app.common.base.adapter.holder.BaseViewHolder;

import com.elrovio.beautymain.fragment.decoration.view.BaseDecorationView;
import com.elrovio.beautymain.fragment.decoration.view.DecorationView;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautyplus.R;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.template.bean.Decoration;
import com.renvozo.template.bean.DecorationGroup;

import java.util.ArrayList;
import java.util.List;

public class DecorationFragment extends BeautyBaseFragment implements ViewPager.OnPageChangeListener {
	private View rootView;
	private View tipView;
	private DecorationView decorationView;
	private RecyclerView titleRecycler;
	private ViewPager viewPager;
	/**
	 * Shared by reference with categoryAdapter, so it is cleared and refilled in place rather than
	 * replaced, letting the adapter see new contents after notifyDataSetChanged.
	 */
	private List<DecorationGroup> categories = new ArrayList<>();
	/**
	 * Created on first use and cached, so every rebuild reuses the same two DecorationGroup
	 * objects.
	 */
	private List<DecorationGroup> categoryList;
	/**
	 * The same list instance is handed to each DecorationPagerAdapter.
	 */
	private List<DecorationPageFragment> pageFragments = new ArrayList<>();
	private DecorationViewModel viewModel;
	private LinearLayoutManager layoutManager;
	private DecorationCategoryAdapter categoryAdapter;

	public static DecorationFragment newInstance() {
		return new DecorationFragment();
	}

	private void scrollTitleToCenter() {
		// Offset is half of the strip width minus 48dp; e.g. a 1080px strip at density 3 gives
		// (1080 - 144) / 2 = 468, so the current title starts 468px from the strip's left edge.
		int totalWidth = titleRecycler.getWidth() - DensityUtils.dpToPx(48.0F);
		layoutManager.scrollToPositionWithOffset(viewPager.getCurrentItem(), totalWidth / 2);
	}

	@Override
	protected void confirmApply() {
		if (globalEventListener != null) {
			globalEventListener.onShow();
		}

		//在开启GL编辑模块，点击应用按钮，把贴纸画到图片上
		if (decorationView.getDecalImageGroupList().size() > 0) {
			showWaitingDialog();
			TaskExecutor.execute(new NamedTask("Apply GL") {
				@Override
				public void run() {
					// The composite is built on the worker thread; the base confirmApply and
					// dialog dismissal run back on the UI thread only after the bitmap has been
					// pushed into the session.
					final Bitmap bitmap = decorationView.createCompositeBitmap();
					ImageStackModel imageInfo = new ImageStackModel("Narrow", null);
					imageInfo.setEditType(getModuleId());
					PhotoEditSession.getInstance().pushBitmapUpdate(NativeBitmap.createBitmap(bitmap), true, imageInfo);
					ThreadUtil.runOnUiThread(() -> {
						DecorationFragment.super.confirmApply();
						postDismissDialog();
					});
				}
			});
			// Tracked when applying starts, not when the background task finishes.
			MtAnalyticsAgent.trackEvent("decorateyes");
		} else {
			super.confirmApply();
		}
	}

	@Override
	protected void cancelMenu() {
		// Decals are discarded before the base cancel so nothing placed here survives leaving the
		// module.
		decorationView.clearDecals();
		super.cancelMenu();
	}

	@Override
	protected void onContrastPressed() {
		super.onContrastPressed();
		// Hiding the overlay while contrast is pressed lets the underlying photo be seen without
		// the decals.
		decorationView.setVisibility(View.GONE);
	}

	@Override
	protected void onContrastReleased() {
		super.onContrastReleased();
		decorationView.setVisibility(View.VISIBLE);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The root view is inflated once and returned again on later view creation.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_beauty_main_edit_decoration, null);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		categoryAdapter.selectPosition(position, layoutManager.findViewByPosition(position));
		// Before layout the strip width is 0 and the offset would be meaningless, so scrolling
		// waits.
		if (titleRecycler.getWidth() > 0) {
			scrollTitleToCenter();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		View ll_decoration = view.findViewById(R.id.ll_decoration);
		BeautyViewUtils.bindToActivity(attachedActivity, ll_decoration);

		titleText.setText(R.string.beauty_main_edit_decoration);
		decorationView = (DecorationView) view.findViewById(R.id.dv_decoration);
		tipView = view.findViewById(R.id.fl_tip);
		// Waits for the first layout that gives the canvas a width, sets the session's current
		// image as background if there is one, then removes itself so this runs once.
		decorationView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (decorationView.getWidth() > 0) {
					if (PhotoEditSession.getInstance().getRealBitmap() != null) {
						decorationView.setBackgroundBitmap(PhotoEditSession.getInstance().getRealBitmap().getImage());
					}
					decorationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			}
		});
		// Creates the view model, title strip and pager; it must run before observeViewModel,
		// which observes the view model.
		initViewModelAndPager(view);
		observeViewModel();
	}

	private void onTitleSelected(View parent, BaseViewHolder holder, int viewType, int position) {
		// The clicked title's position is the page index.
		if (viewPager.getCurrentItem() != position) {
			viewPager.setCurrentItem(position);
		}
	}


	/**
	 * Both fixed groups carry only an id; DecorationCategoryAdapter and DecorationPageFragment
	 * switch on "recent" and "star".
	 */
	private List<DecorationGroup> getFixedGroups() {
		if (categoryList == null) {
			categoryList = new ArrayList<>();
			DecorationGroup recent = new DecorationGroup();
			recent.setId("recent");
			DecorationGroup star = new DecorationGroup();
			star.setId("star");
			categoryList.add(recent);
			categoryList.add(star);
		}
		return categoryList;
	}

	/**
	 * Builds new page fragments on each call, one per fixed group, passing the group id as an
	 * argument and the shared view model directly.
	 */
	private List<DecorationPageFragment> createFixedGroupPages() {
		List<DecorationGroup> groups = getFixedGroups();
		List<DecorationPageFragment> list = new ArrayList<>();
		for (DecorationGroup group : groups) {
			DecorationPageFragment pageFragment = new DecorationPageFragment();
			pageFragment.setViewModel(viewModel);

			Bundle args = new Bundle();
			args.putString(DecorationPageFragment.ARGS_KEY_DECORATION_GROUP_ID, group.getId());
			pageFragment.setArguments(args);

			list.add(pageFragment);
		}
		return list;
	}

	private void initViewModelAndPager(View view) {
		// Scoped to this fragment; pages receive the same instance through setViewModel rather
		// than looking it up.
		viewModel = ViewModelProviders.of(DecorationFragment.this).get(DecorationViewModel.class);

		titleRecycler = (RecyclerView) view.findViewById(R.id.rv_pager_title_decoration);
		layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
		titleRecycler.setLayoutManager(layoutManager);
		categoryAdapter = new DecorationCategoryAdapter(getContext(), categories);
		categoryAdapter.setOnItemClickListener(this::onTitleSelected);
		titleRecycler.setAdapter(categoryAdapter);

		viewPager = (ViewPager) view.findViewById(R.id.vp_decoration);
		// Until the database groups arrive, the strip and pager hold only the two fixed
		// categories.
		categories.clear();
		categories.addAll(getFixedGroups());
		pageFragments.clear();
		pageFragments.addAll(createFixedGroupPages());

		viewPager.setAdapter(new DecorationPagerAdapter(getChildFragmentManager(), pageFragments));
		viewPager.addOnPageChangeListener(this);
		decorationView.setOnDecorationChangeListener(this::onDecorationChanged);
	}

	private void onLoadFinished(Boolean loadFinished) {
		// Reloads page 0, the recent group, whatever the flag's value.
		pageFragments.get(0).loadDecorations();
	}

	private void onDecorationDownloaded(String[] data) {
		// Every page gets each update; only the page whose adapter holds the key rebinds a row.
		for (DecorationPageFragment pageFragment : pageFragments) {
			pageFragment.updateDownloadProgress(data);
		}
	}

	private void showDecorationBitmap(Decoration decoration) {
		if (decoration != null) {
			// Both clickedDecoration and downloadedDecoration end here, placing the decoded local
			// file on the canvas.
			Bitmap bitmap = BitmapFactory.decodeFile(decoration.getLocalPath());
			decorationView.addDecalImage(bitmap);
		}
	}


	private void observeViewModel() {
		viewModel.groups.observe(getViewLifecycleOwner(), groups -> updateCategories(groups));
		viewModel.progressLiveData.observe(getViewLifecycleOwner(), data -> onDecorationDownloaded(data));
		viewModel.clickedDecoration.observe(getViewLifecycleOwner(), decoration -> showDecorationBitmap(decoration));
		viewModel.downloadedDecoration.observe(getViewLifecycleOwner(), decoration -> showDecorationBitmap(decoration));
		viewModel.loadFinished.observe(getViewLifecycleOwner(), load -> onLoadFinished(load));
		// The database load starts last, after all observers are registered.
		viewModel.loadDecorationsFromDb();
	}

	private void updateCategories(List<DecorationGroup> groups) {
		// With no groups, the tip is shown and the current categories and pages stay as they were.
		if (groups.isEmpty()) {
			tipView.setVisibility(View.VISIBLE);
			return;
		} else {
			tipView.setVisibility(View.GONE);
		}
		// Fixed groups come first, so page index equals category index; e.g. groups [A, B] give
		// categories [recent, star, A, B] and pages in that same order.
		categories.clear();
		categories.addAll(getFixedGroups());
		categories.addAll(groups);
		pageFragments.clear();
		pageFragments.addAll(createFixedGroupPages());
		viewPager.setAdapter(new DecorationPagerAdapter(getChildFragmentManager(), pageFragments));
		// Index 1 is the "star" page; false switches without a scroll animation.
		viewPager.setCurrentItem(1, false);
		for (int i = 0; i < groups.size(); i++) {
			DecorationGroup group = groups.get(i);
			DecorationPageFragment pageFragment = new DecorationPageFragment();
			pageFragment.setViewModel(viewModel);
			Bundle args = new Bundle();
			args.putString(DecorationPageFragment.ARGS_KEY_DECORATION_GROUP_ID, group.getId());
			pageFragment.setArguments(args);
			pageFragments.add(pageFragment);
		}
		categoryAdapter.notifyDataSetChanged();
		// The final adapter covers all pages, fixed and server groups, and again opens index 1.
		viewPager.setAdapter(new DecorationPagerAdapter(getChildFragmentManager(), pageFragments));
		viewPager.setCurrentItem(1, false);
	}


	private void onDecorationChanged(List<BaseDecorationView.DecorationLayer> layerList) {
		// Any change to the canvas layers reloads the recent page through onLoadFinished.
		onLoadFinished(layerList.size() != 0);
	}
}
