/*
 * Hosts the navigation graph and turns a back press on the dashboard into navigation to the back
 * fragment. It also builds the list of frame drawables that the grid and FramsActivity share by
 * position. onCreate fills list from frames(), and onBackPressed uses getCurrentFragment to choose
 * between custom navigation and default back handling.
 */
package com.albefen.face.screen.photo.faceprojectoreditor

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController

import com.albefen.face.screen.photo.faceprojectoreditor.fragment.DashboardFragment

class MainActivity : AppCompatActivity() {
    /**
     * Null until onCreate runs; after that, it holds the frames() list built for this activity.
     */
    var list:ArrayList<Int>?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        list= frames()
    }


    /**
     * Finds the nav host by id and returns the first fragment of its child manager, which is the
     * destination on screen; returns null when the nav host is absent.
     */
    private fun getCurrentFragment(): Fragment? {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHost)

        navHostFragment?.let {
            val fragments = it.childFragmentManager.fragments
            if (fragments != null) {
                return fragments[0]
            }
        }
        return null
    }

    override fun onBackPressed() {
        val currentFragment = getCurrentFragment()
        // On the dashboard, back opens backFragment instead of leaving; on any other destination,
        // the default back handling runs.
        when (currentFragment) {
            is DashboardFragment -> {
                findNavController(R.id.navHost).navigate(R.id.backFragment)
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    companion object {
        /**
         * The frames in the order the grid shows them. FramsActivity reads the same list, as it gets
         * only the tapped position.
         */
        fun frames(): ArrayList<Int> {
            // Each call builds a fresh list of 30 ids. Positions 0 to 9 follow no numeric order
            // (position 0 is frame_5, position 6 is frame_1), while positions 10 to 29 hold
            // frame_11 to frame_30.
            val list= arrayListOf<Int>()
            list.add(R.drawable.frame_5)
            list.add(R.drawable.frame_2)
            list.add(R.drawable.frame_6)
            list.add(R.drawable.frame_4)
            list.add(R.drawable.frame_3)

            list.add(R.drawable.frame_7)
            list.add(R.drawable.frame_1)
            list.add(R.drawable.frame_8)
            list.add(R.drawable.frame_9)
            list.add(R.drawable.frame_10)

            list.add(R.drawable.frame_11)
            list.add(R.drawable.frame_12)
            list.add(R.drawable.frame_13)
            list.add(R.drawable.frame_14)
            list.add(R.drawable.frame_15)
            list.add(R.drawable.frame_16)
            list.add(R.drawable.frame_17)
            list.add(R.drawable.frame_18)
            list.add(R.drawable.frame_19)
            list.add(R.drawable.frame_20)
        
            list.add(R.drawable.frame_21)
            list.add(R.drawable.frame_22)
            list.add(R.drawable.frame_23)
            list.add(R.drawable.frame_24)
            list.add(R.drawable.frame_25)
            list.add(R.drawable.frame_26)
            list.add(R.drawable.frame_27)
            list.add(R.drawable.frame_28)
            list.add(R.drawable.frame_29)
            list.add(R.drawable.frame_30)
            return list
        }
    }
}
