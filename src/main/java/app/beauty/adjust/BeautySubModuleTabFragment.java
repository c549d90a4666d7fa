/*
 * Shows a horizontal, scrollable menu of editing modules and turns each tap into a specific
 * callback on the host activity. Module enums arrive in the arguments bundle built by newInstance.
 * onCreate wraps and filters them into entities, and onCreateView hands those to an inner adapter
 * whose view holders draw the icon, title and badge. The activity is captured in onAttach and
 * becomes the click target if it implements the listener interface, until onDetach clears it. A
 * posted first pass and scroll-state changes mark visible positions in a flag array, and posted
 * runs may auto-scroll the advanced menu once or open crop when the launching intent asks for it.
 */
package app.beauty.adjust;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.settings.BeautyPrefs;
import app.camera.settings.CameraSettings;
import app.camera.settings.SubscribeStore;

import com.elrovio.beautymain.data.BeautyModuleEntity;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.util.SubscriptionUtils;
import com.elrovio.util.DeviceUtil;
import com.elrovio.widget.IconFrontView;
import com.elrovio.widget.MTLinearLayoutManager;
import com.elrovio.widget.ActivityStateChecker;
import com.elrovio.widget.ScrollHelper;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.display.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 二级菜单
 */
public class BeautySubModuleTabFragment extends Fragment {

    public static final String TAG = BeautySubModuleTabFragment.class.getSimpleName();
    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    private static final String ARG_FRAGMENT_TAG = "FRAGMENT_TAG";
    private static final String ARG_FRAGMENT_EDIT_TAG = "FRAGMENT_EDIT_TAG";
    private static final String ARG_FRAGMENT_MODULE_TAG = "FRAGMENT_MODULE_TAG";
    /**
     * Matched case-insensitively against the mode of the web entity in handleWebEntity.
     */
    public static final String MODE_CROP = "Crop";

    /**
     * Set in onAttach, before onCreate, so removeHiddenModules, the preference calls and the
     * intent lookup can use it.
     */
    private Activity activity;
    /**
     * Taken from the arguments; updateModuleChecked and the auto-scroll check compare it with
     * "BEAUTY_BASE_EDIT_TAG" and "BEAUTY_ADVANCE_EDIT_TAG".
     */
    private String tag;

    private RecyclerView menuView;
    /**
     * Filtered entity list; an index here is the same as an adapter position.
     */
    private List<BeautyModuleEntity> moduleList;
    private List<BeautySubModuleEnum> modules;
    /**
     * One flag per position in moduleList, sized in onCreate after filtering so the indexes line
     * up; flags only ever go from false to true.
     */
    private boolean[] moduleChecked;
    private SubModuleAdapter adapter;
    private OnBeautyTabMenuClickListener listener;
    /**
     * Read when a one-key holder attaches to the window, to choose between starting and clearing
     * its star animations.
     */
    private boolean animationPaused = false;
    private MTLinearLayoutManager layoutManager;
    /**
     * Loaded lazily in startAnimations and shared by every holder that shows stars.
     */
    private Animation startAnim;
    private Animation startAnim2;
    private Animation startAnim3;
    /**
     * Adds 10dp before the first item, unless the fragment's own tag is "BEAUTY_ADVANCE_EDIT_TAG"
     * (any case), and 10dp after the last item. With five items, position 4 gets the right
     * padding. With a single item, position 0 takes only the first branch and gets no right
     * padding.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                // getTag() here is the fragment tag given by the fragment manager, not the tag
                // field read from the arguments.
                if ("BEAUTY_ADVANCE_EDIT_TAG".equalsIgnoreCase(getTag())) {
                    outRect.left = 0;
                } else {
                    outRect.left = DensityUtils.dip2px(10f);
                }
            } else if (null != adapter && position == adapter.getItemCount() - 1) {
                outRect.right = DensityUtils.dip2px(10f);
            }
        }
    };

    /**
     * Acts only when the state actually changes, so repeated calls cause no extra rebinds; it does
     * nothing before the adapter exists.
     */
    public void pauseAnimation() {
        if (null != adapter && !animationPaused) {
            animationPaused = true;
            adapter.notifyDataSetChanged();
        }
    }

