/*
 * Shows a list of promotional activities loaded by MyViewModel and opens an entry's web page when
 * its details button or arrow is tapped. initData observes activityCenterLiveData and then asks
 * the view model to load. initView sets up the title bar, the list, the empty layout and the click
 * listeners on the adapter before attaching it. The nested adapter binds each Activity's title and
 * introduction into an inflated item binding.
 */
package com.kc.download.ui.my.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.base.BaseActivity
import com.kc.download.databinding.ActivityCenterBinding
import com.kc.download.databinding.RvListActivityItemBinding
import com.kc.download.entity.Activity
import com.kc.download.ui.my.MyViewModel

class ActivityCenterActivity : BaseActivity<MyViewModel, ActivityCenterBinding>() {
  private val rvListActivityAdapter: RvListActivityAdapter = RvListActivityAdapter()

  override fun initData() {
    // The observer is registered before getActivityList is called, so the first result is not
    // missed; a null value is skipped and leaves the current list as it is.
    mViewModel.activityCenterLiveData.observe(this) {
      it ?: return@observe
      rvListActivityAdapter.submitList(it)
    }
    mViewModel.getActivityList()
  }

  override fun initView(savedInstanceState: Bundle?) {
    mBinding.tab.tvTitle.text = getString(R.string.ActivityCenter)
    mBinding.tab.ivBack.setOnClickListener {
      finish()
    }
    val rvList = mBinding.list.rvList
    rvList.layoutManager = LinearLayoutManager(rvList.context)
    rvListActivityAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
    // With the empty view enabled, layout_empty is shown whenever the submitted list has no items.
    rvListActivityAdapter.isEmptyViewEnable = true
    rvListActivityAdapter.setEmptyViewLayout(this, R.layout.layout_empty)
    // Both child-click listeners pass the tapped item's jumpLink and jumpType to
    // App.appViewModel.getWebPage, so the button and the arrow act the same.
    rvListActivityAdapter.addOnItemChildClickListener(
      R.id.btn_details
    ) { _, _, position ->
      App.appViewModel.getWebPage(
        this,
        rvListActivityAdapter.getItem(position)!!.jumpLink,
        rvListActivityAdapter.getItem(position)!!.jumpType
      )
    }
    rvListActivityAdapter.addOnItemChildClickListener(
      R.id.iv_arrow
    ) { _, _, position ->
      App.appViewModel.getWebPage(
        this,
        rvListActivityAdapter.getItem(position)!!.jumpLink,
        rvListActivityAdapter.getItem(position)!!.jumpType
      )
    }
    rvList.adapter = rvListActivityAdapter

    val srRefresh = mBinding.list.srRefresh
    // Pulling to refresh only closes the indicator after 200 ms; no new list request is made.
    srRefresh.setOnRefreshListener {
      srRefresh.finishRefresh(200)
    }
    srRefresh.setEnableLoadMore(false)
  }

  companion object {
    fun launch(context: Context) {
      val intent = Intent(context, ActivityCenterActivity::class.java)
      context.startActivity(intent)
    }
  }

  class RvListActivityAdapter : BaseQuickAdapter<Activity, RvListActivityAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: Activity?) {
      holder.binding.run {
        // item is nullable in the signature, so the !! throws if a null entry is ever bound.
        tvTitle.text = item!!.title
        tvContent.text = item.introduction
      }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
      return VH(parent)
    }

    /**
     * The binding is inflated in a default argument from the parent's context with attachToRoot
     * false, because RecyclerView adds the item view itself.
     */
    class VH(
      parent: ViewGroup,
      val binding: RvListActivityItemBinding = RvListActivityItemBinding.inflate(
        LayoutInflater.from(
          parent.context
        ), parent, false
      )
    ) :
      RecyclerView.ViewHolder(binding.root)
  }
}
