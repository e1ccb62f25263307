/*
 * Shows the dashboard screen, with a drawer menu and two cards that lead onward, and loads one
 * native ad into it. initViews starts the ad load, and its callback checks that the hosting
 * activity is still alive. It then keeps the ad in currentNativeAd, fills an inflated ad layout
 * through populateNativeAdView and swaps that layout into loadView in place of emptyView. The held
 * ad is destroyed when a newer one replaces it and again in onDestroy. clicks wires the menu, the
 * cards and the drawer entries.
 */
package com.albefen.face.screen.photo.faceprojectoreditor.fragment

import android.os.Build
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.albefen.face.screen.photo.faceprojectoreditor.R
import com.albefen.face.screen.photo.faceprojectoreditor.base.BaseFragment
import com.albefen.face.screen.photo.faceprojectoreditor.databinding.AdUnifiedBinding
import com.albefen.face.screen.photo.faceprojectoreditor.databinding.FragmentDashboardBinding
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.gone
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.setOnSingleClickListener
import com.albefen.face.screen.photo.faceprojectoreditor.utils.generalUtils.visible

class DashboardFragment : BaseFragment<FragmentDashboardBinding>() {

    /**
     * The ad currently on screen, kept so it can be destroyed when a newer ad replaces it or the
     * fragment is destroyed. It is null until the first ad arrives.
     */
    var currentNativeAd: NativeAd? = null
    override fun getViewBinding(): FragmentDashboardBinding =
        FragmentDashboardBinding.inflate(layoutInflater)

    override fun attachViewModel() {
    }

    override fun initViews() {
        // The ad unit id comes from a string resource. The builder collects the ad callback, the
        // options and the listener before build() and loadAd() below.
        val builder = AdLoader.Builder(requireContext(), getString(R.string.admob_native_ad))
        // The ad can arrive after the fragment is detached or the activity is finishing, destroyed
        // or being recreated. In that case the ad is destroyed instead of being shown.
        builder.forNativeAd { nativeAd ->
            val isDestroyed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // A detached fragment has no activity, so null is treated as destroyed.
                activity?.isDestroyed ?: true
            } else {
                // Before API 17 Activity.isDestroyed does not exist, so only detachment can be
                // checked.
                activity == null
            }
            // requireActivity() throws when detached. It is reached only when isDestroyed is
            // false, which means an activity is present, because && stops at the first false
            // operand.
            if (
                !isDestroyed && !requireActivity().isFinishing
                && !requireActivity().isChangingConfigurations
            ) {
                // Releases the ad shown so far before the new one takes its place, so at most one
                // ad is held.
                currentNativeAd?.destroy()
                currentNativeAd = nativeAd
                val unifiedAdBinding = AdUnifiedBinding.inflate(layoutInflater)
                // The ad's assets are bound before its view is attached to the screen.
                populateNativeAdView(nativeAd, unifiedAdBinding)
                // Hides the placeholder and shows the container. removeAllViews leaves only the
                // new ad inside loadView.
                binding.emptyView.gone()
                binding.loadView.apply {

                    visible()
                    removeAllViews()
                }.addView(
                    unifiedAdBinding.root
                )
            } else {
                // An ad that cannot be shown is released at once instead of being kept.
                nativeAd.destroy()
            }
        }
        // Video ads start without sound.
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

        val adOptions=NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            builder.withNativeAdOptions(adOptions)


        val adLoader = builder.withAdListener(object : AdListener() {
            // A failed load changes nothing, so the layout keeps its initial state.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            }
        }).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun onDestroy() {
        // Destroys the last ad shown. Ads rejected in the callback were already destroyed there.
        currentNativeAd?.destroy()
        super.onDestroy()
    }

