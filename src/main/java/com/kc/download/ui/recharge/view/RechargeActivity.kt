/*
 * Shows a member center screen with the user's membership status, a fixed list of member perks,
 * the products loaded through RechargeViewModel and a clickable member agreement notice. Pressing
 * the confirm button opens a dialog to pick a payment method for the selected product, then asks
 * the view model to create an order. Orders reach the screen on payLiveData, whose payData goes to
 * the Alipay PayTask on a background thread with the outcome returned through mHandler, or on
 * payWxLiveData, which becomes a WeChat PayReq. WeChat outcomes are observed as strings on the
 * WX_PAY_CODE LiveDataBus channel. Either success path shows a dialog and calls paySuccess to
 * refresh the membership text. The selected product and payment method indexes live in companion
 * fields that the nested adapters read while binding rows.
 */
package com.kc.download.ui.recharge.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.base.BaseActivity
import com.kc.download.base.C
import com.kc.download.common.WeChatHelper
import com.kc.download.databinding.ActivityRechargeBinding
import com.kc.download.databinding.PayMethodListItemBinding
import com.kc.download.databinding.ProductRvListItemBinding
import com.kc.download.databinding.QyRvListItemBinding
import com.kc.download.entity.AuthResult
import com.kc.download.entity.Model
import com.kc.download.entity.PayMethod
import com.kc.download.entity.PayResult
import com.kc.download.entity.PayWx
import com.kc.download.entity.Product
import com.kc.download.helper.showDialog
import com.kc.download.helper.showRecharge
import com.kc.download.helper.showWebView
import com.kc.download.ui.recharge.RechargeViewModel
import com.kc.download.utils.LiveDataBus
import com.kc.download.utils.LogUtil
import com.tencent.mm.opensdk.modelpay.PayReq

class RechargeActivity : BaseActivity<RechargeViewModel, ActivityRechargeBinding>() {
    private lateinit var rvQyListAdapter: RVQyListAdapter
    private val listVipQy = mutableListOf<Model>()
    /**
     * Mirrors the agreement checkbox; it starts true, and both the row click and the checkbox
     * listener keep it equal to cbAgreen.isChecked.
     */
    private var agreen = true

    companion object {
        /**
         * Index of the selected product row. It is kept in the companion so RVProductAdapter can
         * read it while binding, and because it is static it is shared by every instance and keeps
         * its value across launches.
         */
        var choosePosition = 0
        /**
         * Index of the selected payment method row, read the same way by RVMethodAdapter.
         */
        var choosePositionMethod = 0

        fun launch(context: Context) {
            val intent = Intent(context, RechargeActivity::class.java)
            context.startActivity(intent)
        }
    }


    /**
     * Appends the four perk entries built from string and drawable resources, so each call adds
     * four more rows. It then sets a transparent status bar with dark icons and a white navigation
     * bar.
     */
    override fun initData() {
        listVipQy.add(Model(getString(R.string.ExtractResources), R.drawable.back_download))
        listVipQy.add(Model(getString(R.string.UnlimitedTimes), R.drawable.no_number))
        listVipQy.add(Model(getString(R.string.highdefinitiondisplay), R.drawable.download_2k4k))
        listVipQy.add(Model(getString(R.string.Moreplatforms), R.drawable.more_pt))
        ImmersionBar.with(this, false).transparentStatusBar().fitsSystemWindows(false)
            .statusBarDarkFont(true).navigationBarColor(R.color.white)
            .init()
    }

    /**
     * Replaced by a fresh adapter each time productsListLiveData emits. The confirm button reads
     * this property at click time, so it always uses the latest adapter.
     */
    private var rvProductAdapter = RVProductAdapter()

