/*
 * Binds Format items into list rows that show a resolution label and a member badge. Member-only
 * rows are dimmed unless the current user's member status is 2 or 3. Each holder inflates its own
 * binding when it is created. The user is read from the shared app view model at bind time, so a
 * row's colour only updates when the row is rebound.
 */
package com.kc.download.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.databinding.DialogChooseResItemBinding
import com.kc.download.entity.Format

class RvResListAdapter : BaseQuickAdapter<Format, RvResListAdapter.VH>() {

    class VH(parent: ViewGroup,
             val binding: DialogChooseResItemBinding = DialogChooseResItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * A null item leaves the recycled row showing whatever it was bound to before.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: Format?) {
        item?.let {
            // The label falls back from format to formatNote, then resolution, then the localized
            // unknown string. For example, a null format with formatNote "720p" shows "720p".
            val textRes = it.format
                ?: it.formatNote ?: it.resolution
                ?: context.getString(R.string.UnknownResolution)

            if (it.mediaType.equals("audio")) holder.binding.tvRes.text = it.format
                ?: it.formatNote ?: it.resolution ?: context.getString(R.string.UnknownResolution)
            else holder.binding.tvRes.text = textRes

            // The badge visibility is set on every bind, so a recycled row never keeps a stale
            // badge.
            if (it.memberBenefits)
                holder.binding.ivVip.visibility = View.VISIBLE
            else holder.binding.ivVip.visibility = View.GONE

            if (it.memberBenefits) { //是会员功能
                // Statuses 2 and 3 get black text; any other status, or no user, black_5.
                if (App.appViewModel.userLiveData.value?.memberStatus == 2 ||
                    App.appViewModel.userLiveData.value?.memberStatus == 3
                )
                    holder.binding.tvRes.setTextColor(ColorUtils.getColor(R.color.black))
                else
                    holder.binding.tvRes.setTextColor(ColorUtils.getColor(R.color.black_5))
            }else {
                holder.binding.tvRes.setTextColor(ColorUtils.getColor(R.color.black))
                holder.binding.ivVip.visibility = View.GONE
            }


        }
    }
}
