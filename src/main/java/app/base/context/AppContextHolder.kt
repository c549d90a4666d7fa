/*
 * Forwards every member to app.context.AppContextHolder, so this object and that holder read and
 * write one stored Application, whichever of them is used.
 */
package app.base.context

import android.app.Application
import android.content.Context

/**
 * The application Context holder under this package name: the same holder as app.context.AppContextHolder.
 */
object AppContextHolder {

    /**
     * The getter gets another JVM name because its default name, getContext, would clash with the
     * getContext function below.
     */
    @get:JvmName("contextProperty")
    val context: Context
        get() = app.context.AppContextHolder.getContext()

    @JvmStatic
    fun getContext(): Context = app.context.AppContextHolder.getContext()

    @JvmStatic
    fun getAppContext(): Context = app.context.AppContextHolder.getAppContext()

    @JvmStatic
    fun getApplication(): Application = app.context.AppContextHolder.getApplication()

    @JvmStatic
    fun setApplication(application: Application) = app.context.AppContextHolder.setApplication(application)
}
