/*
 * Builds a home screen with an auto-scrolling image carousel and a text ticker, both filled from
 * HomeViewModel LiveData. initData requests banners (argument 0) and bulletins, and its observers
 * push each non-null result into the views. Tapping a carousel image or a ticker line passes that
 * item's jumpLink and jumpType to App.appViewModel.getWebPage. Both the images and the carousel
 * view are rounded to a 10 dp radius, and the carousel's height is set to a fifth of the screen
 * height.
 */
package com.kc.download.ui.home.view

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.SizeUtils
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.base.BaseFragment
import com.kc.download.databinding.FragmentDownloadBinding
import com.kc.download.entity.Banner
import com.kc.download.ui.home.HomeViewModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.DrawableIndicator

class DownloadFragment : BaseFragment<HomeViewModel, FragmentDownloadBinding>() {
    /**
     * The adapter is built on this list instance, so later updates must refill it in place rather
     * than replace it.
     */
    private var mBannerList: ArrayList<Banner> = arrayListOf()

    override fun initData() {
        mBinding.srHome.apply {
            // Pull gestures are switched off here; the listener below still re-requests both lists
            // if a refresh is triggered.
            setEnableRefresh(false)
            setEnableLoadMore(false)

            setOnRefreshListener {
                mViewModel.getBanner(0)
                mViewModel.getBulletinList()

                // Ends the refresh animation after 200 ms, whether or not the new data has
                // arrived.
                finishRefresh(200)
            }
        }

        mBinding.banner.setAdapter(object : BannerImageAdapter<Banner>(mBannerList) {
            override fun onBindView(holder: BannerImageHolder, data: Banner, position: Int, size: Int) {
                holder.imageView.load(data.url) {
                    transformations(
                        RoundedCornersTransformation(
                            SizeUtils.dp2px(10f).toFloat(),
                            SizeUtils.dp2px(10f).toFloat(),
                            SizeUtils.dp2px(10f).toFloat(),
                            SizeUtils.dp2px(10f).toFloat()
                        )
                    )
                }
                // Forces each image to fill its page and crop to fit, so pages of different aspect
                // ratios leave no gaps.
                holder.imageView.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP

                holder.imageView.setOnClickListener {
                    App.appViewModel.getWebPage(requireContext(), data.jumpLink, data.jumpType)
                }
            }
        })
            .addBannerLifecycleObserver(viewLifecycleOwner)
            .setIndicator(
                DrawableIndicator(
                    requireContext(),
                    R.drawable.indicator_false,
                    R.drawable.indicator_true
                )
            )
            .setIndicatorMargins(IndicatorConfig.Margins(30))
            .setIndicatorSpace(15)
            .setLoopTime(5000)


        // Clipping the whole view, indicator included, matches the 10 dp image corners; the
        // outline is read from the view's current width and height.
        mBinding.banner.clipToOutline = true
        mBinding.banner.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    SizeUtils.dp2px(10f).toFloat()
                )
            }

        }

        mViewModel.run {
            getBanner(0)
            getBulletinList()
            bannerListLiveDataHome.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                // Clearing and refilling keeps the adapter's list instance; null emissions are
                // skipped above, so the old banners stay.
                mBannerList.clear()
                mBannerList.addAll(it)
                mBinding.banner.setDatas(mBannerList)
            }

            bulletinListLiveData.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                mBinding.textBannerView.setDatas(it, false)
                // The listener is set again on each emission and captures that emission's list, so
                // a tapped position indexes the list currently shown.
                mBinding.textBannerView.setItemOnClickListener { _, position ->
                    App.appViewModel.getWebPage(requireContext(), it[position].jumpLink, it[position].jumpType)
                }
            }
        }

        mBinding.banner.updateLayoutParams<ViewGroup.LayoutParams> {
            // For example, a screen 2000 px tall gives a 400 px carousel.
            height = (resources.displayMetrics.heightPixels * 0.2).toInt()
        }
    }

    companion object {
        fun newInstance(): DownloadFragment {
            return DownloadFragment()
        }
    }
}
