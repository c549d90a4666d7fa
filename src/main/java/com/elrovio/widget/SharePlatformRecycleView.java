/*
 * Shows a horizontal, non-reversed row of text buttons, one for each PLATFORMS row, and on tap
 * sends shareUrl as plain text in an ACTION_SEND intent. The adapter takes each label from column
 * 0 of PLATFORMS and sends clicks back to share with the item's position. share reads the package
 * from column 1 of the same row, so labels and packages stay paired by index.
 */
package com.elrovio.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.util.common.AppInstallChecker;

/**
 * 分享平台列表：一行平台按钮，点击后把链接以文本分享给对应应用；未安装或“更多”时弹出系统选择器。
 */
public class SharePlatformRecycleView extends RecyclerView {

    /** Label and package of each platform; a null package opens the system chooser. */
    static final String[][] PLATFORMS = {
            {"Facebook", "com.facebook.katana"},
            {"Twitter", "com.twitter.android"},
            {"WhatsApp", "com.whatsapp"},
            {"Line", "jp.naver.line.android"},
            {"More", null},
    };

    /**
     * Read when a tap happens, not at bind time, so a new value applies to the next tap without
     * rebinding the row.
     */
    private String shareUrl;

    public SharePlatformRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public SharePlatformRecycleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new PlatformAdapter());
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /** Shares the link with the platform at this position. */
    void share(int position) {
        // The position indexes PLATFORMS directly. For "More", the last row, the package is null,
        // so the else branch builds the chooser.
        String packageName = PLATFORMS[position][1];
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        Context context = getContext();
        // A package is targeted only when it is installed. For example, tapping WhatsApp without
        // com.whatsapp installed opens the chooser instead.
        if (packageName != null && AppInstallChecker.isAppInstalled(context, packageName)) {
            intent.setPackage(packageName);
        } else {
            intent = Intent.createChooser(intent, null);
        }
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. When the
        // chooser is used, the flag goes on the chooser wrapper.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // When no app can handle the intent, the exception is caught and the tap does nothing.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // nothing can share text
        }
    }

    private final class PlatformAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            // 12dp converted to pixels. At density 2.0 this gives 24 px of padding on each side.
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(0xFF222222);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
            return new ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(PLATFORMS[position][0]);
            // The position is read from the holder when clicked instead of being captured at bind
            // time.
            holder.itemView.setOnClickListener(v -> share(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            // Returns one item for each PLATFORMS row.
            return PLATFORMS.length;
        }
    }
}
