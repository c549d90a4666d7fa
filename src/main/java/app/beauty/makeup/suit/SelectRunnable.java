/*
 * Deferred face pick posted through the main view model's tips data: when run, it applies all
 * makeup parameter maps to the chosen face on the fragment's renderer, then switches to it through
 * selectWithTip.
 */
package app.beauty.makeup.suit;

import com.elrovio.beautymain.widget.ValueRunnable;

class SelectRunnable extends ValueRunnable {

    final int position;
    final BeautyMakeupFragment fragment;

    SelectRunnable(BeautyMakeupFragment fragment, int data, int position) {
        super(data);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.glRenderer.applyMakeup(position, fragment.viewModel.getAllParamMaps());
        fragment.selectWithTip(position);
    }
}
