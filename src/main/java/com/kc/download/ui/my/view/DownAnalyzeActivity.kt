/*
 * Shows a paged list of extract records that it loads through MyViewModel. The user can copy a
 * record's link to the clipboard or delete the record, and the list supports pull-to-refresh and
 * load-more. The activity keeps the current page in one field. Refresh resets that field to 1 and
 * load-more increments it, then each calls getAnalyzeList. The single LiveData observer reads the
 * same field to decide whether a result replaces the list or is appended to it. The nested adapter
 * binds each record's link and creation time.
 */
package com.kc.download.ui.my.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.kc.download.R
import com.kc.download.base.BaseActivity
import com.kc.download.databinding.ActivityDownAnalyzeBinding
import com.kc.download.databinding.RvDownloadAnalyzeListItemBinding
import com.kc.download.entity.DownloadAnalyze
import com.kc.download.ui.my.MyViewModel
import com.kc.download.utils.ToastUtil

class DownAnalyzeActivity :
    BaseActivity<MyViewModel, ActivityDownAnalyzeBinding>() {
    /**
     * Read by the observer when a result arrives, so a result is judged against the page value at
     * that moment, not when the request was made.
     */
    private var page = 1
    val rvDownloadAnalyzeList = RvDownloadAnalyzeList()

    override fun initData() {
        // A null result is ignored. Page 1 replaces the list even when empty, which lets the empty
        // view appear. On later pages an empty result marks that no more data is left, and a
        // non-empty one is appended. Example: page 3 returning [] ends load-more, while page 1
        // returning [] clears the list.
        mViewModel.analyzeDownloadLiveData.observe(this@DownAnalyzeActivity) {
            it?.let {
                if (page == 1) {
                    rvDownloadAnalyzeList.submitList(it)
                } else {
                    if (it.isEmpty()) {
                        mBinding.list.srRefresh.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.list.srRefresh.resetNoMoreData()
                        rvDownloadAnalyzeList.addAll(it)
                    }
                }
            }
        }
        // The observer is registered above this call, so the first page's result is handled by it.
        mViewModel.getAnalyzeList(page)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tab.ivBack.setOnClickListener { finish() }
        mBinding.tab.tvTitle.text = getString(R.string.Extract_records)

        val rvList = mBinding.list.rvList
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvDownloadAnalyzeList.run {
            setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
            isEmptyViewEnable = true
            setEmptyViewLayout(
                this@DownAnalyzeActivity,
                R.layout.layout_empty
            )
            // The position comes from the tapped row, and the non-null assertion relies on getItem
            // finding an item there.
            addOnItemChildClickListener(R.id.iv_collect) { _, _, position ->
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(
                    ClipData.newPlainText(
                        "label",
                        rvDownloadAnalyzeList.getItem(position)!!.link
                    )
                )
                ToastUtil.showLong(
                    rvList.context,
                    this@run.context.getString(R.string.copy_success)
                )
            }
            addOnItemChildClickListener(R.id.iv_delete) { _, _, position ->
                val item = rvDownloadAnalyzeList.getItem(position)!!
                mViewModel.recordDelete(
                    list = listOf(item.recordId)
                ) {
                    // The row is removed only when recordDelete calls back, not when the icon is
                    // tapped, so it is found again by its item rather than by the tapped position.
                    rvDownloadAnalyzeList.remove(item)
                }
            }
        }
        rvList.adapter = rvDownloadAnalyzeList


        mBinding.list.srRefresh.run {
            setOnRefreshListener {
                page = 1
                mViewModel.getAnalyzeList(page)
                // The spinner is closed after a fixed 200 ms delay, whether or not the data has
                // arrived.
                finishRefresh(200)
            }
            setOnLoadMoreListener {
                // The page stays advanced even if this page comes back empty.
                page++
                mViewModel.getAnalyzeList(page)
                finishLoadMore(200)
            }
        }
    }

    companion object {
        fun launch(context: Context) = context.startActivity(
            Intent(context, DownAnalyzeActivity::class.java)
        )
    }

    class RvDownloadAnalyzeList :
        BaseQuickAdapter<DownloadAnalyze, RvDownloadAnalyzeList.VH>() {

        class VH(
            parent: ViewGroup,
            val binding: RvDownloadAnalyzeListItemBinding = RvDownloadAnalyzeListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): VH = VH(parent)

        /**
         * When the item is null the holder's views are left unchanged.
         */
        override fun onBindViewHolder(
            holder: VH,
            position: Int,
            item: DownloadAnalyze?
        ) {
            item?.let {
                holder.binding.tvLink.text = it.link
                holder.binding.tvDate.text = it.createTime
            }
        }
    }
}
