/*
 * Binds banner items to image holders. Each bind loads the banner url with Coil into the holder's
 * image view, rounded at 10dp. The view is set to fill its parent with center-crop scaling. A tap
 * opens the banner's jump link through the app view model.
 */
package com.kc.download.ui.home.view

import android.view.ViewGroup
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.SizeUtils
import com.kc.download.base.App
import com.kc.download.entity.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

internal class HomeBannerAdapter(private val fragment: DownLoadFg, list: ArrayList<Banner>) :
    BannerImageAdapter<Banner>(list) {
    override fun onBindView(
        holder: BannerImageHolder,
        data: Banner,
        position: Int,
        size: Int
    ) {
        val imageView = holder.imageView
        val loader = Coil.imageLoader(imageView.context)
        // dp2px turns 10dp into pixels for the device density, and the same radius is used for all
        // four corners.
        val request = ImageRequest.Builder(imageView.context)
            .data(data.url)
            .target(imageView)
            .transformations(
                RoundedCornersTransformation(
                    SizeUtils.dp2px(10f).toFloat(),
                    SizeUtils.dp2px(10f).toFloat(),
                    SizeUtils.dp2px(10f).toFloat(),
                    SizeUtils.dp2px(10f).toFloat()
                )
            )
            .build()
        // enqueue is asynchronous, so the image arrives later, while the layout and scale settings
        // below apply at once.
        loader.enqueue(request)
        // Layout params are replaced on every bind, so a recycled holder always fills its parent.
        holder.imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The listener is set again on every bind with this item's data, so a recycled holder
        // opens the current banner's link.
        holder.imageView.setOnClickListener {
            App.appViewModel.getWebPage(
                fragment.requireContext(),
                data.jumpLink,
                data.jumpType
            )
        }
    }

}
