/*
 * Holds shared constants: two Long delays and the string keys SessionManager uses for its
 * SharedPreferences file name and its boolean flags.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils

class AppConstant {
    companion object {
        const val SPLASH_DELAY: Long = 7000
        const val DELAY_SCANNING: Long = 2000
        const val IS_LOGGED_IN: String = "IS_LOGGED_IN"
        const val IS_SYMBOL: String = "IS_SYMBOL"
        const val IS_NOTIFICATION: String = "IS_Notification"
        const val PREF_NAME: String = "PREF_NAME"
        const val PRE_CASHIER_DEVICE = "cashier_info"
    }
}
