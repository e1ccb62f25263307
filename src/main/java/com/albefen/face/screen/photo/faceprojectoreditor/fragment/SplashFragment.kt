/*
 * Holds the splash layout and schedules a main-thread callback after AppConstant.SPLASH_DELAY,
 * then cancels it in onStop.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.fragment

import android.os.Handler
import android.os.Looper
import com.albefen.face.screen.photo.faceprojectoreditor.base.BaseFragment
import com.albefen.face.screen.photo.faceprojectoreditor.databinding.FragmentSplashBinding
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.AppConstant

class SplashFragment : BaseFragment<FragmentSplashBinding>() {
    override fun getViewBinding(): FragmentSplashBinding {
        return FragmentSplashBinding.inflate(layoutInflater)
    }

    override fun attachViewModel() {
    }
    /**
     * Kept as a field so that onStop can cancel what initViews posted.
     */
    var handler: Handler? = null

    override fun initViews() {

        // The main looper makes the posted block run on the UI thread.
        handler = Handler(Looper.getMainLooper())
        // The posted block is empty, so nothing happens when the splash delay ends.
        handler?.postDelayed({

        }, AppConstant.SPLASH_DELAY)
    }
    /**
     * Passing null removes every pending callback and message on this handler, so nothing that was
     * posted runs after the fragment stops.
     */
    override fun onStop() {
        handler?.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun clicks() {
    }

}