    /**
     * Registers each asset view with the NativeAdView root so the SDK knows which view shows which
     * asset. It then fills those views from the ad and finally binds the ad with setNativeAd.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: AdUnifiedBinding) {
        // Set the media view.
        adView.root.mediaView = adView.adMedia

        // Set other ad assets.
        adView.root.headlineView = adView.adHeadline
        adView.root.bodyView = adView.adBody
        adView.root.callToActionView = adView.adCallToAction
        adView.root.iconView = adView.adAppIcon
        adView.root.priceView = adView.adPrice
        adView.root.starRatingView = adView.adStars
        adView.root.storeView = adView.adStore
        adView.root.advertiserView = adView.adAdvertiser


        // The headline is set without a null check, unlike the assets below.
        adView.adHeadline.text = nativeAd.headline

        // The remaining assets may be missing, so each one is checked before it is displayed.
        val mediaContent = nativeAd.mediaContent
        if (mediaContent != null) {
            adView.adMedia.mediaContent = mediaContent
        }
        if (nativeAd.body == null) {
            // Missing text assets become INVISIBLE, so they keep their space and the layout does
            // not shift.
            adView.adBody.visibility = View.INVISIBLE
        } else {
            adView.adBody.visibility = View.VISIBLE
            adView.adBody.text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.adCallToAction.visibility = View.INVISIBLE
        } else {
            adView.adCallToAction.visibility = View.VISIBLE
            adView.adCallToAction.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            // A missing icon is GONE instead, so its space collapses.
            adView.adAppIcon.visibility = View.GONE
        } else {
            adView.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            adView.adAppIcon.visibility = View.VISIBLE
        }


        if (nativeAd.price == null) {
            adView.adPrice.visibility = View.INVISIBLE
        } else {
            adView.adPrice.visibility = View.VISIBLE
            adView.adPrice.text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.adStore.visibility = View.INVISIBLE
        } else {
            adView.adStore.visibility = View.VISIBLE
            adView.adStore.text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            adView.adStars.visibility = View.INVISIBLE
        } else {
            // RatingBar takes a Float while the ad supplies a Double. This branch runs only when
            // starRating was non-null.
            adView.adStars.rating = nativeAd.starRating!!.toFloat()
            adView.adStars.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.adAdvertiser.visibility = View.INVISIBLE
        } else {
            adView.adAdvertiser.text = nativeAd.advertiser
            adView.adAdvertiser.visibility = View.VISIBLE
        }
        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.root.setNativeAd(nativeAd)

        /**
         * Apps can check the [VideoController] property to verify if the ad contains a video
         * asset.
         */
        val vc = nativeAd.mediaContent?.videoController

        // Callbacks are registered only for ads that actually carry video. The onVideoEnd override
        // only calls the default.
        if (vc != null && vc.hasVideoContent()) {
            vc.videoLifecycleCallbacks =
                object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoEnd() {

                        super.onVideoEnd()
                    }
                }
        }
    }

    override fun clicks() {
        binding.apply {
            ivMenu.setOnSingleClickListener {
                // The menu button opens the navigation drawer held in drawLayout.
                drawLayout.open()
            }
            cvConnect.setOnSingleClickListener {
                // Both cards navigate through the directions class. Each action id must be defined
                // for the dashboard destination in the navigation graph.
                navigateFragment(DashboardFragmentDirections.actionDashboardFragmentToFramesFragment())
            }
            cvHelp.setOnSingleClickListener {
                navigateFragment(DashboardFragmentDirections.actionDashboardFragmentToDownloadFragment())
            }
            nav.apply {
                llHome.setOnSingleClickListener {
                    // Home only closes the drawer and stays on this screen.
                    binding.drawLayout.close()
                }

                llPrivacy.setOnSingleClickListener {
                    // Each drawer entry closes the drawer before opening a link or sharing.
                    binding.drawLayout.close()
                    openLink(getString(R.string.privacy_link))
                }

                llShareApp.setOnSingleClickListener {
                    binding.drawLayout.close()
                    shareText()
                }
                llMoreApps.setOnSingleClickListener {
                    binding.drawLayout.close()
                    openLink(getString(R.string.more_apps_link))
                }
            }
        }
    }
}
