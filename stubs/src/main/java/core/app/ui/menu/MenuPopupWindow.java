// Stand-in for a shared base-library popup menu (core.app.ui.menu.MenuPopupWindow, not served): a PopupWindow
// listing text items under an anchor; a tap reports the item's position, disabled items are greyed out.
package core.app.ui.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Builds a focusable white popup whose vertical list holds one TextView per item: setItemRes turns
 * string resources into texts for setItems, which rebuilds the list and reports each tap to the
 * listener with that item's index. Enabling or disabling changes only that child's state and
 * colour, and indexes outside the list are ignored.
 */
public class MenuPopupWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnMenuDismissListener {
        void onDismiss();
    }

    private final Context context;
    private final LinearLayout list;
    private OnItemClickListener itemClickListener;

    public MenuPopupWindow(Context context) {
        super(context);
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setItems(String[] items) {
        list.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items[i]);
            item.setTextColor(Color.BLACK);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
            list.addView(item);
        }
    }

    public void setItemRes(int[] itemRes) {
        String[] items = new String[itemRes.length];
        for (int i = 0; i < itemRes.length; i++) {
            items[i] = context.getString(itemRes[i]);
        }
        setItems(items);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnMenuDismissListener(OnMenuDismissListener listener) {
        setOnDismissListener(listener == null ? null : listener::onDismiss);
    }

    public void enableItem(int position) {
        setItemEnabled(position, true);
    }

    public void disableItem(int position) {
        setItemEnabled(position, false);
    }

    private void setItemEnabled(int position, boolean enabled) {
        if (position >= 0 && position < list.getChildCount()) {
            TextView item = (TextView) list.getChildAt(position);
            item.setEnabled(enabled);
            item.setTextColor(enabled ? Color.BLACK : Color.GRAY);
        }
    }

    public void showAt(android.view.View anchor) {
        showAsDropDown(anchor);
    }
}