    /**
     * Requests the user's info from App.appViewModel and rewrites tvVip in the callback. For
     * example, memberStatus 2 gives the becomedue text, a space and memberExpireDate; 3 gives the
     * permanent member text; any other value gives the not-a-member text. It is called after
     * either payment path reports success, so the header reflects the new membership.
     */
    fun paySuccess() {
        App.appViewModel.getUserInfo {
            when (it.memberStatus) {
                2 -> {
                    mBinding.tvVip.text = getString(R.string.becomedue) + " " + it.memberExpireDate
                }
                3 -> {
                    mBinding.tvVip.text = getString(R.string.permanent_Member)
                }
                else -> {
                    mBinding.tvVip.text = getString(R.string.Youarenotmember)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this, false);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true).init();
        // Starts the product request; the list arrives through productsListLiveData, which is
        // observed further down.
        mViewModel.getProductsLists()
        LiveDataBus.get()
            .with(
                "WX_PAY_CODE",
                String::class.java
            ).observe(this) {
                // The checks run in order: any string containing "-1" is shown as-is in a dialog,
                // and only the exact string "0" shows the success dialog and refreshes membership.
                if (it.contains("-1")) {
                    showDialog(this, it)
                } else if (it == "0") {
                    val string = getString(R.string.RechargeSuccessful)
                    showDialog(this, string)
                    paySuccess()
                } else if (it == "-2") {
                }
            }
        mBinding.apply {
            tvTitle.text = getString(R.string.MemberCenter)
            // The user must already be loaded in userLiveData, or the !! throws. The status text
            // follows the same mapping as paySuccess but uses this cached value instead of a fresh
            // request.
            val user = App.appViewModel.userLiveData.value!!
            tvName.text = user.nickName
            when (user.memberStatus) {
                2 -> {
                    mBinding.tvVip.text = getString(R.string.becomedue) + " " + user.memberExpireDate
                }
                3 -> {
                    mBinding.tvVip.text = getString(R.string.permanent_Member)
                }
                else -> {
                    mBinding.tvVip.text = getString(R.string.Youarenotmember)
                }
            }
            rvQyListAdapter = RVQyListAdapter()
            rvQyListAdapter.submitList(listVipQy)
            rvQy.adapter = rvQyListAdapter
            ivBack.setOnClickListener {
                finish()
            }
            // Tapping anywhere on the agreement row flips the flag and pushes it into the
            // checkbox, which also fires the checked listener below with the same value.
            clAgreen.setOnClickListener {
                agreen = !agreen
                cbAgreen.isChecked = agreen
            }
            cbAgreen.setOnCheckedChangeListener { buttonView, isChecked ->
                agreen = isChecked
            }
            btnSure.setOnClickListener {
                // A product must exist at choosePosition in the current adapter when the button is
                // pressed, or the !! throws.
                val product = rvProductAdapter.getItem(choosePosition)
                payDialog(product!!)
            }
            mViewModel.payLiveData.observe(this@RechargeActivity) {
                if (it != null) {
                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own
                    // thread. The result map is wrapped in a Message tagged SDK_PAY_FLAG and sent
                    // to mHandler, so the dialogs are shown on the main looper.
                    val payRunnable = Runnable {
                        val payTask = PayTask(this@RechargeActivity)
                        val result: Map<String, String> = payTask.payV2(it.payData, true)
                        val msg = Message()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }
                    // 必须异步调用
                    val payThread = Thread(payRunnable)
                    payThread.start()
                }
            }
            mViewModel.payWxLiveData.observe(this@RechargeActivity) {
                wxPay(it)
            }
            val memberAgreementNotice =
                getString(R.string.member_agreement_notice, getString(R.string.member_agreement_text))
            // 动态设置点击事件
            val style = SpannableString(memberAgreementNotice)
            // The span covers exactly the agreement text inside the formatted notice. For example,
            // if that text begins at index 10 and has 6 characters, the span runs from 10 to 16;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing with text inserted at either edge.
            val start = memberAgreementNotice.indexOf(getString(R.string.member_agreement_text))
            val end = start + getString(R.string.member_agreement_text).length
            style.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showWebView(this@RechargeActivity, C.MemberAgreementURL)
                }

                // Colors the link with the app theme color and removes the underline that
                // ClickableSpan draws by default.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@RechargeActivity, R.color.app_color_them)
                    ds.isUnderlineText = false
                }
            }, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvAgreen.text = style
            // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the
            // transparent highlight hides the press background.
            tvAgreen.movementMethod = LinkMovementMethod.getInstance()
            tvAgreen.highlightColor = android.graphics.Color.TRANSPARENT
            mViewModel.productsListLiveData.observe(this@RechargeActivity) {
                if (it != null) {
                    // A new adapter is built for each emission. Its click listener stores the
                    // tapped position in the companion field and rebinds every row, which moves
                    // the highlight to the tapped card.
                    rvProductAdapter = RVProductAdapter()
                    rvProductAdapter.setOnItemClickListener { adapter, view, position ->
                        choosePosition = position
                        rvProductAdapter.notifyDataSetChanged()
                    }
                    mBinding.rvProductList.adapter = rvProductAdapter
                    rvProductAdapter.submitList(it)
                }
            }
        }
    }

    /**
     * Fetches the available payment methods and shows the recharge dialog for this product with
     * them. When the dialog reports a choice, its payWay and productId are passed to
     * generateOrder; the resulting order is handled by the payLiveData and payWxLiveData observers
     * set up in initView.
     */
    private fun payDialog(product: Product) {
        mViewModel.getPayMethod {
            showRecharge(product, it) {
                LogUtil.d(it.toString())
                mViewModel.generateOrder(it.payWay, it.productId)
            }
        }
    }

    /**
     * Copies the server-provided payment fields into a PayReq and sends it through the shared
     * WeChat API. This method does not see the outcome; the screen listens for results on the
     * WX_PAY_CODE channel.
     */
    private fun wxPay(payWx: PayWx) {
        val req = PayReq()
        req.appId = "YOUR_WECHAT_APP_ID"
        req.partnerId = payWx.payData.partnerId
        req.prepayId = payWx.payData.prepayId
        req.packageValue = payWx.payData.packageVal
        req.nonceStr = payWx.payData.nonceStr
        req.timeStamp = payWx.payData.timestamp
        req.sign = payWx.payData.sign
        // WeChatHelper.getApi() must be set up before any WeChat payment, or the !! throws.
        WeChatHelper.getApi()!!.sendReq(req)
    }


    /**
     * Tags that tell mHandler which kind of result map a Message carries.
     */
    private val SDK_PAY_FLAG = 1
    private val SDK_AUTH_FLAG = 2

    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread.
     * This lets handleMessage show dialogs even though payment results are sent from a worker
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        @SuppressLint("LongLogTag")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("unchecked_cast")
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        val string = getString(R.string.RechargeSuccessful)
                        showDialog(this@RechargeActivity, string)
                        LogUtil.d("充值成功$payResult")
                        paySuccess()
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        LogUtil.d( "充值失败$payResult")
                        showDialog(
                            this@RechargeActivity,
                            payResult.memo + getString(R.string.error_code) + resultStatus
                        )
                    }
                }
                // An authorization result counts as success only when both the status and the
                // result code match, and either outcome is only logged.
                SDK_AUTH_FLAG -> {
                    @Suppress("unchecked_cast")
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus = authResult.resultStatus

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                        && TextUtils.equals(authResult.resultCode, "200")
                    ) {
                        LogUtil.d("授权成功$authResult")
                    } else {
                        // 其他状态值则为授权失败
                        LogUtil.d("授权失败$authResult")
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Binds payment method rows. The check icon depends on whether the row position equals
     * choosePositionMethod, and the logo depends on payMethod: 1 loads the wxpay drawable and 2
     * the alipay drawable.
     */
    class RVMethodAdapter : BaseQuickAdapter<PayMethod, RVMethodAdapter.VH>() {

        override fun onBindViewHolder(holder: VH, position: Int, item: PayMethod?) {
            item?.apply {
                if (choosePositionMethod == holder.absoluteAdapterPosition) {
                    holder.binding.ivCheckPay.load(R.drawable.pay_check)
                } else {
                    holder.binding.ivCheckPay.load(R.drawable.pay_uncheck)
                }
                holder.binding.tvPayName.text = payMethodName
                when (payMethod) {
                    1 -> {
                        holder.binding.ivImg.setImageResource(R.drawable.wxpay)
                    }
                    2 -> {
                        holder.binding.ivImg.setImageResource(R.drawable.alipay)
                    }
                }
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        /**
         * Inflates the row binding from the parent when none is passed, so onCreateViewHolder only
         * needs the parent.
         */
        class VH(parent: ViewGroup, val binding: PayMethodListItemBinding = PayMethodListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Binds product cards. The row at choosePosition gets the product_true background, the
     * money_product title color and the selected state on tvPrice and tvM, while other rows get
     * the opposite set. Both branches set every one of these views, so a recycled row never keeps
     * another row's highlight.
     */
    class RVProductAdapter : BaseQuickAdapter<Product, RVProductAdapter.VH>() {

        override fun onBindViewHolder(holder: VH, position: Int, item: Product?) {
            item?.apply {
                if (choosePosition == holder.absoluteAdapterPosition) {
                    holder.binding.mll.setBackgroundResource(R.drawable.product_true)
                    holder.binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.money_product))
                    holder.binding.tvPrice.isSelected = true
                    holder.binding.tvM.isSelected = true
                } else {
                    holder.binding.mll.setBackgroundResource(R.drawable.product_false)
                    holder.binding.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_black))
                    holder.binding.tvPrice.isSelected = false
                    holder.binding.tvM.isSelected = false
                }
                holder.binding.tvPrice.text = price.toString()
                holder.binding.tvTitle.text = title
                holder.binding.valueForMoney.text = valueForMoney
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        class VH(parent: ViewGroup, val binding: ProductRvListItemBinding = ProductRvListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Shows each perk with its drawable id loaded through Coil and its name as the label.
     */
    class RVQyListAdapter : BaseQuickAdapter<Model, RVQyListAdapter.VH>() {

        override fun onBindViewHolder(holder: VH, position: Int, item: Model?) {
            item?.apply {
                holder.binding.ivQyIcon.load(id)
                holder.binding.tvQyName.text = name
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent)
        }

        class VH(parent: ViewGroup, val binding: QyRvListItemBinding = QyRvListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )) :
            RecyclerView.ViewHolder(binding.root)
    }
}
