/*
 * Background task whose execute only passes the chosen pre-release flag to VersionUtils. The flag
 * is fixed at construction.
 */
package com.elrovio.beautyplus.setting;

import android.content.Context;

import com.elrovio.util.task.NamedTask;
import com.renvozo.template.feedback.util.VersionUtils;

/**
 * 内部版本：切换预发布环境。
 */
public class PreEnvironmentTask extends NamedTask {

    private final Context context;
    private final boolean preEnvironment;

    public PreEnvironmentTask(Context context, String name, boolean preEnvironment) {
        super(name);
        this.context = context.getApplicationContext();
        this.preEnvironment = preEnvironment;
    }

    @Override
    public void execute() {
        VersionUtils.setPreEnvironment(preEnvironment);
    }
}
