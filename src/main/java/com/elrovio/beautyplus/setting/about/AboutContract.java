/*
 * Pairs the About screen's presenter, which loads the version, with the view that shows it.
 */
package com.elrovio.beautyplus.setting.about;

import app.base.BasePresenter;
import app.base.BaseView;

public class AboutContract {
    interface Presenter extends BasePresenter {
        void loadVersion();
    }

    interface View2 extends BaseView {
        void showVersion(String version);
    }
}
