/*
 * Shows a web page in an AgentWeb view placed inside mBinding.wb, with the URL and an initial
 * title passed as intent extras by launch. initData shows a loading dialog, builds the AgentWeb
 * with the two clients declared below, loads the URL and then registers AndroidInterface as
 * "android". The WebViewClient hides the dialog when a page finishes loading. The WebChromeClient
 * replaces the title with the page's own title once it is received.
 */
package com.kc.download.ui.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.kc.download.R
import com.kc.download.base.BaseActivity
import com.kc.download.databinding.ActivityWebBinding
import com.kc.download.helper.hideLoading
import com.kc.download.helper.showLoading
import com.kc.download.utils.LogUtil

class WebActivity : BaseActivity<WebViewModel, ActivityWebBinding>() {
    /**
     * Stays null until initData builds the AgentWeb, so the back handler reaches the WebView
     * through safe calls.
     */
    private var mAgentWeb: AgentWeb? = null
    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        showLoading(this, getString(R.string.loading_w))
        // These keys match the extras written by launch.
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        LogUtil.d("$url")

        // Back steps through the WebView's history first and closes the activity only when there
        // is no earlier page.
        mBinding.tab.ivBack.setOnClickListener {
            if (mAgentWeb?.webCreator?.webView?.canGoBack() == true) {
                mAgentWeb?.webCreator?.webView?.goBack()
            } else {
                finish()
            }
        }
        mBinding.tab.tvTitle.text = title
        mAgentWeb =
            AgentWeb.with(this).setAgentWebParent(
                mBinding.wb,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            ).closeIndicator().setWebChromeClient(mWebChromeClient).setWebViewClient(mWebViewClient)
                .createAgentWeb().ready().go(url)

        // Pages call these methods as window.android, for example window.android.getToken("").
        mAgentWeb?.jsInterfaceHolder!!.addJavaObject(
            "android", AndroidInterface()
        )

    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {


        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {


        }

        // This runs after every page load, including later navigations, and ends the dialog that
        // initData showed.
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideLoading()
        }

    }

    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {

        }

        // The page title overwrites the title from the intent extras that initData set.
        override fun onReceivedTitle(view: WebView?, titleWeb: String?) {
            super.onReceivedTitle(view, titleWeb)
            mBinding.tab.tvTitle.text = titleWeb
        }
    }

    companion object {
        /**
         * The url and title given here become the "url" and "title" extras that initData reads.
         */
        fun launch(context: Context, url: String, title: String) {
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
            }
            context.startActivity(intent)
        }
    }

}
