package com.albefen.face.screen.photo.faceprojectoreditor

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.albefen.face.screen.photo.faceprojectoreditor.utils.application.MyApplication
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.AppConstant

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {
    /**
     * Kept so onStop can cancel the pending delayed start.
     */
    private var handler: Handler? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_splash)

        // Create a new handler
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * Posted on every start, so a user who left the splash and comes back still reaches the app.
     */
    override fun onStart() {
        super.onStart()
        // Show the splash screen for 7 seconds, then show the app open ad
        handler!!.postDelayed({
            // Cast the application to MyApplication and check if it is null
            val application = application as? MyApplication
            if (application == null) {
                // If the application is not an instance of MyApplication, start the main activity
                startMainActivity()
                return@postDelayed
            }

            // Show the app open ad and start the main activity when it is complete
            application.showAdIfAvailable(
                this@SplashActivity, object : MyApplication.OnShowAdCompleteListener {
                    // MainActivity opens only from this callback, so it waits until the ad flow
                    // reports completion.
                    override fun onShowAdComplete() {
                        startMainActivity()
                    }
                })
        }, AppConstant.SPLASH_DELAY)
    }

    /**
     * Finishing the splash keeps Back from returning to it after MainActivity opens.
     */
    internal fun startMainActivity() {
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Clearing the queue stops the 7-second callback from opening MainActivity after the user has
     * left the splash; onStart posts it again when the user comes back.
     */
    override fun onStop() {
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }
        super.onStop()
    }
}
