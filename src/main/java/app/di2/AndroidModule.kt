/*
 * Hands out platform objects taken from the Application, so dependents get a Context,
 * PackageManager or Resources without holding the Application. The CookieManager is the
 * process-wide instance.
 */
package app.di2

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.webkit.CookieManager

class AndroidModule {

        fun provideContext(application: Application): Context = application

        fun provideCookieManager(): CookieManager = CookieManager.getInstance()

        fun providePackageManager(application: Application): PackageManager = application.packageManager

        fun provideResources(application: Application): Resources = application.resources
}
