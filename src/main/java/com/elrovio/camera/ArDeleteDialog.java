/*
 * Shows the materials of the AR group that ArGroupManager publishes as a checkable list, so the
 * user can delete several of them at once. The group LiveData is observed once onCreate has built
 * the views. Each group it emits goes through loadGroup, which filters it and hands the result to
 * the recycler view. The recycler reports the checked count back through onCheckedCountChanged,
 * which updates the check-all icon and the delete button. Confirming a deletion hands off to
 * deleteMaterials, which removes the files on a background task and then trims and rebinds the
 * list on the UI thread.
 */
package com.elrovio.camera;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.camera.settings.EffectInstallChecker;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.camera.beauty.ArAnalyAgent;
import com.elrovio.camera.montage.MontageMaterialStore;
import com.elrovio.camera.widget.ArMaterialRecyclerView;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArMaterialViewModel;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.util.task.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.widget.ProgressDialog;
import com.elrovio.widget.dialog.ListenerDialog;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArDeleteDialog extends ListenerDialog implements ArMaterialRecyclerView.OnItemClickListener, View.OnClickListener {

    public static final String TAG = "ArDeleteDialog";
    private FragmentActivity activity;
    private ArMaterialViewModel arGroupViewModel;
    private ArMaterialRecyclerView materialRecyclerView;
    private ImageView checkAllImage;
    private TextView deleteButton;
    private RelativeLayout bottomLayout;
    private LinearLayout downloadTipsLayout;
    private TextView contentText;
    /**
     * Passed with every deletion analytics event. Only the (FragmentActivity, boolean) constructor
     * sets it, together with activity.
     */
    private boolean reportEnabled = false;
    /**
     * Filtered copy of the group's materials, and the list the view shows. It is null until a
     * group arrives, and deleteMaterials removes the deleted entries from it.
     */
    private List<ArMaterial> materials;

    /**
     * Null emissions are ignored, so the list keeps whatever data it had last.
     */
    private Observer<ArMaterialGroup> groupObserver = group -> {
        if (group != null) {
            loadGroup(group);
        }
    };

    private void initViews() {
        materialRecyclerView = findViewById(R.id.rv_material);
        materialRecyclerView.setOnItemClickListener(this);

        checkAllImage = findViewById(R.id.iv_check_all);
        checkAllImage.setOnClickListener(this);
        deleteButton = findViewById(R.id.tv_delete);

        bottomLayout = findViewById(R.id.rl_bottom);
        bottomLayout.setOnClickListener(this);
        // Stays disabled until onCheckedCountChanged reports at least one checked item.
        bottomLayout.setEnabled(false);

        downloadTipsLayout = findViewById(R.id.ll_download_tips);
        contentText = findViewById(R.id.tv_content);

        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    private void showDeleteConfirm() {
        List<ArMaterial> checkItem = materialRecyclerView.getCheckItem();
        // The selection is captured here, so the confirm action deletes exactly the items that
        // were checked when the button was tapped.
        if (checkItem == null || checkItem.size() <= 0) return;
        CommonDialog.showDialog(
                activity.getString(com.elrovio.beautyplus.R.string.ar_delete_dialog_content),
                activity.getString(com.elrovio.beautyplus.R.string.album_preview_dialog_delete),
                dialog -> {
                    deleteMaterials(checkItem);
                    dialog.dismiss();
                }, activity.getString(com.elrovio.beautyplus.R.string.cancel));
    }

    private void updateEmptyState() {
        // A null list (no group loaded yet) and an emptied list both show the download tip and
        // disable check-all.
        if (materials == null || materials.size() == 0) {
            downloadTipsLayout.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.GONE);
            checkAllImage.setEnabled(false);
        } else {
            downloadTipsLayout.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
            checkAllImage.setEnabled(true);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the observer stops group updates from reaching the dialog while it is hidden.
        ArGroupManager.getInstance().getMaterialGroup().removeObserver(groupObserver);
    }

    public void reset() {

    }

    @Override
    public void onClick(View v) {
        // One guard covers all three buttons, so a quick double tap cannot open two confirm
        // dialogs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_check_all:
                materialRecyclerView.checkAll();
                break;
            case R.id.rl_bottom:
                showDeleteConfirm();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void loadGroup(ArMaterialGroup group) {
        if (group != null) {
            //noinspection unchecked
            materials = new ArrayList<>(group.getMaterials());
            for (Iterator<ArMaterial> iterator = materials.iterator(); iterator.hasNext(); ) {
                ArMaterial m = iterator.next();
                // arGroupViewModel is read here, so setArGroupViewModel must be called before the
                // first group arrives. Example: with presets hidden, a group of 5 that holds 2
                // presets leaves 3 items, and the material numbered 500016 is dropped in either
                // case.
                if ((arGroupViewModel.isPresetHidden() && ArMaterialUtil.isPreset(m)) || m.getNumber() == 500016) {
                    iterator.remove();
                }
            }
            // When this runs before onCreate has built the views, only the field is filled. onStop
            // later binds it to the view.
            if (materialRecyclerView != null) {
                materialRecyclerView.setData(materials);
            }
        }

    }

    @Override
    public void onCheckedCountChanged(int count) {
        // Example: with 4 materials, a count of 4 shows the not-all icon and a count of 3 shows
        // the all icon. The size check stops an empty list from matching when the count is 0.
        if (materials != null && count >= materials.size() && materials.size() != 0) {
            checkAllImage.setImageResource(R.drawable.ic_ar_material_selete_not);
        } else {
            checkAllImage.setImageResource(R.drawable.ic_ar_material_selete_all);
        }

        if (count > 0) {
            // The count is formatted as text into the label, so a count of 2 becomes "2".
            deleteButton.setText(getContext().getString(com.elrovio.beautyplus.R.string.ar_delete_btn, count + ""));
            bottomLayout.setEnabled(true);
        } else {
            deleteButton.setText(com.elrovio.beautyplus.R.string.album_preview_dialog_delete);
            bottomLayout.setEnabled(false);
        }
    }

    /**
     * The parameter shadows the field. Here materials means the checked items, while
     * ArDeleteDialog.this.materials is the list on display.
     */
    private void deleteMaterials(List<ArMaterial> materials) {
        ProgressDialog progressDialog = new ProgressDialog.ProgressDialogBuilder(activity)
                .setTheme(R.style.waitingDialog)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create();
        Dialog dialog = progressDialog;
        // The dialog cannot be cancelled by the back key or by touching outside it, so it stays up
        // until the UI-thread step dismisses it.
        progressDialog.show();
        TaskExecutor.submit(new NamedTask("DeleteArTask") {
            @Override
            public void execute() {
                // Runs on a TaskExecutor thread, not on the UI thread.
                ArGroupManager.getInstance().deleteMaterials(materials);
                if (EffectInstallChecker.isSupported()) {
                    ArMaterial currentMaterial = arGroupViewModel.getSelectedMaterial().getValue();
                    for (ArMaterial material : materials) {
                        // Path, info and state are cleared, with state set to -1, only for ids
                        // that still have a stored montage path.
                        if (!TextUtils.isEmpty(MontageMaterialStore.getMaterialPath(String.valueOf(material.getId())))) {
                            MontageMaterialStore.setMaterialPath(String.valueOf(material.getId()), null);
                            MontageMaterialStore.setMaterialInfo(material.getId(), null);
                            MontageMaterialStore.setMaterialState(String.valueOf(material.getId()), -1);
                        }
                        // The match is by number rather than by object identity, so the selected
                        // material held by the view model loses its downloaded flag even when it
                        // is a different instance.
                        if (currentMaterial != null && currentMaterial.getNumber() == material.getNumber()) {
                            currentMaterial.setIsDownload(0);
                        }
                    }
                }

                ThreadUtil.runOnUiThread(() -> {
                    dialog.dismiss();
                    // Example: shown A, B, C with B and C deleted leaves A. The checks are cleared
                    // and the list is rebound. If nothing is left, updateEmptyState shows the
                    // download tip.
                    ArDeleteDialog.this.materials.removeAll(materials);
                    materialRecyclerView.clearCheck();
                    materialRecyclerView.setData(ArDeleteDialog.this.materials);
                    updateEmptyState();
                    reportMaterialDeletion(materials);
                });
            }
        });
    }

    private void reportMaterialDeletion(List<ArMaterial> materials) {
        for (ArMaterial arMaterial : materials) {
            // Null entries are skipped, and each remaining material sends one event.
            if (arMaterial != null) {
                ArAnalyAgent.trackMaterialDelete(arMaterial.getNumber(), reportEnabled);
            }
        }
    }

    public void setArGroupViewModel(ArMaterialViewModel arGroupViewModel) {
        this.arGroupViewModel = arGroupViewModel;
    }

    public ArDeleteDialog(FragmentActivity activity, boolean reportEnabled) {
        this(activity, R.style.PopwindowAnimTheme);
        this.reportEnabled = reportEnabled;
        this.activity = activity;
    }

    public ArDeleteDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ar_delect_fragment);
        initViews();
        // The activity is the lifecycle owner, so updates arrive only while it is started, and the
        // observer is dropped when it is destroyed.
        ArGroupManager.getInstance().getMaterialGroup().observe(activity, groupObserver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Observes again on each show, since dismiss removes the observer.
        ArGroupManager.getInstance().getMaterialGroup().observe(activity, groupObserver);
        if (materialRecyclerView != null) {
            // Each show starts scrolled to the top with the recycler reset.
            materialRecyclerView.scrollToPosition(0);
            materialRecyclerView.reset();
        }
        updateEmptyState();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (materialRecyclerView != null) {
            // Rebinds the current list while the dialog is hidden, so the next show already
            // reflects any deletions.
            materialRecyclerView.setData(materials);
            updateEmptyState();
        }
    }
}
