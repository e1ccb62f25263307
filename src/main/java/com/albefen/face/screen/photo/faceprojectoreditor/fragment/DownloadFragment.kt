/*
 * Lists the files in the Downloads/Projector folder in a two-column grid, opens a tapped file in
 * ImageViewActivity, and loads one native ad into the screen. initViews fills list, gives it to
 * CreationAdapter and starts the ad request. The forNativeAd callback then checks the host
 * activity, releases any earlier ad, fills an AdUnifiedBinding through populateNativeAdView and
 * puts it into loadView. currentNativeAd carries the shown ad from that callback to onDestroy,
 * which releases it. onItemClick reads list by adapter position, so list order must stay as the
 * adapter received it.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.fragment

import android.content.Intent
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.albefen.face.screen.photo.faceprojectoreditor.R
import com.albefen.face.screen.photo.faceprojectoreditor.ImageViewActivity
import com.albefen.face.screen.photo.faceprojectoreditor.adapters.CreationAdapter
import com.albefen.face.screen.photo.faceprojectoreditor.base.BaseAdapter
import com.albefen.face.screen.photo.faceprojectoreditor.base.BaseFragment
import com.albefen.face.screen.photo.faceprojectoreditor.databinding.AdUnifiedBinding
import com.albefen.face.screen.photo.faceprojectoreditor.databinding.FragmentDownloadBinding
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.gone
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.setOnSingleClickListener
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.visible
import java.io.File

class DownloadFragment : BaseFragment<FragmentDownloadBinding>(),
    BaseAdapter.OnItemClicker {

    /**
     * Absolute paths of the listed files, in the order that onItemClick indexes by position.
     */
    var list: ArrayList<String> = ArrayList()
    override fun getViewBinding(): FragmentDownloadBinding {
        return FragmentDownloadBinding.inflate(layoutInflater)
    }

    override fun attachViewModel() {
    }

    override fun initViews() {
        // Points at a Projector subfolder inside the standard Downloads folder under the external
        // storage root.
        val folder = File(
            Environment.getExternalStorageDirectory().absolutePath,
            Environment.DIRECTORY_DOWNLOADS + "/Projector"
        )
        // When the folder is missing, list stays empty and the visibility of ivEmpty and
        // rvCreation is not changed here.
        if (folder.exists()) {
            val files: Array<File>? = folder.listFiles()
            // listFiles returns null when the path cannot be read as a directory, so a null result
            // adds nothing.
            if (files != null) {
                for (file in files) {
                    list.add(file.absolutePath)
                }
            }
            // Reverses whatever order listFiles returned, so [a, b, c] becomes [c, b, a] and grid
            // position 0 is the last file listed.
            list.reverse()
            // An existing but empty folder shows ivEmpty and hides the grid.
            if (list.isEmpty()) {
                binding.ivEmpty.visible()
                binding.rvCreation.gone()
            } else {
                binding.ivEmpty.gone()
                binding.rvCreation.visible()
            }
        }
        // The adapter is set even when the folder is missing, so the grid then gets an empty list.
        binding.rvCreation.adapter = CreationAdapter(list, this)
        binding.rvCreation.layoutManager = GridLayoutManager(requireContext(), 2)

        val builder = AdLoader.Builder(requireContext(), getString(R.string.admob_native_ad))

        builder.forNativeAd { unifiedNativeAd ->
            // If this callback occurs after the fragment is detached or the activity is destroyed
            // or finishing, release the NativeAd instead of showing it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // The ?: true fallback treats a null activity as destroyed, and || short-circuits,
                // so requireActivity is reached only while an activity is attached.
                if ((activity?.isDestroyed ?: true) || requireActivity().isFinishing
                    || requireActivity().isChangingConfigurations
                ) {
                    unifiedNativeAd.destroy()
                    return@forNativeAd
                }
            } else {
                // Below API 17 isDestroyed is not available, so only finishing and configuration
                // changes are checked.
                if ((activity?.isFinishing ?: true)
                    || requireActivity().isChangingConfigurations
                ) {
                    unifiedNativeAd.destroy()
                    return@forNativeAd
                }
            }


            // Destroy the previous ad before replacing it.
            currentNativeAd?.destroy()


            // Kept so that the next ad or onDestroy can release it.
            currentNativeAd = unifiedNativeAd
            // This local binding shadows the fragment's view binding, which is why the lines below
            // use this.binding for the screen's own views.
            val binding = AdUnifiedBinding.inflate(layoutInflater)
            populateNativeAdView(unifiedNativeAd, binding)

            this.binding.emptyView.gone()
            this.binding.loadView.visible()
            // Clearing loadView first leaves only the newest ad view in it.
            this.binding.loadView.removeAllViews()
            this.binding.loadView.addView(binding.root)

        }

        // Video ads start muted.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        builder.withNativeAdOptions(adOptions)

        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {

            }
        }).build()
        // Sends the request; a loaded ad arrives later in the forNativeAd callback above.
        adLoader.loadAd(AdRequest.Builder().build())

    }

    /**
     * The ad on screen, or null before the first ad arrives.
     */
    var currentNativeAd: NativeAd? = null

    /**
     * Releases the last ad shown; earlier ads were already released when the callback replaced
     * them.
     */
    override fun onDestroy() {
        if (currentNativeAd != null) {
            currentNativeAd!!.destroy()
        }

        super.onDestroy()

    }

    /**
     * Registers each asset view with the NativeAdView, fills it from the ad, and calls setNativeAd
     * last, after the views are filled. A missing text asset becomes INVISIBLE and keeps its
     * layout space, while a missing icon becomes GONE and frees its space.
     */
    private fun populateNativeAdView(
        nativeAd: NativeAd,
        unifiedAdBinding: AdUnifiedBinding
    ) {

        val mediaContent = nativeAd.mediaContent
        val adView = unifiedAdBinding.root
        adView.mediaView = unifiedAdBinding.adMedia
        adView.headlineView = unifiedAdBinding.adHeadline
        adView.bodyView = unifiedAdBinding.adBody
        adView.callToActionView = unifiedAdBinding.adCallToAction
        adView.iconView = unifiedAdBinding.adAppIcon
        adView.priceView = unifiedAdBinding.adPrice
        adView.starRatingView = unifiedAdBinding.adStars
        adView.storeView = unifiedAdBinding.adStore
        adView.advertiserView = unifiedAdBinding.adAdvertiser
        unifiedAdBinding.adHeadline.text = nativeAd.headline
        mediaContent?.let { unifiedAdBinding.adMedia.setMediaContent(it) }
        if (nativeAd.body == null) {
            unifiedAdBinding.adBody.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adBody.visibility = View.VISIBLE
            unifiedAdBinding.adBody.text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            unifiedAdBinding.adCallToAction.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adCallToAction.visibility = View.VISIBLE
            unifiedAdBinding.adCallToAction.text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            unifiedAdBinding.adAppIcon.visibility = View.GONE
        } else {
            unifiedAdBinding.adAppIcon.setImageDrawable(nativeAd.icon?.getDrawable())
            unifiedAdBinding.adAppIcon.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            unifiedAdBinding.adPrice.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adPrice.visibility = View.VISIBLE
            unifiedAdBinding.adPrice.text = nativeAd.price
        }
        if (nativeAd.store == null) {
            unifiedAdBinding.adStore.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adStore.visibility = View.VISIBLE
            unifiedAdBinding.adStore.text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            unifiedAdBinding.adStars.visibility = View.INVISIBLE
        } else {
            // starRating is a Double and is converted to Float for setRating.
            unifiedAdBinding.adStars.setRating(nativeAd.starRating!!.toFloat())
            unifiedAdBinding.adStars.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            unifiedAdBinding.adAdvertiser.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adAdvertiser.text = nativeAd.advertiser
            unifiedAdBinding.adAdvertiser.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad, if it has media content.
        val vc = nativeAd.mediaContent?.getVideoController()
        // Callbacks are attached only when the media has video content.
        if (vc != null && vc.hasVideoContent()) {
            // Pass a VideoLifecycleCallbacks object to the VideoController to
            // receive events in the video lifecycle.
            vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            })
        }
    }


    /**
     * Tapping ivMenu runs the activity's back handling to leave this screen.
     */
    override fun clicks() {
        binding.ivMenu.setOnSingleClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * position indexes list directly, so it must match the adapter's order; the file path is sent
     * in the "image" extra.
     */
    override fun onItemClick(position: Int, data: Any) {
        val intent = Intent(requireContext(), ImageViewActivity::class.java)
        intent.putExtra("image", list[position])
        requireActivity().startActivity(intent)
    }

}
