/*
 * Shows one category's decorations in a horizontal list, with the group id taken from the fragment
 * arguments. loadDecorations queries the database on a worker thread, by group for ordinary ids
 * and with the recent or starred queries for the two fixed ids, then swaps the list contents on
 * the UI thread. pendingLoad starts true and is cleared in onViewCreated, so loads requested by
 * the host before the view and adapter exist are ignored. Item clicks apply already downloaded
 * decorations through the shared view model, and the adapter's download callback asks the view
 * model to download.
 */
package decoration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.adapter.holder.BaseViewHolder;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.movieblur.BaseFragment;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.Decoration;
import com.renvozo.template.bean.DecorationGroup;

import java.util.ArrayList;
import java.util.List;

public class DecorationPageFragment extends BaseFragment {
    public static final String ARGS_KEY_DECORATION_GROUP_ID = "DECORATION_GROUP_ID";
    private RecyclerView recyclerView;
    /**
     * Shared by reference with DecorationAdapter, so it is only modified in place.
     */
    private List<Decoration> decorations = new ArrayList<>();
    private DecorationAdapter adapter;
    private DecorationViewModel viewModel;
    private String groupId;
    private boolean pendingLoad = true;

    protected void initData() {
        // Without arguments or an attached activity, groupId stays null and nothing is loaded.
        if (getArguments() == null || getActivity() == null) {
            return;
        }
        groupId = getArguments().getString(ARGS_KEY_DECORATION_GROUP_ID);
        loadDecorations();
    }

    public void loadDecorations() {
        // While pending, the call returns without queuing anything; the load from onViewCreated
        // covers it.
        if (!pendingLoad) {
            TaskExecutor.execute(new NamedTask("") {
                @Override
                public void run() {
                    List<Decoration> decorations;
                    if (!"recent".equals(groupId) && !"star".equals(groupId)) {
                        decorations = BeautyplusDatabaseManager.getDecorationDao().queryByGroup(groupId);
                    } else {
                        // groupId can only be "recent" or "star" here, so the else branch is the
                        // starred query.
                        if (groupId.equals("recent")) {
                            decorations = BeautyplusDatabaseManager.getDecorationDao().queryRecent();
                        } else {
                            decorations = BeautyplusDatabaseManager.getDecorationDao().queryStar();
                        }
                        // Drop decorations whose group exists but has a status other than 1
                        for (int i = 0; i < decorations.size(); i++) {
                            Decoration decoration = decorations.get(i);
                            DecorationGroup group = BeautyplusDatabaseManager.getDecorationGroupDao().findById(decoration.getGroupId());
                            if (group != null && group.getStatus() != 1) {
                                // Requires the list returned by the query to be modifiable;
                                // stepping i back re-checks the element that shifted into this
                                // index, e.g. after removing index 2 of 5 the new index 2 is
                                // examined.
                                decorations.remove(i);
                                i--;
                            }
                        }
                    }

                    List<Decoration> finalDecorations = decorations;
                    ThreadUtil.runOnUiThread(() -> {
                        // Runs on the UI thread, where the adapter set by initRecycler is read.
                        DecorationPageFragment.this.decorations.clear();
                        DecorationPageFragment.this.decorations.addAll(finalDecorations);
                        adapter.notifyDataSetChanged();
                    });
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_beauty_pager_decoration, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // pendingLoad is cleared before initData so the first load is not skipped, and
        // initRecycler precedes initData so the adapter exists when the load's UI callback runs.
        pendingLoad = false;
        initRecycler(view);
        initData();
    }

    /**
     * needReportDownload is true for the download button: the click is reported and the view model
     * posts the decoration for display once downloaded. For automatic starts it is false, so the
     * file is downloaded without a report and without being shown.
     */
    private void applyDecoration(int position, boolean needReportDownload) {
        Decoration decoration = decorations.get(position);
        if (needReportDownload) {
            viewModel.reportDecorationClick(decoration);
        }
        viewModel.downloadDecoration(decoration, needReportDownload);
    }

    protected void initRecycler(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_decoration);
        adapter = new DecorationAdapter(activity, decorations);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnDecorationClickListener(this::applyDecoration);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    public void updateDownloadProgress(String[] data) {
        if (data != null && adapter != null) {
            adapter.updateProgress(data);
        }
        // Logged on every call, including when no update was forwarded.
        Debug.d("DecorationPagerFragment", "downloadDecoration" + groupId);
    }

    private void onItemClick(View parent, BaseViewHolder holder, int viewType, int position) {
        // The clicked item's position is the list index. Only downloaded items are applied here;
        // others rely on the download button.
        Decoration decoration = decorations.get(position);
        // Items without a local file do nothing on a row click.
        if (!TextUtils.isEmpty(decoration.getLocalPath())) {
            viewModel.reportDecorationClick(decoration);
            viewModel.downloadedDecoration.setValue(decoration);
        }
    }

    public void setViewModel(DecorationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
