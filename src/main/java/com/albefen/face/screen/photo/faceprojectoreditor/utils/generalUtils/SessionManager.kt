/*
 * Stores app settings in the private SharedPreferences file named by PREF_NAME; each getter reads
 * its key with a default, and each write uses apply(), which updates memory at once and saves to
 * disk later.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils

import android.content.Context
import android.content.SharedPreferences

class SessionManager(context: Context) {

    var context: Context? = context

    var pref: SharedPreferences = context.getSharedPreferences(AppConstant.PREF_NAME, Context.MODE_PRIVATE)

    /**
     * This property is read-only; writing goes through the same-named function below, because the
     * property has no setter.
     */
    val isSymbolF: Boolean
        get() = pref.getBoolean(AppConstant.IS_SYMBOL, false)

    fun isSymbolF(isSymbol: Boolean) {
        val editor = pref.edit()
        editor.putBoolean(AppConstant.IS_SYMBOL, isSymbol)
        editor.apply()
    }

    var isLoggedIn: Boolean
        get() = pref.getBoolean(AppConstant.IS_LOGGED_IN, false)
        set(isLoggedIn) {
            val editor = pref.edit()
            editor.putBoolean(AppConstant.IS_LOGGED_IN, isLoggedIn)
            editor.apply()
        }

    /**
     * Unlike the other flags, notifications default to on when the key was never saved.
     */
    var isNotification: Boolean
        get() = pref.getBoolean(AppConstant.IS_NOTIFICATION, true)
        set(isNotification) {
            val editor = pref.edit()
            editor.putBoolean(AppConstant.IS_NOTIFICATION, isNotification)
            editor.apply()
        }

    /**
     * These integer settings use literal keys, not AppConstant ones, and default to 2; renaming a
     * key loses the stored value.
     */
    var resolution: Int
        get() = pref.getInt("resolution", 2)
        set(resolution) {
            val editor = pref.edit()
            editor.putInt("resolution", resolution)
            editor.apply()
        }

    var fps: Int
        get() = pref.getInt("Fps", 2)
        set(fps) {
            val editor = pref.edit()
            editor.putInt("Fps", fps)
            editor.apply()
        }

    var graphics: Int
        get() = pref.getInt("Graphics", 2)
        set(graphics) {
            val editor = pref.edit()
            editor.putInt("Graphics", graphics)
            editor.apply()
        }

}
