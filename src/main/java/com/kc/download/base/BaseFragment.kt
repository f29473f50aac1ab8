/*
 * Fragment counterpart of BaseActivity: onCreateView inflates the binding by reflection, and
 * onViewCreated sets up the fragment-scoped ViewModel, observers, bar style and initData. It adds
 * lazy loading: lazyLoadData runs the first time the fragment is visible after its view is
 * created, whether that comes from onResume or from a hide/show transaction. onVisible runs every
 * time the fragment becomes visible.
 */
package com.kc.download.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.kc.download.R
import com.kc.download.helper.LocaleManager
import com.kc.download.helper.hideLoading
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {
    lateinit var mBinding: VB
    lateinit var mViewModel: VM

    override fun onAttach(context: Context) {
        super.onAttach(LocaleManager.wrapContext(context))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val type = javaClass.genericSuperclass as ParameterizedType
        val cls = type.actualTypeArguments[1] as Class<VB>
        // Uses the three-argument inflate. Passing false leaves adding the root to the fragment
        // manager, with the container only supplying layout params.
        val method: Method = cls.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        mBinding = method.invoke(null, layoutInflater, container, false) as VB
        return mBinding.root
    }

    abstract fun initData()

    private var mIsFirstLoading = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here so that a recreated view, such as one rebuilt after returning from the back
        // stack, loads its data again.
        mIsFirstLoading = true
        initViewModel()
        createObserve()
        setStatusBar()
        initData()

    }

    /**
     * onResume isn't called when a fragment is merely hidden or shown, so onHiddenChanged repeats
     * the check. A fragment added hidden therefore loads only when it is first shown.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            // 可见状态
            if (mIsFirstLoading) {
                lazyLoadData()
                mIsFirstLoading = false
            }
            onVisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // 可见状态
            if (mIsFirstLoading) {
                lazyLoadData()
                mIsFirstLoading = false
            }
            onVisible()
        }
    }


    open fun onVisible() {}

    open fun lazyLoadData() {}


    private fun initViewModel() {
        val type = javaClass.genericSuperclass as ParameterizedType
        val cls = type.actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this).get(cls)
        mViewModel.start()
    }

    open fun createObserve() {}

    open fun requestError(msg: String?) {
        hideLoading()
    }

    private fun setStatusBar() {
        val immersionBar = ImmersionBar.with(this, false)
        // Transparent status bar without fitting system windows, so fragment content starts under
        // the status bar. getStatusBarHeight gives that bar's height in pixels, or 0 if
        // unavailable.
        immersionBar.transparentStatusBar()
        immersionBar.fitsSystemWindows(false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.navigationBarColor(R.color.white)
        immersionBar.init()
    }


    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        try {
            val resourceId =
                context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
            // falls back to 0 when the dimension cannot be read
        }
        return result
    }
}
