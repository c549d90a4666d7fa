/*
 * Lets the user pick a place name. On start it lists places near the coordinates passed in the
 * intent, and submitting the search box lists places matching the typed text. Each lookup runs as
 * a background task through Geocoder, turns each address into one name and hands the list to the
 * UI thread. There it replaces the places list that the adapter reads. Tapping a row returns that
 * name as the activity result and finishes.
 */
package com.elrovio.beautyplus.location;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.LocationSearchBinding;
import com.elrovio.beautyplus.databinding.NearbyItemBinding;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 地点贴纸的地点选择：列出 LONGITUDE/LATITUDE 附近的地点，或按输入的名字搜索；选中的名字以
 * SELECT_WAYPOINT_NAME 返回（输入的文字本身也可直接选用）。
 */
public class LocationSearchActivity extends BaseActivity {

    /**
     * The two coordinate extras are read as doubles and default to 0 when absent. The name extra
     * carries the chosen place back to the caller.
     */
    public static final String EXTRA_LONGITUDE = "LONGITUDE";
    public static final String EXTRA_LATITUDE = "LATITUDE";
    public static final String EXTRA_WAYPOINT_NAME = "SELECT_WAYPOINT_NAME";

    /**
     * Caps how many addresses are asked of the Geocoder per lookup. The shown list can hold one
     * more entry, the typed query.
     */
    private static final int MAX_RESULTS = 10;

    private LocationSearchBinding binding;
    /**
     * Backing list of the adapter. It is written only in search's UI-thread callback, never from
     * the worker thread.
     */
    private final List<String> places = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_search);
        binding.cancelText.setText(R.string.cancel);
        binding.cancelText.setOnClickListener(v -> finish());
        // The title starts with the empty-result text, and search hides it once a lookup yields
        // names.
        binding.titleText.setText(R.string.location_search_empty);
        binding.searchInput.setHint(R.string.location_search_hint);
        binding.searchInput.setSingleLine(true);
        binding.searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Both the search and done actions start a lookup and consume the event. Other actions
            // return false so the view handles them.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search(v.getText().toString().trim(), getIntent().getDoubleExtra(EXTRA_LATITUDE, 0),
                        getIntent().getDoubleExtra(EXTRA_LONGITUDE, 0));
                return true;
            }
            return false;
        });
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(new PlaceAdapter());
        Intent intent = getIntent();
        // Initial lookup with a null query, which search treats as a nearby search by coordinates.
        // Missing extras give (0, 0).
        search(null, intent.getDoubleExtra(EXTRA_LATITUDE, 0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0));
    }

    /** By name when query is given, else the places at the coordinates; the typed text leads the list. */
    private void search(final String query, final double latitude, final double longitude) {
        TaskExecutor.execute(new NamedTask("LocationSearch") {
            @Override
            public void execute() {
                // Built on the worker thread and handed to places only on the UI thread, so the
                // worker never touches the adapter's list.
                final List<String> names = new ArrayList<>();
                // The query arrives trimmed, so typing only spaces gives "", which adds nothing
                // and switches to a reverse lookup by coordinates.
                if (!TextUtils.isEmpty(query)) {
                    names.add(query);
                }
                // Without a Geocoder backend, the list holds only the typed text, or nothing at
                // all for a nearby lookup.
                if (Geocoder.isPresent()) {
                    try {
                        Geocoder geocoder = new Geocoder(LocationSearchActivity.this, Locale.getDefault());
                        List<Address> addresses = TextUtils.isEmpty(query)
                                ? geocoder.getFromLocation(latitude, longitude, MAX_RESULTS)
                                : geocoder.getFromLocationName(query, MAX_RESULTS);
                        // Duplicates are dropped. Two addresses that resolve to the same name show
                        // once, and a name equal to the typed query is not repeated after it.
                        if (addresses != null) {
                            for (Address address : addresses) {
                                String name = nameOf(address);
                                if (!TextUtils.isEmpty(name) && !names.contains(name)) {
                                    names.add(name);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Geocoder errors are only logged. The typed text, if there is any, is
                        // still shown.
                        e.printStackTrace();
                    }
                }
                runOnUiThread(() -> {
                    // The result can arrive after the user has left, so views of a finishing
                    // activity are not touched.
                    if (isFinishing()) {
                        return;
                    }
                    places.clear();
                    places.addAll(names);
                    binding.resultList.getAdapter().notifyDataSetChanged();
                    // The title comes back whenever a lookup yields nothing, for example a nearby
                    // search with no Geocoder.
                    binding.titleText.setVisibility(places.isEmpty() ? View.VISIBLE : View.GONE);
                });
            }
        });
    }

    /**
     * Picks the first non-empty part of the address, in the order feature name, street,
     * sub-locality, locality, admin area. It returns null when all are empty, and search skips
     * that address.
     */
    private static String nameOf(Address address) {
        String[] names = {address.getFeatureName(), address.getThoroughfare(), address.getSubLocality(),
                address.getLocality(), address.getAdminArea()};
        for (String name : names) {
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        return null;
    }

    /**
     * Returns the name with RESULT_OK. The cancel button finishes without setting a result.
     */
    private void select(String name) {
        Intent data = new Intent();
        data.putExtra(EXTRA_WAYPOINT_NAME, name);
        setResult(RESULT_OK, data);
        finish();
    }

    private class PlaceAdapter extends RecyclerView.Adapter<PlaceHolder> {

        @NonNull
        @Override
        public PlaceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PlaceHolder(NearbyItemBinding.inflateLayout(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PlaceHolder holder, int position) {
            String name = places.get(position);
            holder.binding.textView.setText(name);
            // The listener captures the name bound now. Rows are rebound after each list swap
            // through notifyDataSetChanged, so the captured name follows the current list.
            holder.itemView.setOnClickListener(v -> select(name));
        }

        @Override
        public int getItemCount() {
            return places.size();
        }
    }

    private static class PlaceHolder extends RecyclerView.ViewHolder {
        final NearbyItemBinding binding;

        PlaceHolder(NearbyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
