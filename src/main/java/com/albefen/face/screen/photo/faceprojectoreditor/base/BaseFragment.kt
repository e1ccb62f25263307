/*
 * Gives fragments a shared lifecycle. onCreate builds a transparent, non-cancelable progress
 * dialog from progress_layout, and onCreateView takes its root from the subclass's getViewBinding.
 * onViewCreated then creates a SessionManager and calls initViews, clicks and attachViewModel in
 * that order. Helpers open links, share a recommendation text, read the Android ID and navigate.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.albefen.face.screen.photo.faceprojectoreditor.R
import com.albefen.face.screen.photo.faceprojectoreditor.databinding.ProgressLayoutBinding
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.SessionManager

@Suppress("DEPRECATION")
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * These three are set in onCreate, so touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogBuilder: AlertDialog.Builder
    lateinit var dialog: AlertDialog
    lateinit var dialogBinding: ProgressLayoutBinding
    /**
     * Returns the device's Settings.Secure.ANDROID_ID, which may be null; requireActivity throws
     * if the fragment is not attached.
     */
    protected fun getAndroidUId(): String? {
        return Settings.Secure.getString(
            requireActivity().contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }


    lateinit var binding: VB
    var sessionManager: SessionManager? = null
    abstract fun getViewBinding(): VB

    fun openLink(link: String) {
        // Any failure, such as no app handling ACTION_VIEW for the URI, is only printed, so
        // callers get no signal.
        try {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareText() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            val shareSub = getString(R.string.app_name)
            intent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
            // trimIndent drops the blank first and last lines; the remaining lines share no
            // indentation to strip.
            val shareBody = ("\n               " +
                    "\nLet me recommend you this application\n\n" +
                    "https://play.google.com/store/apps/details?id=com.albefen.face.screen.photo.faceprojectoreditor\n                ").trimIndent()
            intent.putExtra(Intent.EXTRA_TEXT, shareBody)
            // Failures here or above land in the empty catch and are dropped without logging.
            requireContext().startActivity(Intent.createChooser(intent, "choose one"))
        } catch (_: Exception) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dialogBuilder = AlertDialog.Builder(requireContext())

        // inflating the view with the custom layout we created
        val inflater: LayoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = DataBindingUtil.bind<ProgressLayoutBinding>(
            inflater.inflate(
                R.layout.progress_layout,
                null
            ).rootView
        )

        // The !! throws if DataBindingUtil.bind returned null for the inflated view.
        dialogBinding = dialogView!!

        //setting custom layout on progress dialog
        dialogBuilder.setView(dialogBinding.root)

        //creating the dialog
        dialog = dialogBuilder.create()

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With cancel disabled, back presses and outside touches do not close the dialog, so code
        // that shows it must dismiss it.
        dialog.setCancelable(false)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // getViewBinding gets neither the inflater nor the container, so each subclass inflates
        // its own binding.
        binding = getViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SessionManager is created before the three hooks, so initViews, clicks and
        // attachViewModel can all use it.
        sessionManager = SessionManager(requireContext())
        initViews()
        clicks()
        attachViewModel()
    }

    abstract fun clicks()
    abstract fun attachViewModel()
    abstract fun initViews()

    fun navigateFragment(directions: NavDirections) {
        findNavController().navigate(directions)
    }


}