    public void resumeAnimation() {
        if (null != adapter && animationPaused) {
            animationPaused = false;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The listener is assigned only when the activity implements the interface. Otherwise it stays
     * null and onMenuItemClick returns at once.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        if (activity instanceof OnBeautyTabMenuClickListener) {
            try {
                listener = (OnBeautyTabMenuClickListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + "must implement OnBeautyTabMenuClickListener");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Keeps this instance across configuration changes, so the lists and flags built here
        // survive recreation of the activity.
        setRetainInstance(true);
        if (null != arguments) {
            modules = (ArrayList<BeautySubModuleEnum>) arguments.getSerializable(ARG_FRAGMENT_MODULE_TAG);
            tag = arguments.getString(ARG_FRAGMENT_TAG);

            moduleList = toModuleEntities(modules);
            // Filtering happens before the flag array is sized, so moduleChecked.length equals the
            // size of the final list.
            removeHiddenModules(moduleList);
        }
        moduleChecked = new boolean[moduleList.size()];
        Arrays.fill(moduleChecked, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.beauty_submodule_tab_fragment, container, false);
        // With no modules, the inflated layout is returned without a list; adapter stays null, so
        // pauseAnimation and resumeAnimation do nothing.
        if (null != moduleList && !moduleList.isEmpty()) {
            menuView = rootView.findViewById(R.id.rv_beauty_submodule_menu);
            layoutManager = new MTLinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            menuView.setLayoutManager(layoutManager);
            menuView.addItemDecoration(itemDecoration);
            adapter = new SubModuleAdapter();
            menuView.setAdapter(adapter);
            menuView.setVisibility(View.VISIBLE);


            // Each time scrolling changes state, every visible position is checked. findFirst and
            // findLastVisibleItemPosition return -1 when nothing is shown, and the i >= 0 test
            // skips that value.
            menuView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int startIndex = layoutManager.findFirstVisibleItemPosition();
                    int endIndex = layoutManager.findLastVisibleItemPosition();
                    for (int i = startIndex; i <= endIndex; i++) {
                        if (i >= 0) {
                            updateModuleChecked(i, moduleList.get(i).getType());
                        }
                    }
                }
            });
            // Posted so it runs after the first layout, when the visible range is known; without
            // it the items shown at start would not be marked until the first scroll.
            menuView.post(() -> {
                int startIndex = layoutManager.findFirstVisibleItemPosition();
                int endIndex = layoutManager.findLastVisibleItemPosition();
                for (int i = startIndex; i <= endIndex; i++) {
                    if (i >= 0) {
                        updateModuleChecked(i, moduleList.get(i).getType());
                    }
                }
            });

            // Runs only for the advanced menu, and only until it has happened once or has been
            // skipped. The preference is set inside the runnable, after the scroll, so the next
            // view creation does not repeat it.
            if ("BEAUTY_ADVANCE_EDIT_TAG".equals(tag) && !BeautyPrefs.isBeautyAdvanceEditAutoScroll(activity)
                    && !BeautyPrefs.isAdvanceMenuScrollSkipped(activity)) {
                menuView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The target position depends on the device language: 4 for Chinese,
                        // otherwise 5. The scroll starts 500 ms after view creation.
                        if (DeviceUtil.isChineseLanguage(activity)) {
                            menuView.smoothScrollToPosition(4);
                        } else {
                            menuView.smoothScrollToPosition(5);
                        }
                        BeautyPrefs.setBeautyAdvanceEditAutoScroll(activity, true);
                    }
                }, 500);
            }
            // Needs menuView, so it is called only inside the non-empty branch, after the list is
            // set up.
            handleWebEntity();
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        // Clicks that arrive after detaching find a null listener and are ignored.
        listener = null;
        super.onDetach();
    }

    /**
     * Maps advanced module types to labels and returns "" for any other type. updateModuleChecked
     * uses only whether the result is empty. Type 23 gets a different label depending on the
     * application's language.
     */
    public String getAdvanceTitle(int type) {
        String title = "";
        if (19 == type) {
            title = "一键美颜";
        } else if (23 == type) {
            if (DeviceUtil.isChineseLanguage(BaseApplication.getApplication())) {
                title = "瘦脸瘦身";
            } else {
                title = "美形";
            }
        } else if (21 == type) {
            title = "肤色";
        } else if (35 == type) {
            title = "面部打光";
        } else if (32 == type) {
            title = "面部重塑";
        } else if (20 == type) {
            title = "磨皮";
        } else if (31 == type) {
            title = "祛皱";
        } else if (26 == type) {
            title = "眼睛放大";
        } else if (22 == type) {
            title = "祛斑祛痘";
        } else if (30 == type) {
            title = "缩小鼻翼";
        } else if (28 == type) {
            title = "淡化黑眼圈";
        } else if (27 == type) {
            title = "亮眼";
        } else if (25 == type) {
            title = "增高";
        } else if (29 == type) {
            title = "美白牙齿";
        } else if (24 == type) {
            title = "五官立体";
        } else if (37 == type) {
            title = "增强";
        }
        return title;
    }

    /**
     * Removes at most the first entity of type 36, and only when
     * ActivityStateChecker.isUnavailable reports true for the activity. It returns right after
     * removing, so the index shift from remove() never affects the loop.
     */
    private void removeHiddenModules(List<BeautyModuleEntity> entities) {
        if (null == entities) {
            return;
        }
        for (int i = 0; i < entities.size(); i++) {
            BeautyModuleEntity e = entities.get(i);
            if (e.getType() == 36 && ActivityStateChecker.isUnavailable(activity)) {
                entities.remove(e);
                return;
            }
        }
    }

    /**
     * Only the module list and the tag are read back in onCreate; the edit flag is stored under
     * its own key.
     */
    public static BeautySubModuleTabFragment newInstance(ArrayList<BeautySubModuleEnum> modules, String tag, boolean isMenuShowEdit) {
        BeautySubModuleTabFragment instance = new BeautySubModuleTabFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_FRAGMENT_TAG, tag);
        arguments.putBoolean(ARG_FRAGMENT_EDIT_TAG, isMenuShowEdit);
        arguments.putSerializable(ARG_FRAGMENT_MODULE_TAG, modules);
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * View types come from the adapter: 1 is type 19, with the one-key layout and star images; 2
     * is types 33 and 46; 3 is type 37; 0 is everything else.
     */
    private class SubModuleViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private ImageView star1;
        private ImageView star2;
        private ImageView star3;
        private ImageView icon;
        private ImageView newIcon;
        private IconFrontView iconFont;
        private TextView titleView;

        public SubModuleViewHolder(View view, int type) {
            super(view);
            container = view.findViewById(R.id.rl_beauty_submodule_container);
            icon = view.findViewById(R.id.iv_beauty_submodule);
            iconFont = view.findViewById(R.id.iv_beauty_icon_font);
            titleView = view.findViewById(R.id.tv_beauty_submodule);
            // A type 3 holder passes this first test, then has its color replaced by the next one.
            if (type != 1) {
                titleView.setTextColor(getResources().getColorStateList(R.color.beauty_tab_menu_item_text_new_color_sel));
            }
            if (type == 3) {
                titleView.setTextColor(getResources().getColorStateList(R.color.beauty_tab_menu_item_text_color_pressed));
            }
            newIcon = view.findViewById(R.id.iv_beauty_submodule_new_icon);
            // Only type 1 looks up the star views. In other holders they stay null, which is why
            // the animation helpers check each star for null.
            if (type == 1) {
                icon.setSelected(true);
                star1 = view.findViewById(R.id.iv_beauty_beauty_star1);
                star2 = view.findViewById(R.id.iv_beauty_beauty_star2);
                star3 = view.findViewById(R.id.iv_beauty_beauty_star3);
            }
        }

        /**
         * Works out whether the badge shows. Type 32 depends only on the subscribe mark type being
         * 1. Types 31, 35, 36, 37, 39 and 45 need the entity's new-icon flag and either a
         * subscription or no purchase of that feature. Any other type needs the flag and the
         * per-type "new" preference, which onMenuItemClick clears. Example: type 35 with the flag
         * set, no subscription and relight purchased gives true && (false || false), so the badge
         * is hidden.
         */
        void bind(BeautyModuleEntity entity) {
            boolean bShowNewIcon = entity.isShowNewIcon();
            boolean isVip = SubscribeStore.isSubscribed(activity);
            boolean isShowIcon = false;
            if (entity.getType() == 32) {
                isShowIcon = SubscribeStore.getSubscribeMarkType(BeautySubModuleTabFragment.this.getContext()) == 1;
            } else if (entity.getType() == 31) {
                isShowIcon = bShowNewIcon && (isVip || !BeautyPrefs.isWrinkleRemovePurchased(activity));
            } else if (entity.getType() == 35) {
                isShowIcon = bShowNewIcon && (isVip || !CameraSettings.isPurchased("com.elrovio.beautyplus.relight"));
            } else if (entity.getType() == 37) {
                isShowIcon = bShowNewIcon && (isVip || !CameraSettings.isPurchased("com.elrovio.beautyplus.unlock_enhance"));
            } else if (entity.getType() == 36) {
                isShowIcon = bShowNewIcon && (isVip || !CameraSettings.isPurchased("com.elrovio.beautyplus.unlock_ai_portrait"));
            } else if (entity.getType() == 39) {
                isShowIcon = bShowNewIcon && (isVip || !CameraSettings.isPurchased("com.elrovio.beautyplus.unlock_disperse"));
            } else if (entity.getType() == 45) {
                isShowIcon = bShowNewIcon && (isVip || !CameraSettings.isPurchased("com.elrovio.beautyplus.unlock_remover"));
            } else {
                isShowIcon = bShowNewIcon && BeautyPrefs.isSubmoduleNew(BaseApplication.getApplication(), entity.getType());
            }
            newIcon.setVisibility(isShowIcon ? View.VISIBLE : View.GONE);

            // The image is set here and again in the block below, even when the badge is hidden,
            // so a recycled holder never keeps the drawable of an earlier item.
            if (entity.getType() == 32 && isShowIcon) {
                newIcon.setImageResource(R.drawable.ic_sub_mark);
            }
            if (entity.isShowNewIcon()) {
                if (entity.getType() == 32) {
                    newIcon.setImageResource(R.drawable.ic_sub_mark);
                } else if (entity.getType() == 39
                        || entity.getType() == 31
                        || entity.getType() == 35
                        || entity.getType() == 36
                        || entity.getType() == 37
                        || entity.getType() == 45) {
                    // For the paid types, the drawable is picked by subscription status through a
                    // load that checks the network first.
                    SubscriptionUtils.loadImageWithNetworkCheck(activity, newIcon, SubscribeStore.isSubscribedUser(), R.drawable.ic_sub_mark, R.drawable.ic_vip_circle);
                } else {
                    newIcon.setImageResource(R.drawable.beauty_new_btn_ic);
                }
            }
            String title = entity.getTitle();
            titleView.setText(title);
            // An entity shows either an icon-font glyph or a drawable, never both; the Magic type
            // always uses a fixed glyph string.
            if (entity.isShowAsIconFont()) {
                icon.setVisibility(View.GONE);
                iconFont.setVisibility(View.VISIBLE);
                if (entity.getType() == BeautySubModuleEnum.Magic.getType()) {
                    iconFont.setText(R.string.if_magic_pen_new);
                } else {
                    iconFont.setText(entity.getIconFontResId());
                }
            } else {
                icon.setVisibility(View.VISIBLE);
                iconFont.setVisibility(View.GONE);
                icon.setImageResource(entity.getDrawableResId());
            }

            // Colors are set again on every bind, following the holder's view type: type 3 and the
            // default type tint both glyph and title, and type 1 tints only the title.
            if (getItemViewType() == 3) {
                iconFont.setTextColor(getResources().getColorStateList(R.color.beauty_tab_menu_item_text_color_pressed));
                titleView.setTextColor(getResources().getColorStateList(R.color.beauty_tab_menu_item_text_color_pressed));
            } else if (getItemViewType() == 1) {
                titleView.setTextColor(getResources().getColorStateList(R.color.beauty_tab_menu_item_text_color_pressed));
            } else {
                iconFont.setTextColor(getResources().getColorStateList(R.color.beauty_tab_menu_item_text_new_color_sel));
                titleView.setTextColor(getResources().getColorStateList(R.color.beauty_tab_menu_item_text_new_color_sel));
            }

            // The position is read when the click happens, not at bind time, so the item scrolled
            // into view is still the right one after the list changes. Scrolling runs first, then
            // the dispatch, then the badge is hidden.
            container.setOnClickListener(v -> {
                ScrollHelper.smoothScrollToItem(layoutManager, menuView, getAdapterPosition());
                onMenuItemClick(this, entity.getType());
                // Paid modules keep their mark after a click
                if (newIcon != null && newIcon.getVisibility() == View.VISIBLE
                        && (entity.getType() != 32)
                        && (entity.getType() != 31)
                        && (entity.getType() != 35)
                        && (entity.getType() != 37)
                        && (entity.getType() != 36)
                        && (entity.getType() != 39)
                        && (entity.getType() != 45)
                ) {
                    newIcon.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * The three animations are loaded once and reused. Clearing each star before starting its
     * animation restarts it from the beginning on a view that is already animating.
     */
    private void startAnimations(SubModuleViewHolder holder) {
        if (startAnim == null) {
            startAnim = AnimationUtils.loadAnimation(activity, R.anim.beauty_one_key_start_anim);
        }
        if (startAnim2 == null) {
            startAnim2 = AnimationUtils.loadAnimation(activity, R.anim.beauty_one_key_start2_anim);
        }
        if (startAnim3 == null) {
            startAnim3 = AnimationUtils.loadAnimation(activity, R.anim.beauty_one_key_start3_anim);
        }
        if (holder.star1 != null) {
            holder.star1.clearAnimation();
            holder.star1.startAnimation(startAnim);
        }
        if (holder.star2 != null) {
            holder.star2.clearAnimation();
            holder.star2.startAnimation(startAnim2);
        }
        if (holder.star3 != null) {
            holder.star3.clearAnimation();
            holder.star3.startAnimation(startAnim3);
        }
    }

    /**
     * Stops the star animations; stars that are null, as in every holder that is not type 1, are
     * skipped.
     */
    private void clearAnimations(SubModuleViewHolder holder) {
        if (holder.star1 != null) {
            holder.star1.clearAnimation();
        }
        if (holder.star2 != null) {
            holder.star2.clearAnimation();
        }
        if (holder.star3 != null) {
            holder.star3.clearAnimation();
        }
    }

    private class SubModuleAdapter extends RecyclerView.Adapter<SubModuleViewHolder> {

        /**
         * Runs each time a holder's view enters the window, for example after scrolling back into
         * view, so the paused flag takes effect on the next attach.
         */
        @Override
        public void onViewAttachedToWindow(SubModuleViewHolder holder) {
            if (holder.getItemViewType() == 1) {
                if (animationPaused) {
                    clearAnimations(holder);
                } else {
                    startAnimations(holder);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list, so the adapter is safe to build before any data
            // exists.
            return null != moduleList && !moduleList.isEmpty() ? moduleList.size() : 0;
        }

        /**
         * Types 33 and 46 share view type 2, which differs from type 0 only through the color
         * rules in the holder.
         */
        @Override
        public int getItemViewType(int position) {
            BeautyModuleEntity entity = moduleList.get(position);
            if (19 == entity.getType()) {
                return 1;
            } else if (33 == entity.getType()
                    || 46 == entity.getType()) {
                return 2;
            } else if (37 == entity.getType()) {
                return 3;
            }
            return 0;
        }

        @Override
        public SubModuleViewHolder onCreateViewHolder(ViewGroup parent, int pt) {
            View view = null;
            if (pt == 1) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.beauty_submodule_menu_beauty_onekey, parent, false);
            } else {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.beauty_submodule_menu_item, parent, false);
            }
            return new SubModuleViewHolder(view, pt);
        }

        @Override
        public void onBindViewHolder(SubModuleViewHolder holder, int position) {
            BeautyModuleEntity entity = moduleList.get(position);
            holder.bind(entity);
        }
    }

    /**
     * Keeps the input order and returns an empty list for null input, so later size checks never
     * see null from this path.
     */
    private List<BeautyModuleEntity> toModuleEntities(List<BeautySubModuleEnum> sourceModules) {
        List<BeautyModuleEntity> moduleEntities = new ArrayList<>();
        if (sourceModules != null) {
            for (BeautySubModuleEnum subModuleEnum : sourceModules) {
                moduleEntities.add(new BeautyModuleEntity(subModuleEnum));
            }
        }
        return moduleEntities;
    }

    /**
     * Marks a position once its type has a non-empty title for the current tag. Example: with
     * "BEAUTY_BASE_EDIT_TAG", type 8 maps to "亮度" and is marked, while type 19 maps to "" and
     * stays false. Any other tag marks nothing.
     */
    public void updateModuleChecked(int position, int type) {
        if (!moduleChecked[position]) {
            if (tag.equals("BEAUTY_BASE_EDIT_TAG")) {
                if (!TextUtils.isEmpty(getBasicTitle(type))) {
                    moduleChecked[position] = true;
                }
            } else if (tag.equals("BEAUTY_ADVANCE_EDIT_TAG")) {
                if (!TextUtils.isEmpty(getAdvanceTitle(type))) {
                    moduleChecked[position] = true;
                }
            }
        }
    }

    /**
     * Basic-edit counterpart of getAdvanceTitle: it returns "" for any type not listed, which
     * leaves that position unmarked.
     */
    public String getBasicTitle(int type) {
        if (1 == type) {
            return "旋转";
        } else if (0 == type) {
            return "裁剪";
        } else if (8 == type) {
            return "亮度";
        } else if (9 == type) {
            return "对比度";
        } else if (5 == type) {
            return "清晰度";
        } else if (10 == type) {
            return "饱和度";
        } else if (11 == type) {
            return "色温";
        } else if (3 == type) {
            return "晕影";
        } else if (6 == type) {
            return "智能补光";
        } else if (7 == type) {
            return "高光减淡";
        } else if (12 == type) {
            return "阴影";
        } else if (13 == type) {
            return "褪色";
        } else if (50 == type) {
            return "装饰";
        }
        return "";
    }

    /**
     * The work is posted so it runs after layout. If the list has no child view yet, neither the
     * scroll nor the callback runs.
     */
    public void scrollToItemAndRun(Runnable callback) {
        menuView.post(() -> {
            if (menuView.getChildAt(0) != null) {
                int index = 0;
                // Searches the filtered module list and keeps the last index of type 49. If
                // there is none, position 0 is used.
                for (int i = 0; i < moduleList.size(); i++) {
                    if (moduleList.get(i).getType() == 49) {
                        index = i;
                    }
                }
                // The offset centers an item 65dp wide. Example: a 1080px wide list with density 3
                // makes 65dp = 195px, so 1080/2 - 195/2 = 540 - 97 = 443px from the left edge.
                int itemWidth = menuView.getWidth() / 2 - DensityUtils.dip2px(65f) / 2;
                layoutManager.scrollToPositionWithOffset(index, itemWidth);
                callback.run();
            }
        });
    }

    /**
     * 点击事件
     */
    private void onMenuItemClick(SubModuleViewHolder viewHolder, int type) {
        // Without a listener, the "new" preference is not cleared either. Otherwise the preference
        // for this type is cleared, onMenuClickBase runs, and then the type-specific callback
        // runs. Types with no case get only the base call.
        if (listener == null) {
            return;
        }
        BeautyPrefs.setSubmoduleNew(activity, type, false);
        listener.onMenuClickBase();
        switch (type) {
            case 0:
                listener.onCrop();
                break;
            case 1:
                listener.onRotate();
                break;
            case 2:
                listener.onModule2();
                break;
            case 3:
                listener.onVignette();
                break;
            case 5:
                listener.onClarity();
                break;
            case 6:
                listener.onSmartFill();
                break;
            case 7:
                listener.onHighlightRecover();
                break;
            case 8:
                listener.onBrightness();
                break;
            case 9:
                listener.onContrast();
                break;
            case 10:
                listener.onSaturation();
                break;
            case 11:
                listener.onColorTemp();
                break;
            case 12:
                listener.onShadow();
                break;
            case 13:
                listener.onLipColor();
                break;
            case 19:
                listener.onOneKeyBeauty();
                break;
            case 20:
                listener.onSkinPolish();
                break;
            case 21:
                listener.onSkinTone();
                break;
            case 22:
                listener.onSkinSpots();
                break;
            case 23:
                listener.onBodyBeauty();
                break;
            case 24:
                listener.onStereo3D();
                break;
            case 25:
                listener.onEnhance();
                break;
            case 26:
                listener.onEyeEnlarge();
                break;
            case 27:
                listener.onBrightenEyes();
                break;
            case 28:
                listener.onDarkCircles();
                break;
            case 29:
                listener.onWhitenTeeth();
                break;
            case 30:
                listener.onSlimNose();
                break;
            case 31:
                listener.onRemoveWrinkles();
                break;
            case 32:
                listener.onFaceReshape();
                break;
            case 33:
                listener.onModule33();
                break;
            case 35:
                listener.onRelight();
                break;
            case 36:
                listener.onAiPortrait();
                break;
            case 37:
                listener.onEnhanceFace();
                break;
            case 39:
                listener.onDisperse();
                break;
            case 41:
                listener.onModule41();
                break;
            case 43:
                listener.onModule43();
                break;
            case 44:
                listener.onModule44(null);
                break;
            case 45:
                listener.onRemover();
                break;
            case 46:
                listener.onModule46("1000");
                break;
            case 49:
                listener.onModule49();
                break;
            case 50:
                listener.onDecorate();
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the host activity and picked up in onAttach; each click calls onMenuClickBase
     * first and then exactly one of the other methods, or none for an unlisted type.
     */
    public interface OnBeautyTabMenuClickListener {
        void onMenuClickBase();

        void onModule44(String value);

        void onModule41();

        void onModule2();

        void onModule33();

        void onModule46(String value);

        void onModule49();

        void onBrightness();

        void onRotate();

        void onCrop();

        void onContrast();

        void onClarity();

        void onSaturation();

        void onColorTemp();

        void onVignette();

        void onRelight();

        void onHighlightRecover();

        void onShadow();

        void onLipColor();

        void onSkinTone();

        void onFaceReshape();

        void onOneKeyBeauty();

        void onSkinPolish();

        void onRemoveWrinkles();

        void onEyeEnlarge();

        void onBodyBeauty();

        void onSkinSpots();

        void onSlimNose();

        void onBrightenEyes();

        void onStereo3D();

        void onEnhance();

        void onWhitenTeeth();

        void onDarkCircles();

        void onDecorate();

        void onModule43();

        void onEnhanceFace();

        void onSmartFill();

        void onDisperse();

        void onRemover();

        void onAiPortrait();
    }

    /**
     * Reads the launching intent's web entity. In crop mode it posts a synthetic click on type 0
     * and removes the extra, so a later view creation does not open crop again; an entity in any
     * other mode is left in the intent.
     */
    private void handleWebEntity() {
        Intent intent = activity.getIntent();
        WebEntity webEntity = (WebEntity) intent.getSerializableExtra("KEY_WEB_ENTITY");
        if (webEntity == null) {
            return;
        }
        String mode = webEntity.getMode();
        if (MODE_CROP.equalsIgnoreCase(mode)) {
            // Posting lets the click run after the current layout pass. A null holder is passed
            // because no item was actually tapped.
            menuView.post(new Runnable() {
                @Override
                public void run() {
                    onMenuItemClick(null, 0);
                }
            });
            activity.getIntent().removeExtra("KEY_WEB_ENTITY");
        }
    }
}
