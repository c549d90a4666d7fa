// Stand-in for the vendor video engine's renamed render view (com.renvozo.mtmvcore.backend.android, GL, not served):
// a plain view; attaching it creates the engine application and detaching it destroys it. Nothing is drawn.
package com.renvozo.mtmvcore.backend.android;

import android.content.Context;
import android.view.View;

import com.renvozo.mtmvcore.application.MTMVCoreApplication;

public class n extends View {
    private final MTMVCoreApplication application;

    public n(Context context, MTMVCoreApplication application) {
        super(context);
        this.application = application;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        application.create();
    }

    @Override
    protected void onDetachedFromWindow() {
        application.destroy();
        super.onDetachedFromWindow();
    }
}
