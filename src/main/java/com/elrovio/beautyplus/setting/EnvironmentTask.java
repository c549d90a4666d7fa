/*
 * Background task that stores the chosen AR environment flag and then overwrites the
 * installed-effect record with an empty string. The flag is fixed at construction, and the task
 * holds the application context rather than the caller's.
 */
package com.elrovio.beautyplus.setting;

import android.content.Context;

import com.elrovio.util.task.NamedTask;

import app.camera.settings.EffectInstallChecker;

/**
 * 内部版本：切换 AR 素材的测试环境，并清除安装记录以便按新环境重新拉取。
 */
public class EnvironmentTask extends NamedTask {

    private final Context context;
    private final boolean arEnvironment;

    public EnvironmentTask(Context context, String name, boolean arEnvironment) {
        super(name);
        this.context = context.getApplicationContext();
        this.arEnvironment = arEnvironment;
    }

    @Override
    public void execute() {
        EffectInstallChecker.setArEnvironment(context, arEnvironment);
        EffectInstallChecker.setInstalledRecord(context, "");
    }
}
