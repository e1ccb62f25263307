package com.albefen.face.screen.photo.faceprojectoreditor.utils.application

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.albefen.face.screen.photo.faceprojectoreditor.R
import java.util.Date

/**
 * Registers itself for per-activity callbacks, to track the foreground activity, and as a process
 * lifecycle observer, to show an ad when the whole app returns to the foreground.
 */
class MyApplication : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private var currentActivity: Activity? = null
    private lateinit var appOpenAdManager: AppOpenAdManager

    /** ActivityLifecycleCallback methods. */
    @SuppressLint("UnknownNullness")
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    @SuppressLint("UnknownNullness")
    override fun onActivityStarted(activity: Activity) {
        // Updating the currentActivity only when an ad is not showing.
        if (!appOpenAdManager.isShowingAd) {
            // The ad's own activity also starts while it is on screen; skipping it keeps
            // currentActivity pointing at an app activity.
            currentActivity = activity
        }
    }

    @SuppressLint("UnknownNullness")
    override fun onActivityResumed(activity: Activity) {}

    @SuppressLint("UnknownNullness")
    override fun onActivityStopped(activity: Activity) {}

    @SuppressLint("UnknownNullness")
    override fun onActivityPaused(activity: Activity) {}

    @SuppressLint("UnknownNullness")
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    @SuppressLint("UnknownNullness")
    override fun onActivityDestroyed(activity: Activity) {}

    override fun onCreate() {
        super.onCreate()
        // Callbacks are registered before the manager exists, so appOpenAdManager must be set in
        // this method before any activity starts, because onActivityStarted reads it.
        registerActivityLifecycleCallbacks(this)
        MobileAds.initialize(this) {}

        // ON_START from the process lifecycle fires when the app as a whole comes to the
        // foreground, not on every switch between activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenAdManager = AppOpenAdManager()
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        currentActivity?.let { appOpenAdManager.showAdIfAvailable(it) }
    }

    /**
     * Shows the app open ad (if available) and notifies the listener when it is complete.
     */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener)
    }

    inner class AppOpenAdManager {

        var appOpenAd: AppOpenAd? = null
        var isLoadingAd = false
        var isShowingAd = false

        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.  */
        private var loadTime: Long = 0

        /**
         * Load open ad.
         */
        fun loadAd(context: Context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                // Keeps at most one request in flight and at most one cached ad.
                return
            }
            isLoadingAd = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context, getString(R.string.admob_open_ad), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        // Called when an app open ad has loaded.
                        appOpenAd = ad
                        isLoadingAd = false
                        // isAdAvailable compares against this stamp to expire the cached ad.
                        loadTime = Date().time
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Called when an app open ad has failed to load.
                        isLoadingAd = false
                    }
                })
        }
        /** Check if ad was loaded more than n hours ago.  */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            // With numHours = 4 the limit is 14,400,000 ms, so an ad loaded 5 hours ago
            // (18,000,000 ms) counts as unavailable.
            return dateDifference < numMilliSecondsPerHour * numHours
        }
        /** Check if ad exists and can be shown.  */
        private fun isAdAvailable(): Boolean {
            // An ad older than 4 hours counts as absent, so the next loadAd replaces it.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }
        /**
         * Show the ad if one isn't already showing.
         */
        fun showAdIfAvailable(activity: Activity) {
            showAdIfAvailable(
                activity,
                object : OnShowAdCompleteListener {
                    override fun onShowAdComplete() {}
                }
            )
        }
        /**
         * Shows the ad if one isn't already showing.
         */
        fun showAdIfAvailable(
            activity: Activity,
            onShowAdCompleteListener: OnShowAdCompleteListener
        ) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                return
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                // The caller is released at once rather than waiting for the load, which only
                // serves a later call.
                onShowAdCompleteListener.onShowAdComplete()
                loadAd(activity)
                return
            }
            // The callback is attached before show() so a dismissal or a failure always clears
            // state and notifies the caller.
            appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    isShowingAd = false
                    onShowAdCompleteListener.onShowAdComplete()
                    // appOpenAd is already null here, so this load is skipped only if another one
                    // is in flight.
                    loadAd(activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    isShowingAd = false
                    onShowAdCompleteListener.onShowAdComplete()
                    loadAd(activity)
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                }
            }
            // Set before show() so a foreground event during the ad returns early instead of
            // showing a second one.
            isShowingAd = true
            appOpenAd!!.show(activity)
        }

    }

    /**
     * Callback invoked when showing an app open ad is complete.
     */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

}
