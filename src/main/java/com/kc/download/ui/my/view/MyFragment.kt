/*
 * Shows the user's profile and membership state above a four-row tools list, and sends each tap
 * either to a login prompt or to the matching screen. When the fragment becomes visible it either
 * asks the shared App.appViewModel to fetch the user or draws the logged-out state at once.
 * Fetched users come back through userLiveData, observed in observeUserInfo, which skips repeats
 * and picks the member or non-member layout from memberStatus. Every click checks
 * MMKVManager.isLoggedIn() when it happens, so logging in after the view was built takes effect
 * without rebuilding it.
 */
package com.kc.download.ui.my.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.base.BaseFragment
import com.kc.download.base.C
import com.kc.download.databinding.FragmentMyBinding
import com.kc.download.databinding.MyListItemLayoutBinding
import com.kc.download.entity.User
import com.kc.download.helper.shareDialog
import com.kc.download.helper.showLogin
import com.kc.download.helper.supportDialog
import com.kc.download.helper.MMKVManager
import com.kc.download.ui.home.view.DownloadBtmFragment
import com.kc.download.ui.my.MyViewModel
import com.kc.download.ui.recharge.view.RechargeActivity
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MyFragment : BaseFragment<MyViewModel, FragmentMyBinding>() {

    companion object {
        fun newInstance() = MyFragment()
    }

    /**
     * Runs on each visibility change. When logged in, the result is not drawn here but reaches the
     * view later through the userLiveData observer.
     */
    override fun onVisible() {
        super.onVisible()

        if (MMKVManager.isLoggedIn()){
            App.appViewModel.getUserInfo()
        }else{
            noLogin()
        }
    }

    /**
     * Row order is part of the behaviour: handleToolClick maps positions 0–3 to actions, and the
     * adapter shows the red dot only at position 3. Reordering the rows means changing both.
     */
    private val listRvBtmMy = mutableListOf<DownloadBtmFragment.ToolsEntity>()

    /**
     * initToolsList must run before initRecyclerView because the adapter is handed listRvBtmMy
     * when it is created.
     */
    override fun initData() {
        initToolsList()
        initRecyclerView()
        initListeners()
        observeUserInfo()
    }

    private fun initToolsList() {
        listRvBtmMy.run {
            // Clearing first keeps a rebuilt view at exactly four rows instead of adding four more
            // each time initData runs.
            clear()
            add(DownloadBtmFragment.ToolsEntity(R.drawable.my_activity, getString(R.string.ActivityCenter)))
            add(DownloadBtmFragment.ToolsEntity(R.drawable.my_service, getString(R.string.ContactCustomerService)))
            add(DownloadBtmFragment.ToolsEntity(R.drawable.mine_share, getString(R.string.share)))
            add(DownloadBtmFragment.ToolsEntity(R.drawable.my_setting, getString(R.string.setting)))
        }
    }

    private fun initRecyclerView() {
        mBinding.rvMyBtm.run {
            layoutManager = LinearLayoutManager(context)
            adapter = RVMyAdapter().apply {
                animationEnable = true
                setItemAnimation(BaseQuickAdapter.AnimationType.AlphaIn)
                submitList(listRvBtmMy)
                setOnItemClickListener { _, _, position ->
                    handleToolClick(position)
                }
            }
        }
    }

    /**
     * All three handlers use the same check-then-launch pattern. tvGoOpen and ivGoPay both open
     * the recharge screen.
     */
    private fun initListeners() = with(mBinding) {
        tvName.setOnClickListener {
            if (!MMKVManager.isLoggedIn()){
                showLogin(requireContext())
                return@setOnClickListener
            }
            UserCenterActivity.launch(requireContext())
        }
        tvGoOpen.setOnClickListener {
            if (!MMKVManager.isLoggedIn()){
                showLogin(requireContext())
                return@setOnClickListener
            }
            RechargeActivity.launch(requireContext())
        }
        ivGoPay.setOnClickListener {
            if (!MMKVManager.isLoggedIn()){
                showLogin(requireContext())
                return@setOnClickListener
            }
            RechargeActivity.launch(requireContext())
        }
    }

    /**
     * lastUser is the user currently drawn, or null when nothing or the logged-out state is shown.
     */
    private var lastUser:User? = null
    private var user: User? = null

    private fun observeUserInfo() {
        // A new view shows nothing yet, so the first user reaching it is always drawn.
        lastUser = null
        App.appViewModel.userLiveData.observe(viewLifecycleOwner){ user ->
            if (user == null){//未登录状态
                // noLogin is redrawn only when moving from a drawn user to null. Repeated null
                // posts leave the view untouched.
                if (lastUser != null){
                    noLogin()
                }
                lastUser = null
                return@observe
            }
            // The comparison uses User's equals, so a repeated post that compares equal skips the
            // redraw.
            if (lastUser == user) return@observe
            lastUser = user
            this.user = user
            updateUserInfo(user)
        }
    }

    private fun handleToolClick(position: Int) {
        if (!MMKVManager.isLoggedIn()){
            showLogin(requireContext())
            return
        }

        // Any position other than 0–3 matches no branch and does nothing.
        when (position) {
            0 -> ActivityCenterActivity.launch(requireContext())
            1 -> supportDialog()//客服弹窗
            2 -> shareDialog()
            3 ->  SettingActivity.launch(requireContext())
        }
    }

    private fun requireLoginOr(action: () -> Unit) {
        if (!MMKVManager.isLoggedIn()) {
            showLogin(requireContext())
        } else {
            action()
        }
    }

    private fun openWeChatCustomerService() {
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
        // minimum WeChat SDK level that supports opening customer service chat
        if (api.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            val req = WXOpenCustomerServiceChat.Req().apply {
                corpId = "YOUR_WX_CORP_ID"
                url = "https://kf.example/kfid/YOUR_KF_ID"
            }
            api.sendReq(req)
        }
    }

    private fun updateUserInfo(user:User) = with(mBinding) {
        tvName.text = user.nickName
        // A memberStatus outside 0–3 updates only the name and leaves the membership views as they
        // were last drawn.
        when(user.memberStatus){
            0,1-> noVip(user)//未成为会员
            2,3-> vip(user)//成为会员
        }
    }

    /**
     * Resets every view that noVip and vip set, plus the name, so moving from a member to logged
     * out leaves no stale membership text.
     */
    private fun noLogin() = with(mBinding) {
        tvName.text = getString(R.string.younotlogin)
        tvDownNum.text = "0"
        tvTime.text = getString(R.string.notmember)
        tvGoOpen.text = getString(R.string.go_open_vip)
        ivVip.load(R.drawable.vip_no_img)
        tvGoOpen.setBackgroundResource(R.drawable.vip_no_btn_bg)
    }

    private fun noVip(user:User) = with(mBinding) {
        tvTime.text = getString(R.string.notmember)
        tvGoOpen.text = getString(R.string.go_open_vip)
        tvDownNum.text = user.downloadTimes.toString()
        ivVip.load(R.drawable.vip_no_img)
        tvGoOpen.setBackgroundResource(R.drawable.vip_no_btn_bg)
    }

    private fun vip(user:User) = with(mBinding){
        // For example, status 2 shows the expiry label, a space, then memberExpireDate, while
        // status 3 shows the permanent-member text with no date.
        tvTime.text = when(user.memberStatus){
            3->{getString(R.string.permanent_Member) }
            else->{getString(R.string.becomedue) +" "+ user.memberExpireDate}
        }
        tvDownNum.text = getString(R.string.UnlimitedTimesU)
        tvGoOpen.text = getString(R.string.Gorenewmembership)
        ivVip.load(R.drawable.vip_img)
        tvGoOpen.setBackgroundResource(R.drawable.vip_btn_bg)
    }

    class RVMyAdapter : BaseQuickAdapter<DownloadBtmFragment.ToolsEntity, RVMyAdapter.VH>(){

        override fun onBindViewHolder(holder: VH, position: Int, item: DownloadBtmFragment.ToolsEntity?) {
            // A null item binds nothing and keeps the holder's previous contents.
            item?.run {
                //绑定数据
                holder.binding.tvName.text = "$toolsName"
                holder.binding.ivMyListIcon.setImageResource(imgSource)
                //小红点
                holder.binding.viewRP.isVisible = C.isUpdateSoft && position == 3
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        /**
         * The binding is inflated through a default parameter from the parent's context.
         * attachToParent is false because RecyclerView attaches the root itself.
         */
        class VH(parent: ViewGroup, val binding: MyListItemLayoutBinding = MyListItemLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)):RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Uses the same login branch as onVisible, so first load and later visits behave the same.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        if (MMKVManager.isLoggedIn()){
            App.appViewModel.getUserInfo()
        }else{
            noLogin()
        }
    }
}
