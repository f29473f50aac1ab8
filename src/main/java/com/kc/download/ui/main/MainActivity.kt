/*
 * Hosts a bottom-navigation screen that swaps between a home download page, a child download page
 * and a profile page by hiding and showing fragments in one container instead of replacing them.
 * switchFragment is the single path for every swap, and it tracks the visible page in
 * mCurrentFragment, which starts as the home page added in initView. The child page opens through
 * a LiveDataBus event and closes through the same event or the back button, and the bottom bar is
 * hidden while it shows. The screen also asks its view model for an update check and rebuilds
 * itself when the stored language changes.
 */
package com.kc.download.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.base.BaseActivity
import com.kc.download.base.C
import com.kc.download.common.clearLongClickToast
import com.kc.download.databinding.ActivityMainBinding
import com.kc.download.helper.LiveBusKey
import com.kc.download.helper.MMKVManager
import com.kc.download.helper.versionUpdate
import com.kc.download.ui.home.view.DownLoadFg
import com.kc.download.ui.home.view.DownloadFragment
import com.kc.download.ui.my.view.MyFragment
import com.kc.download.utils.LiveDataBus
import com.kc.download.utils.ToastUtil

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    companion object {
        /**
         * Key written in onSaveInstanceState and read back in initView to restore the selected
         * tab.
         */
        private const val CURRENT_NAV_POSITION = "currentNavPosition"
        /**
         * Starts this screen from any context; a null context does nothing.
         */
        fun launch(context: Context?) {
            context?.let { it.startActivity(Intent(it, MainActivity::class.java)) }

        }
    }

    private val mDownloadFragment by lazy { DownloadFragment.newInstance() }
    private val mDownloadChildFragment by lazy { DownLoadFg.newInstance() }
    private val mMyFragment by lazy { MyFragment.newInstance() }
    /**
     * Must be the same fragment initView adds first, so the first switchFragment hides the page
     * that is actually on screen.
     */
    private var mCurrentFragment: Fragment = mDownloadFragment

    /**
     * True while the child download page is showing; the back handler reads it to step back
     * instead of exiting.
     */
    private var isDownloadChild = false
    /**
     * Holds the language read at start, so onResume can tell whether it changed.
     */
    private var language: String? = null

    override fun initData() {
        language = MMKVManager.getLanguage()
        //监听语言切换
        App.appViewModel.changeLanguage.observe(this) { recreate() }
        //版本更新
        mViewModel.checkUpdate()
        // Only updateState 1 and 2 are acted on, and a null result or any other value leaves the
        // screen unchanged. A 1 puts a badge on the profile tab; a 2 passes the reason and URL to
        // versionUpdate.
        mViewModel.checkUpdateLiveData.observe(this) {
            it ?: return@observe
            when (it.updateState) {
                1 -> {
                    mBinding.bottomNavigationView.getOrCreateBadge(R.id.menu_mine).isVisible =
                        true
                    C.isUpdateSoft = true
                }
                2 -> {
                    versionUpdate(this, it.updateReason, it.url)
                }
            }
        }
        //listen for showing or hiding the download child page
        val data = LiveDataBus.get().with(LiveBusKey.HOME_SHOW_DOWNLOAD, Boolean::class.javaPrimitiveType)

        // A true event swaps in the child page and hides the bottom bar; a false event restores
        // the home page and the bar.
        data.observe(this) {
            isDownloadChild = it
            if (it) {
                switchFragment(mDownloadChildFragment)
                mBinding.bottomNavigationView.visibility = View.GONE
            } else {
                switchFragment(mDownloadFragment)
                mBinding.bottomNavigationView.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private var lastBackMillis: Long = 0

    override fun initView(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // Back first leaves the child page. Otherwise two presses within 2000 ms exit:
                // presses at 10000 and 11500 ms finish the screen, while presses at 10000 and
                // 12500 ms only show the toast again.
                if (isDownloadChild) {
                    isDownloadChild = false
                    switchFragment(mDownloadFragment)
                    mBinding.bottomNavigationView.visibility = View.VISIBLE
                } else {
                    // 再按一次退出程序
                    if (System.currentTimeMillis() - lastBackMillis > 2000) {
                        lastBackMillis = System.currentTimeMillis()
                        ToastUtil.showShort(this@MainActivity, getString(R.string.Pressagaintoexit))

                    } else {
                        finish()
                    }
                }
            }
        })
        // Adds the home page directly because mCurrentFragment already equals it, so
        // switchFragment would return early.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, mDownloadFragment, "HomeFragment")
            .commitAllowingStateLoss()
        // On recreation the saved position picks the tab: 0 maps to home, and any other value,
        // such as the 4 stored for profile, maps to the profile tab.
        savedInstanceState?.let {
            val itemId = when (it.getInt(CURRENT_NAV_POSITION)) {
                0 -> R.id.menu_home
                else -> R.id.menu_mine
            }
            mBinding.bottomNavigationView.selectedItemId = itemId
            onNavBarItemSelected(itemId)
        }

        mBinding.bottomNavigationView.apply {
            clearLongClickToast(mutableListOf(R.id.menu_home, R.id.menu_mine))
            setOnItemSelectedListener { item ->
                onNavBarItemSelected(item.itemId)
            }
        }
        // A null tint keeps the icons' own colors instead of the bar's tint.
        mBinding.bottomNavigationView.itemIconTintList = null

    }

    // 底部导航栏被选择
    private fun onNavBarItemSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.menu_home -> {
                mCurrentNavPosition = 0
                switchFragment(mDownloadFragment)
            }
            else -> {
                // The profile position is stored as 4; restoring treats every non-zero value as
                // the profile tab.
                mCurrentNavPosition = 4
                switchFragment(mMyFragment)
            }
        }
        return true
    }

    private var mCurrentNavPosition = 0
    /**
     * Switching to the fragment already shown does nothing. Otherwise the current fragment is
     * hidden, and the target is added on first use with its class name as tag, or simply shown, so
     * each page keeps its state across switches.
     */
    private fun switchFragment(fragment: Fragment) {
        if (fragment == mCurrentFragment) {
            return
        }
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.hide(mCurrentFragment)
        if (!fragment.isAdded) {
            beginTransaction.add(
                R.id.fl_container,
                fragment,
                fragment.javaClass.simpleName
            ).show(fragment)
        } else {
            beginTransaction.show(fragment)
        }
        // Commits while allowing state loss so that a switch fired after state is saved, such as
        // from a LiveData event, does not throw.
        beginTransaction.commitAllowingStateLoss()
        mCurrentFragment = fragment
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val savedInstanceState = Bundle()
        super.onSaveInstanceState(savedInstanceState)
        outState.putInt(CURRENT_NAV_POSITION, mCurrentNavPosition)
    }

    override fun onResume() {
        super.onResume()
        val language = MMKVManager.getLanguage()
        // Compares with the language read in initData or on the last resume, so a change made on
        // another screen rebuilds this one.
        if (this.language != language) {
            this.language = language
            recreate()
        }
    }

}
