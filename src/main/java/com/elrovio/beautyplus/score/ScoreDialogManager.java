/*
 * Singleton that turns ABTestDataEnum entries into ScoreDialogItems, maps them by code and routes
 * show requests to them. loadAbTests must run first. For each entry needing an S dialog, it either
 * instantiates a local config class or builds a ScoreTipBase matched against server
 * OperationItems. It then sets initialized and calls registerDialogs, which maps the available
 * items by code. showAnyDialog and tryShowDialog ask items whether to show, and
 * showDialogWithListener displays one. showSmoothDialog, showEditDialog and showHdDialog show a
 * separate score dialog whose variant comes from ABTestUtil.
 */
package com.elrovio.beautyplus.score;

import android.app.Activity;
import android.content.Context;

import app.context.AppContextHolder;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.abtest.api.AbTestRequest;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.beautyplus.operation.bean.OperationItem;
import com.elrovio.beautyplus.scoretip.ScoreTipBase;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.beautyplus.util.ABTestUtil;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.widget.dialog.CommonDialog;
import com.renvozo.library.k.d.b_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 评分弹窗的AB实验管理
 */
public class ScoreDialogManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile ScoreDialogManager instance;
    private static final String LOG_TAG = "ABFrameWorkManager";

    /**
     * Null until loadAbTests; copy-on-write lets registerDialogs iterate while items are added.
     */
    private CopyOnWriteArrayList<ScoreDialogItem> dialogItems;

    private AbTestRequest loader;
    /**
     * Every query method returns early until loadAbTests has set this.
     */
    private AtomicBoolean initialized = new AtomicBoolean();
    /**
     * Filled by registerDialogs; a later item with the same code replaces the earlier one, and
     * entries are never removed.
     */
    private Map<Integer, ScoreDialogItem> itemsByCode = new HashMap<>(16);

    private ScoreDialogManager() {
    }

    public static ScoreDialogManager getInstance() {
        if (instance == null) {
            synchronized (ScoreDialogManager.class) {
                if (instance == null) {
                    instance = new ScoreDialogManager();
                }
            }
        }
        return instance;
    }

    public void loadAbTests(final List<OperationItem> items) {
        // The list is created once and never cleared, so a second load appends the items again;
        // only itemsByCode collapses them by code.
        if (dialogItems == null) {
            dialogItems = new CopyOnWriteArrayList<>();
        }
        for (ABTestDataEnum abTest : ABTestDataEnum.values()) {
            if (abTest.isNeedSDialog()) {
                // Offline entries instantiate their config class by its no-arg constructor; any
                // failure, such as a class not implementing ScoreDialogConfig, silently skips that
                // entry.
                if (!abTest.isOnLine()) {
                    try {
                        ScoreDialogItem item = new ScoreDialogItem((ScoreDialogConfig) abTest.getcClass().newInstance());
                        dialogItems.add(item);
                    } catch (Exception e) {
                    }
                } else {
                    // Online entries get a tip whose getTypeId is the enum code and are kept only
                    // if a server item matches.
                    addAbTest(items, new ScoreTipBase() {
                        @Override
                        public int getTypeId() {
                            return abTest.getCode();
                        }
                    });
                }
            }
        }

        // Must come before registerDialogs, which returns early while initialized is false.
        initialized.set(true);
        registerDialogs();
    }

    //评分弹窗
    public void showSmoothDialog(Context context, CommonDialog.CommonDialogListener listener) {
        int dialogOptGroup = ABTestUtil.getDialogOptGroup();
        String content = b_2.h(R.string.s_score_dialog_feature_smooth);

        // The REF group wraps the feature name in the title format; other groups show the name
        // alone.
        String title = dialogOptGroup == ABTestDataEnum.S_DIALOG_OPT_REF.getCode()
                ? String.format(b_2.h(R.string.s_score_dialog_title), content) : content;

        // REF uses a server image under getPushionUrl; other groups use a string resource.
        String imageUrl = dialogOptGroup == ABTestDataEnum.S_DIALOG_OPT_REF.getCode()
                ? ServerUrls.INSTANCE.getPushionUrl() + "/image/9d13afa79553c54f2e8d63d371b0e332.png"
                : context.getResources().getString(R.string.if_beauty_smooth);

        // The last argument becomes the 功能 value in the submit and skip events.
        showScoreDialog(context, listener, title, b_2.h(R.string.s_score_dialog_content)
                , imageUrl, "自拍磨皮");
    }

    //评分弹窗
    public void showEditDialog(Context context, CommonDialog.CommonDialogListener listener) {
        int dialogOptGroup = ABTestUtil.getDialogOptGroup();
        String content = b_2.h(R.string.s_score_dialog_feature_edit);

        String title = dialogOptGroup == ABTestDataEnum.S_DIALOG_OPT_REF.getCode()
                ? String.format(b_2.h(R.string.s_score_dialog_title), content) : content;

        String imageUrl = dialogOptGroup == ABTestDataEnum.S_DIALOG_OPT_REF.getCode()
                ? ServerUrls.INSTANCE.getPushionUrl() + "/image/c1e297c27fca4b3fc03970ee130f0f1e.png"
                : context.getResources().getString(R.string.if_go_beauty);

        showScoreDialog(context, listener, title, b_2.h(R.string.s_score_dialog_content)
                , imageUrl, "修图非使用AI美颜");

    }

    private void addAbTest(List<OperationItem> items, ScoreTipBase tipBase) {
        if (matchesAbTest(tipBase, items)) {
            ScoreDialogItem dialogItem = new ScoreDialogItem(tipBase);
            // Matched items also need their A/B code enabled (isAvailable) and a_2.a(context) true
            // to show.
            dialogItem.setNeedsNetwork(true);
            dialogItems.add(dialogItem);
        }
    }

    private boolean matchesAbTest(ScoreTipBase dialog, List<OperationItem> items) {
        // A null or empty list or a null tip never matches; null entries or abcodes are skipped.
        if (items == null || items.isEmpty() || dialog == null) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            OperationItem userOperationDialog = items.get(i);
            if (userOperationDialog != null && userOperationDialog.getMeepoAbcode() != null) {
                // The first item whose abcode contains the tip's code wins, and its data is handed
                // to the tip through setConfig.
                if (userOperationDialog.getMeepoAbcode().contains(dialog.getCode())) {
                    dialog.setConfig(userOperationDialog);
                    return true;
                }
            }
        }
        return false;
    }

    public void startLoader(AbTestRequest.AbTestLoadListener listener) {
        // Uses the application context so the request does not hold an activity.
        loader = new AbTestRequest(AppContextHolder.getContext(), listener);
        loader.execute();
    }

    public void registerDialogs() {
        // Does nothing before loadAbTests; unavailable items are left out of the map.
        if (dialogItems == null || dialogItems.isEmpty() || !initialized.get()) {
            return;
        }
        for (ScoreDialogItem dialogItem : dialogItems) {
            if (dialogItem.isAvailable()) {
                itemsByCode.put(dialogItem.getCode(), dialogItem);
            }
        }
    }

    public boolean showAnyDialog(Activity activity, boolean isEdit) {
        if (itemsByCode.isEmpty() || !initialized.get()) {
            return false;
        }
        // Returns on the first item whose shouldShow is true. Each item visited before it has
        // already advanced its count. The order follows HashMap iteration, not any config field.
        for (Map.Entry<Integer, ScoreDialogItem> entry : itemsByCode.entrySet()) {
            if (entry.getValue().shouldShow(activity, isEdit)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronized, and always the selfie flow (isEdit false).
     */
    public synchronized int showDialogByCode(Context context, int code) {
        return tryShowDialog(context, code, false);
    }

    /**
     * 返回可展示的弹窗code，不可展示时返回0
     */
    public int tryShowDialog(Context context, int code, boolean isEdit) {
        // A return of 0 means "none", also for unknown codes, so a config with code 0 cannot be
        // told apart.
        if (itemsByCode.isEmpty() || !initialized.get()) {
            return 0;
        }
        ScoreDialogItem item = itemsByCode.get(code);
        // shouldShow updates stored counters, so each call here counts toward the item's limit.
        return item != null && item.shouldShow(context, isEdit) ? code : 0;
    }

    public void showDialogWithListener(Context context, int code, CommonDialog.CommonDialogListener listener, boolean isedit) {
        if (itemsByCode.isEmpty() || !initialized.get()) {
            return;
        }
        // Does not consult shouldShow; pairing it with tryShowDialog or showAnyDialog keeps the
        // display limits in force.
        ScoreDialogItem item = itemsByCode.get(code);
        if (item != null) {
            item.showDialog(context, listener, isedit);
        }
    }

    public void showHdDialog(Context context, CommonDialog.CommonDialogListener listener) {
        int dialogOptGroup = ABTestUtil.getDialogOptGroup();
        // The same title and image rules as the smooth dialog, with the HD feature text.
        String content = b_2.h(R.string.s_score_dialog_feature_hd);
        String title = dialogOptGroup == ABTestDataEnum.S_DIALOG_OPT_REF.getCode()
                ? String.format(b_2.h(R.string.s_score_dialog_title), content)
                : content;

        String imageUrl = dialogOptGroup == ABTestDataEnum.S_DIALOG_OPT_REF.getCode()
                ? ServerUrls.INSTANCE.getPushionUrl() + "/image/72ceb230ebf1c0af44afe1d1d9113097.png"
                : context.getResources().getString(R.string.if_ai_beauty);
        showScoreDialog(context, listener, title, b_2.h(R.string.s_score_dialog_content),
                imageUrl, "修图AI美颜");
    }

    /**
     * 优先级AB>SREF
     */
    private void showScoreDialog(Context context, CommonDialog.CommonDialogListener listener
            , String title, String content, String imageUrl, final String feature) {
        // Priority A over B over REF: with both A and B enabled, A wins; with neither enabled,
        // REF.
        final int optGroup;
        if (ABTestUtil.isAbTestEnabled(ABTestDataEnum.S_DIALOG_OPT_A.getCode())) {
            optGroup = ABTestDataEnum.S_DIALOG_OPT_A.getCode();

        } else if (ABTestUtil.isAbTestEnabled(ABTestDataEnum.S_DIALOG_OPT_B.getCode())) {
            optGroup = ABTestDataEnum.S_DIALOG_OPT_B.getCode();

        } else {
            optGroup = ABTestDataEnum.S_DIALOG_OPT_REF.getCode();
        }

        // imageUrl is passed as the secondary text. The dialog always needs network, is skippable
        // only for A and highlighted only for B.
        new CommonDialog.CommonDialogBuilder()
                .setContent(content)
                .setTitle(title)
                .setSecondaryText(imageUrl)
                .setNeedsNetwork(true)
                .setSkippable(optGroup == ABTestDataEnum.S_DIALOG_OPT_A.getCode())
                .setHighlighted(optGroup == ABTestDataEnum.S_DIALOG_OPT_B.getCode())
                .setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onSubmit(Context context, int score) {
                        Map<String, String> data = new HashMap<>(4);
                        data.put("实验abcode", "" + optGroup);
                        // Zero-based score reported one-based: 0 is sent as 1.
                        data.put("分数", "" + (score + 1));
                        data.put("功能", feature);
                        MtAnalyticsAgent.trackEventWithParams("Sscore_Submit", data);
                        if (listener != null) {
                            listener.onSubmit(context, score);
                        }
                    }

                    @Override
                    public void onNotNow() {
                        String id = "" + optGroup;
                        Map<String, String> data = new HashMap<>(4);
                        data.put("实验abcode", id);
                        data.put("功能", feature);
                        // Groups A and B log a skip event, REF logs NotNow.
                        if (optGroup == ABTestDataEnum.S_DIALOG_OPT_A.getCode()
                                || optGroup == ABTestDataEnum.S_DIALOG_OPT_B.getCode()) {
                            MtAnalyticsAgent.trackEventWithParams("Sscore_skip", data);
                        } else {
                            MtAnalyticsAgent.trackEventWithParams("Sscore_NotNow", data);
                        }
                        if (listener != null) {
                            listener.onNotNow();
                        }
                    }

                    @Override
                    public void onDismiss() {
                    }
                })
                .build(context)
                .show();

        // Logged right after show(), with the group code but without the feature.
        Map<String, String> data = new HashMap<>(4);
        data.put("实验abcode", "" + optGroup);
        MtAnalyticsAgent.trackEventWithParams("Sscore_imp", data);
    }
}
