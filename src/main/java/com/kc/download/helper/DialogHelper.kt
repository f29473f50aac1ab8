/*
 * Builds and shows the app's dialogs, bottom sheets and popups as top-level and extension
 * functions: each one fills its views from the arguments, wires clicks to caller-supplied lambdas
 * and shows itself at once. The only state kept between calls is the file-private loading dialog,
 * so showLoading and hideLoading work as a pair and a second showLoading only swaps the message.
 * Several helpers chain into others: the permission helpers open showDialogSC, then showDialog or
 * a settings prompt depending on the request result, and the recharge, support and share sheets
 * fall back to showDialog when WeChat is not installed. Defaults that read App.currentActivity!!
 * throw when no activity is current, so those helpers need an activity in front.
 */
package com.kc.download.helper

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode.MATCH_PARENT
import com.afollestad.materialdialogs.LayoutMode.WRAP_CONTENT
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ColorUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.base.C
import com.kc.download.common.WeChatHelper
import com.kc.download.common.WeChatShareUtil
import com.kc.download.common.getDesc
import com.kc.download.custom.BottomDialog
import com.kc.download.databinding.DialogChangeNameBinding
import com.kc.download.databinding.DialogChooseResBinding
import com.kc.download.databinding.DialogPrivacyBinding
import com.kc.download.databinding.DialogRechargeBinding
import com.kc.download.databinding.DialogShareBinding
import com.kc.download.databinding.DialogSupportBinding
import com.kc.download.databinding.DialogWebViewBinding
import com.kc.download.entity.Format
import com.kc.download.entity.PayMethod
import com.kc.download.entity.Product
import com.kc.download.ui.recharge.view.RechargeActivity
import com.kc.download.ui.recharge.view.RechargeActivity.RVMethodAdapter
import com.kc.download.ui.web.AndroidInterface
import com.kc.download.utils.LogUtil
import com.kc.download.utils.ScreenUtil
import com.kc.download.utils.ToastUtil
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Shared by showLoading and hideLoading; it is non-null only between a showLoading and the next
 * hideLoading, so at most one loading dialog is built at a time.
 */
private var mLoadingDialog: MaterialDialog? = null
/**
 * Builds the loading dialog on the first call and only replaces its message on later calls, then
 * shows it. The context is used only when the dialog is built, so a later call with another
 * context keeps showing the dialog tied to the first one. Back presses and outside taps cannot
 * close it, so only hideLoading removes it.
 */
fun showLoading(context: Context = App.currentActivity!!, message: String = context.getString(R.string.pleasewait)) {
    if (mLoadingDialog == null) {
        mLoadingDialog = MaterialDialog(context).apply {
            cancelable(false)
            cancelOnTouchOutside(false)
            cornerRadius(15f)
            customView(R.layout.dialog_loading)
            maxWidth(literal = ScreenUtil.dp2px(context, 240f))
            getCustomView()?.apply {
                findViewById<TextView>(R.id.tv_loadingMsg)?.text = message
            }
        }
    }else{
        // Reuse path: the text view still holds the message from an earlier call, so it is
        // rewritten here before showing again.
        mLoadingDialog?.getCustomView()?.apply {
            findViewById<TextView>(R.id.tv_loadingMsg)?.text = message
        }
    }
    mLoadingDialog?.show()
}

fun hideLoading() {
    // Dismisses and drops the dialog, so the next showLoading builds a new one with the context
    // current at that time instead of reusing this instance.
    mLoadingDialog?.dismiss()
    mLoadingDialog = null
}

/**
 * Shows a non-cancelable update prompt whose button runs positiveAction and then opens this app's
 * store page. If starting that intent throws, for example ActivityNotFoundException when no store
 * app handles market URIs, it opens url instead. The button does not call dismiss, so the prompt
 * stays on screen after the tap.
 */
fun versionUpdate(
    context: Context,
    message: String,
    url: String,
    positiveAction: () -> Unit = {}
) {
    MaterialDialog(context).apply {
        cancelable(false)
        cornerRadius(15f)
        customView(R.layout.dialog_content)
        maxWidth(literal = ScreenUtil.dp2px(context, 280f))

        // Reuses the dialog_content layout that showDialog also fills, with the update title and
        // button label set here.
        findViewById<TextView>(R.id.tv_title).text = context.getString(R.string.versionupdate)
        findViewById<TextView>(R.id.tv_Msg).text = message

        val positiveButton = findViewById<TextView>(R.id.tv_sure)
        positiveButton.text = context.getString(R.string.update)
        positiveButton.setOnClickListener {
            positiveAction()
            try {
                // The market scheme with details?id= targets store apps; the package name comes
                // from App.appContext rather than from the context argument.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${App.appContext.packageName}"))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // NEW_TASK lets startActivity run from any Context, including one that is not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // No app store available: open the download url instead
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)

            }
        }
        show()
    }
}
/**
 * Shows a bottom sheet with the product price and a list of payment methods. The selected index
 * lives in the static RechargeActivity.choosePositionMethod, which this sheet does not reset, so a
 * selection made earlier elsewhere carries over. Pay checks that WeChat is installed when the
 * chosen method's payMethod is 1, writes the method into product.payWay, passes the product to
 * sureRecharge and closes the sheet.
 */
@SuppressLint("CheckResult", "NotifyDataSetChanged")
fun AppCompatActivity.showRecharge(
    product: Product,
    methods: List<PayMethod>,
    sureRecharge: (product:Product) -> Unit = {}
) {
    MaterialDialog(this, BottomSheet(WRAP_CONTENT)).apply {
        cornerRadius(15f)
        customView(R.layout.dialog_recharge)
        // The custom view is found by its root id and bound through view binding, so the layout's
        // root must carry the id dialogRecharge.
        val view = findViewById<View>(R.id.dialogRecharge)
        DialogRechargeBinding.bind(view).apply {
            tvMoney.text = product.price.toString()
            rvList.adapter= RVMethodAdapter().apply {
                submitList(methods)
                setOnItemClickListener { adapter, view, i ->
                    RechargeActivity.choosePositionMethod=i
                    // Rebinds every row after the stored index changes, so both the previously
                    // selected row and the new one redraw.
                    notifyDataSetChanged()
                }
            }
            // With no item animator, the full rebinds above change row state without change
            // animations.
            rvList.itemAnimator =null
            btnPay.setOnClickListener {
                // payMethod 1 is the only case that needs the WeChat app; other methods skip the
                // install check. The index read here comes from the shared field, so it must lie
                // within the range of methods.
                if (methods[RechargeActivity.choosePositionMethod].payMethod==1){
                    if (WeChatHelper.getApi()?.isWXAppInstalled != true){
                        // Returns before dismiss, so the sheet stays open and the user can pick
                        // another method after the warning.
                        showDialog(context,context.getString(R.string.please_install_weChat_first))
                        return@setOnClickListener
                    }
                }
                // The product is changed in place before the callback, so the caller sees the
                // chosen payWay on the same object it passed in.
                product.payWay = methods[RechargeActivity.choosePositionMethod].payMethod
                sureRecharge(product)
                dismiss()
            }
        }
        show()
    }
}


/**
 * Shows a non-cancelable consent dialog whose notice text holds two tappable spans that open the
 * privacy and user-agreement pages through showWebView. The left button runs disAgree and the
 * right one runs agree, each followed by dismiss, so the dialog can only be left through one of
 * these two buttons.
 */
@SuppressLint("CheckResult")
fun AppCompatActivity.showPrivacyDialog(
    disAgree: () -> Unit = {},
    agree: () -> Unit = {}
) {
    MaterialDialog(this).apply {
        cancelable(false)
        cornerRadius(15f)
        customView(R.layout.dialog_privacy)
        val view = findViewById<View>(R.id.dialogPrivacy)
        DialogPrivacyBinding.bind(view).apply {
            val privacyProtocol = context.getString(R.string.privacy_text)
            val userProtocol = context.getString(R.string.user_agreement_text)
            val ss: SpannableString = SpannableString(context.resources.getString(R.string.user_agreement_notice))
            // This pair marks the privacy text and its span opens the privacy URL, while the
            // next pair marks the user agreement text. indexOf returns -1 if a string is missing
            // from the notice, and setSpan then throws, so both strings must appear in it.
            val privacyProtocolStartIndex: Int = ss.indexOf(privacyProtocol)
            val privacyProtocolEndIndex: Int = privacyProtocolStartIndex + privacyProtocol.length
            val userProtocolStartIndex: Int = ss.indexOf(userProtocol)
            val userProtocolEndIndex: Int = userProtocolStartIndex + userProtocol.length
            // Span ends are exclusive: link text of length 4 found at index 10 gives the range 10
            // to 14, covering characters 10 to 13. EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge out of the link.
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showWebView(context, C.PrivacyAgreementURL)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the default link paint from super but replaces the color with the
                    // theme color and drops the underline.
                    ds.color = ContextCompat.getColor(this@showPrivacyDialog, R.color.app_color_them);
                    ds.isUnderlineText = false;
                }
            }, privacyProtocolStartIndex, privacyProtocolEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showWebView(context, C.userAgreementURL)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@showPrivacyDialog, R.color.app_color_them);
                    ds.isUnderlineText = false;
                }
            }, userProtocolStartIndex, userProtocolEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            contentTv.text = ss
            // Without LinkMovementMethod the TextView draws the spans but never delivers taps to
            // their onClick.
            contentTv.movementMethod = LinkMovementMethod.getInstance()
            tvLeft.setOnClickListener {
                disAgree()
                dismiss()
            }
            tvRight.setOnClickListener {
                agree()
                dismiss()
            }
        }
        show()
    }
}

/**
 * Shows a two-step resolution picker. The first list holds every format; a format without
 * mergeAudio completes at once as both the video and the audio argument with need false. A format
 * that needs merged audio either completes with the only audio format or opens a second list of
 * audio formats, where a tap completes with the stored video and need true. The sheet closes after
 * each sureRes call.
 */
@SuppressLint("CheckResult")
fun showChooseRes(
    context: Context,
    formats: List<Format>,
    sureRes: (format: Format,audio:Format,need:Boolean) -> Unit = { format: Format,audio:Format,need:Boolean ->}
) {
    // Video format picked first when it still needs a separate audio track
    var resV:Format?=null
    MaterialDialog(context, BottomSheet(WRAP_CONTENT)).apply {
        cornerRadius(15f)
        // noVerticalPadding removes the dialog's own top and bottom padding around the custom
        // layout.
        customView(R.layout.dialog_choose_res, noVerticalPadding = true)
        val view = findViewById<View>(R.id.dialogChoose)
        DialogChooseResBinding.bind(view).apply {
            tvTitle.text=context.getString(R.string.chooseResolution)
            ivDelete.setOnClickListener {
                dismiss()
            }
            rvAllList.layoutManager=LinearLayoutManager(context)
            val adapter = RvResListAdapter()
            rvAllList.adapter=adapter
            // Both lists use the same adapter type; the audio list starts hidden and empty and is
            // filled only when a merge-audio format is tapped.
            adapter.submitList(formats)
            rvAudioList.layoutManager=LinearLayoutManager(context)
            val audiosAdapter = RvResListAdapter()
            rvAudioList.adapter=audiosAdapter
            rvAudioList.visibility=GONE
            // Back button: brings the full list back, restores the title, hides itself and clears
            // the pending video choice.
            mllReturn.setOnClickListener {
                // toRight false flips the direction: the audio list slides out to +width while the
                // full list enters from -width.
                switchRecyclerView(rvAudioList,rvAllList,false)
                tvTitle.text=context.getString(R.string.chooseResolution)
                mllReturn.visibility= GONE
                resV=null
            }
            adapter.setOnItemClickListener { adapter, view, i ->
                val format = adapter.getItem(i)
                if (format==null)return@setOnItemClickListener
                if (format.mergeAudio){
                    // Audio candidates are the formats whose mediaType is exactly "audio"; a null
                    // mediaType is treated as empty and is left out.
                    val audios = formats.filter { it.mediaType.orEmpty() == "audio" }
                    // One audio track leaves nothing to choose, so the picker completes at once.
                    // Zero or several tracks open the audio list, which is empty in the zero case.
                    if (audios.size==1)  {
                        sureRes(format,audios[0],true)
                        dismiss()
                    }else{
                        // Remembered so the audio list's listener can pair the tapped track with
                        // this video.
                        resV=format
                        audiosAdapter.submitList(audios)
                        switchRecyclerView(rvAllList,rvAudioList)
                        tvTitle.text=context.getString(R.string.chooseAudio)
                        mllReturn.visibility= VISIBLE
                    }
                }else{
                    sureRes(format,format,false)
                    dismiss()
                }

            }
            audiosAdapter.setOnItemClickListener { adapter, view, i ->
                val audio = adapter.getItem(i)
                if (audio==null)return@setOnItemClickListener
                // resV is set on the path that shows the audio list and cleared by the back
                // button, which hides that list at the same time.
                sureRes(resV!!,audio,true)
                dismiss()
            }
            // Attaches the same handler to both lists: a tap on a row's tv_details child opens
            // showPopupDesc anchored to that child, with text built by getDesc for the row's
            // format.
            val addDetailListener: (listAdapter: RvResListAdapter) -> Unit = {
                it . addOnItemChildClickListener (R.id.tv_details) { adapter, view, i ->
                    val item = adapter.getItem(i)!!
                    showPopupDesc(view, getDesc(item, context), context)
                }
            }
            addDetailListener(adapter)
            addDetailListener(audiosAdapter)
        }

        show()
    }
}

// Slides `from` out and `to` in, to the left when toRight is true
private fun switchRecyclerView(from: RecyclerView, to: RecyclerView, toRight:Boolean = true) {
    // The slide distance is the outgoing list's current width, so a list with width 0 only fades,
    // without any sliding.
    val distance = from.width.toFloat()
    // Example with width 1080 and toRight true: from slides to -1080 while to starts at +1080 and
    // slides to 0.
    val direction = if(toRight)1 else -1
    from.animate()
        .translationX(-distance * direction)
        .alpha(0f)
        .setDuration(250)
        .withEndAction {
            // Runs once the 250 ms animation ends: it hides from and resets its offset and alpha,
            // so a later reverse switch can animate it back in from a clean state.
            from.visibility = GONE
            from.translationX = 0f
            from.alpha = 1f
        }
    // to is made visible but fully transparent at its off-screen offset before it animates, so it
    // never appears at its final position before the slide.
    to.visibility = VISIBLE
    to.alpha = 0f
    to.translationX = distance * direction
    to.animate()
        .translationX(0f)
        .alpha(1f)
        .setDuration(250)
        .start()
}

/**
 * Shows text in a popup next to anchor and measures the popup first to choose between placing it
 * below or above. Outside taps and the close icon both dismiss it.
 */
@SuppressLint("SetTextI18n")
fun showPopupDesc(anchor: View, text: String, context: Context) {
    val inflater = LayoutInflater.from(context)
    val popupView = inflater.inflate(R.layout.popup_desc, null)
    val popupText = popupView.findViewById<TextView>(R.id.tv_desc)
    val closeBtn = popupView.findViewById<ImageView>(R.id.iv_close)
    popupText.text =  text
    // The last argument makes the popup focusable, so it takes key events such as back away from
    // the window beneath it.
    val popup = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    // A transparent background leaves the layout's own look unchanged while still giving the popup
    // a background drawable.
    popup.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    popup.isOutsideTouchable = true
    popup.elevation = 16f
    // Measuring with UNSPECIFIED specs gives the popup's natural size before it is shown; without
    // this step measuredHeight is still 0.
    popupView.measure(
        View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val popupHeight = popupView.measuredHeight

    val screenHeight = context.resources.displayMetrics.heightPixels
    val location = IntArray(2)
    anchor.getLocationOnScreen(location)
    val anchorTop = location[1]
    val anchorBottom = anchorTop + anchor.height
    // Example: on a 2400 px screen, an anchor with top 2200 and height 50 leaves spaceBelow 150. A
    // 300 px popup does not fit below, but 2200 >= 300, so it is placed above at y = 2200 - 300 -
    // 8 = 1892.
    val spaceBelow = screenHeight - anchorBottom
    // The gap is 8 raw pixels rather than dp, because it is passed directly to pixel-based
    // offsets.
    val gap = 8
    // Show below the anchor if it fits, otherwise above it
    if (spaceBelow >= popupHeight) {
        popup.showAsDropDown(anchor, 0, gap)
    } else if (anchorTop >= popupHeight) {
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], anchorTop - popupHeight - gap)
    } else {
        // When the popup fits on neither side, it uses the same below placement as the first
        // branch.
        popup.showAsDropDown(anchor, 0, gap)
    }
    closeBtn.setOnClickListener {
        popup.dismiss()
    }
}

/**
 * Shows a cancelable, narrow message dialog with black, left-aligned text. Only the close icon
 * runs positiveAction, so closing the dialog with back or an outside tap skips the action.
 */
@SuppressLint("CheckResult")
fun showDialogDesc(
    context: Context = App.currentActivity!!,
    message: String,
    positiveAction: () -> Unit = {}
) {
    MaterialDialog(context).apply {
        cancelable(true)
        cornerRadius(15f)
        customView(R.layout.dialog_content_desc)
        maxWidth(literal = ScreenUtil.dp2px(context, 210f))
        val tvMsg = findViewById<TextView>(R.id.tv_Msg)
        tvMsg.text = message
        tvMsg.setTextColor(ColorUtils.getColor(R.color.black))
        tvMsg.gravity = Gravity.LEFT
        val closeBtn = findViewById<ImageView>(R.id.iv_close)
        closeBtn.setOnClickListener {
            positiveAction()
            dismiss()
        }
        show()
    }
}
/**
 * Shows a full-height bottom sheet prefilled with name. On tvSure it passes the edited text to
 * positiveAction exactly as typed, which may be empty, and closes.
 */
@SuppressLint("CheckResult")
fun AppCompatActivity.showChangeName(
    name: String,
    positiveAction: (name:String) -> Unit = {}
) {
    MaterialDialog(this,BottomSheet(MATCH_PARENT)).apply {
        cornerRadius(15f)
        // Binding the dialog to the activity's lifecycle lets the dialogs library dismiss it when
        // the activity is destroyed.
        lifecycleOwner(this@showChangeName)
        customView(R.layout.dialog_change_name)
        val view = findViewById<View>(R.id.dialogChangeName)
        DialogChangeNameBinding.bind(view).apply {
            edName.setText(name)
            tvSure.setOnClickListener {
                positiveAction(edName.text.toString())
                dismiss()
            }
        }
        show()
    }
}
/**
 * Shows a cancelable single-button message dialog: the button and its mllBtm container both run
 * positiveAction and close it, while back or an outside tap closes it without the action.
 */
@SuppressLint("CheckResult")
fun showDialog(
    context: Context = App.currentActivity!!,
    message: String,
    title: String = context.getString(R.string.prompt),
    positiveButtonText: String = context.getString(R.string.sure),
    positiveAction: () -> Unit = {}
) {
    MaterialDialog(context).apply {
        cancelable(true)
        cornerRadius(15f)
        customView(R.layout.dialog_content)
        maxWidth(literal = ScreenUtil.dp2px(context, 280f))
        findViewById<TextView>(R.id.tv_Msg).text = message
        findViewById<TextView>(R.id.tv_title).text = title
        val positiveButton = findViewById<TextView>(R.id.tv_sure)
        positiveButton.text = positiveButtonText
        positiveButton.setOnClickListener {
            positiveAction()
            dismiss()
        }

        // The container around the button is clickable too, so a tap on its padding also counts as
        // confirming.
        findViewById<LinearLayout>(R.id.mllBtm).setOnClickListener {
            positiveAction()
            dismiss()
        }

        show()
    }
}

/**
 * Two-button confirm dialog that cannot be cancelled, so the user can only leave it through
 * positiveAction or negativeAction, each followed by dismiss. The positive button is drawn in red.
 */
fun showDialogLoginOut(
    context: Context = App.currentActivity!!,
    message: String,
    title: String = context.getString(R.string.prompt),
    positiveButtonText: String = context.getString(R.string.sure),
    positiveAction: () -> Unit = {},
    negativeButtonText: String = context.getString(R.string.cancel_q),
    negativeAction: () -> Unit = {}
) {



    MaterialDialog(context).apply {
        cancelable(false)
        cornerRadius(15f)
        customView(R.layout.dialog_content_sc)
        maxWidth(literal = ScreenUtil.dp2px(context, 280f))
        findViewById<TextView>(R.id.tv_Msg).text= message
        findViewById<TextView>(R.id.tv_title).text =  title
        findViewById<TextView>(R.id.tv_Msg).text =  message

        val positiveButton = findViewById<TextView>(R.id.tv_sure)
        positiveButton!!.text = positiveButtonText
        positiveButton.setTextColor(ColorUtils.getColor(R.color.color_red))
        positiveButton.setOnClickListener {
            positiveAction()
            dismiss()
        }

        val negativeButton = findViewById<TextView>(R.id.tv_cancel)
        negativeButton!!.text = negativeButtonText
        negativeButton.setOnClickListener {
            negativeAction()
            dismiss()
        }

        show()
    }
}
/**
 * Uses the same non-cancelable two-button layout as showDialogLoginOut but keeps the default
 * button color. The permission helpers below use it both for the rationale and for the settings
 * prompt.
 */
fun showDialogSC(
    context: Context = App.currentActivity!!,
    message: String,
    title: String = context.getString(R.string.prompt),
    positiveButtonText: String = context.getString(R.string.sure),
    positiveAction: () -> Unit = {},
    negativeButtonText: String = context.getString(R.string.cancel_q),
    negativeAction: () -> Unit = {}
) {



    MaterialDialog(context).apply {
        cancelable(false)
        cornerRadius(15f)
        customView(R.layout.dialog_content_sc)
        maxWidth(literal = ScreenUtil.dp2px(context, 280f))
        findViewById<TextView>(R.id.tv_Msg)?.text =  message
        findViewById<TextView>(R.id.tv_title)?.text =  title
        findViewById<TextView>(R.id.tv_Msg)?.text =  message

        val positiveButton = findViewById<TextView>(R.id.tv_sure)
        positiveButton!!.text = positiveButtonText
        positiveButton.setOnClickListener {
            positiveAction()
            dismiss()
        }

        val negativeButton = findViewById<TextView>(R.id.tv_cancel)
        negativeButton!!.text = negativeButtonText
        negativeButton.setOnClickListener {
            negativeAction()
            dismiss()
        }

        show()
    }
}
/**
 * Runs havePermission at once when the four media and notification permissions are already
 * granted. Otherwise it shows a rationale dialog whose allow button starts the XXPermissions
 * request. havePermission runs only when the request grants every permission: a partial grant only
 * logs, a refusal with doNotAskAgain offers the app settings page, and any other refusal shows a
 * failure message. Cancel shows a toast and requests nothing.
 */
fun showPermissionDown(context: Context, havePermission: () -> Unit = {}) {
    val permission = arrayOf(
        Permission.READ_MEDIA_VIDEO,
        Permission.READ_MEDIA_IMAGES,
        Permission.READ_MEDIA_AUDIO,
        Permission.POST_NOTIFICATIONS
    )

    // isGranted with the whole array is true only when every listed permission is held.
    if (XXPermissions.isGranted(context, permission)){
        havePermission()
    }else{
        showDialogSC(
            context,
            context.getString(R.string.permissionDesc),
            context.getString(R.string.permissiondescription),
            positiveButtonText = context.getString(R.string.allow),
            positiveAction = {
                XXPermissions.with(context)
                    .permission(permission)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String?>, allGranted: Boolean) {
                            // A partial grant stops here without calling havePermission, so the
                            // caller gets no callback in that case.
                            if (!allGranted) {
                                LogUtil.d("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            LogUtil.d("获取限成功")
                            havePermission.invoke()

                        }

                        override fun onDenied(permissions: MutableList<String?>, doNotAskAgain: Boolean) {
                            if (doNotAskAgain) {
                                // Permanently denied: offer to open the app's settings page
                                showDialogSC(message = context.getString(R.string.forevernopermission),
                                    positiveButtonText = "去设置",
                                    positiveAction = {
                                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        intent.data = Uri.fromParts("package", context.packageName, null)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        context.startActivity(intent)
                                    })
                            } else {
                                // This call and the settings prompt above use the default context,
                                // App.currentActivity, rather than the context passed in.
                                showDialog(message = context.getString(R.string.getpermissionfail))
                            }

                        }
                    })
            },
            negativeButtonText = context.getString(R.string.cancel_q),
            negativeAction = {
                ToastUtil.showShort(context,context.getString(R.string.needpermission))
            }
        )

    }

}
/**
 * Same flow as showPermissionDown with CAMERA added, so havePermission needs all five permissions
 * to be granted.
 */
fun showPermission(context: Context, havePermission: () -> Unit = {}) {
    val permission = arrayOf(
        Permission.READ_MEDIA_VIDEO,
        Permission.READ_MEDIA_IMAGES,
        Permission.READ_MEDIA_AUDIO,
        Permission.CAMERA,
        Permission.POST_NOTIFICATIONS
    )

    if (XXPermissions.isGranted(context, permission)){
        havePermission()
    }else{
        showDialogSC(
            context,
            context.getString(R.string.permissionDesc),
            context.getString(R.string.permissiondescription),
            positiveButtonText = context.getString(R.string.allow),
            positiveAction = {
                XXPermissions.with(context)
                    .permission(permission)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String?>, allGranted: Boolean) {
                            if (!allGranted) {
                                LogUtil.d("获取部分权限成功，但部分权限未正常授予")
                                return
                            }
                            LogUtil.d("获取限成功")
                            havePermission.invoke()

                        }

                        override fun onDenied(permissions: MutableList<String?>, doNotAskAgain: Boolean) {
                            if (doNotAskAgain) {
                                // Permanently denied: offer to open the app's settings page
                                showDialogSC(message = context.getString(R.string.forevernopermission),
                                    positiveButtonText = "去设置",
                                    positiveAction = {
                                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        intent.data = Uri.fromParts("package", context.packageName, null)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        context.startActivity(intent)
                                    })
                            } else {
                                showDialog(message = context.getString(R.string.getpermissionfail))
                            }

                        }
                    })
            },
            negativeButtonText = context.getString(R.string.cancel_q),
            negativeAction = {
                ToastUtil.showShort(context,context.getString(R.string.needpermission))
            }
        )

    }

}
/**
 * Opens url in a bottom dialog that hosts an AgentWeb page inside the wb container. The page title
 * is copied into tvTitle, an AndroidInterface object is exposed to page scripts, and ivClose
 * dismisses the dialog.
 */
fun showWebView(context: Context, url: String) {
    val bottomDialog = BottomDialog(context, R.layout.dialog_web_view)
    bottomDialog.show()
    DialogWebViewBinding.bind(bottomDialog.findViewById(R.id.dialogWebView)).apply {
        var agentWeb: AgentWeb?=null
        ivClose.setOnClickListener {
            bottomDialog.dismiss()
        }
        // Fixes the web container's height at 80% of the screen, so a 2400 px tall screen gives
        // 1920 px regardless of the layout's own height.
        wb?.layoutParams?.height= (context.resources.displayMetrics.heightPixels * 0.8).toInt()
        wb?.requestLayout()
        agentWeb =
            AgentWeb.with(App.currentActivity!!)
                .setAgentWebParent(wb, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebChromeClient(object : WebChromeClient() {
                    override fun onReceivedTitle(view: WebView?, titleWeb: String?) {
                        super.onReceivedTitle(view, titleWeb)
                        tvTitle.text = titleWeb
                    }

                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    }
                })
                .setWebViewClient(object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url)

        // Registered under the name android, which page scripts use as the global object that
        // reaches AndroidInterface.
        agentWeb?.jsInterfaceHolder!!.addJavaObject("android",AndroidInterface())
    }
}
/**
 * Shows a support bottom sheet with two rows. The WeChat row opens customer service chat for the
 * configured corp id and url when WeChat is installed and supports that API, and shows an install
 * warning when it is not installed. The email row opens a chooser of mail apps with the recipient,
 * subject and body filled in.
 */
@SuppressLint("CheckResult")
fun Fragment.supportDialog() {
    val bottomDialog = BottomDialog(requireContext(),R.layout.dialog_support)
    bottomDialog.show()
    DialogSupportBinding.bind(bottomDialog .findViewById(R.id.dialogsupport)).apply {


        mllWechat.setOnClickListener {
            if (WeChatHelper.getApi()?.isWXAppInstalled==true){
                // A new API instance is created here, while the install check above uses
                // WeChatHelper.getApi().
                val wxApi = WXAPIFactory.createWXAPI(context, C.WECHAT_APP_ID)
                // Minimum WeChat version that supports opening customer service chat
                if (wxApi.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                    // When the installed WeChat is older than the required API level, the tap ends
                    // before this point with no request and no message.
                    val req = WXOpenCustomerServiceChat.Req()
                    req.corpId = C.CORP_ID
                    req.url = C.CORP_URL

                    // sendReq passes the request to the WeChat app, which then opens the customer
                    // service chat.
                    wxApi.sendReq(req)
                }
            }else{
                showDialog(requireContext(),requireContext().getString(R.string.please_install_weChat_first))
            }


        }

        mllEmail.setOnClickListener {
            // ACTION_SENDTO with a bare mailto: URI restricts matching apps to email clients; the
            // recipient goes in EXTRA_EMAIL rather than in the URI.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.setData(Uri.parse("mailto:"))

            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, "邮件主题")
            intent.putExtra(Intent.EXTRA_TEXT, "邮件正文")

            try {
                // The chooser is started from the fragment; if no activity can handle it, the
                // exception is only logged and nothing is shown.
                startActivity(Intent.createChooser(intent, "选择邮件应用"))
            } catch (e: ActivityNotFoundException) {
                LogUtil.d("错误：" + e.message)
            }
        }
    }
}

/**
 * Shows a share bottom sheet that sends the same web-page card through WeChat, either to a chat
 * (WXSceneSession) or to Moments (WXSceneTimeline). Each row first checks that WeChat is installed
 * and otherwise shows the install warning.
 */
@SuppressLint("CheckResult")
fun Fragment.shareDialog() {
    val bottomDialog = BottomDialog(requireContext(),R.layout.dialog_share)
    bottomDialog.show()
    DialogShareBinding.bind(bottomDialog .findViewById(R.id.dialogshare)).apply {
        mllWechat.setOnClickListener {
            if (WeChatHelper.getApi()?.isWXAppInstalled==true){
                WeChatShareUtil.shareWebPage(
                    WeChatHelper.getApi()!!, url = "https://www.downloader.example",
                    title = "快存-一键提取视频图片",
                    description = "快存官网 支持Youtube视频下载,X(Twitter)视频下载,Instagram视频下载,Instagram图片下载,\n" +
                            "    TikTok视频下载,",
                    scene = SendMessageToWX.Req.WXSceneSession)
            }else{
                showDialog(requireContext(),requireContext().getString(R.string.please_install_weChat_first))
            }

        }
        // Builds the same card as the row above; only the scene argument differs.
        mllFriends.setOnClickListener {
            if (WeChatHelper.getApi()?.isWXAppInstalled==true){
                WeChatShareUtil.shareWebPage(
                    WeChatHelper.getApi()!!, url = "https://www.downloader.example",
                    title = "快存-一键提取视频图片",
                    description = "快存官网 支持Youtube视频下载,X(Twitter)视频下载,Instagram视频下载,Instagram图片下载,\n" +
                            "    TikTok视频下载,",
                    scene = SendMessageToWX.Req.WXSceneTimeline)
            }else{
                showDialog(requireContext(),requireContext().getString(R.string.please_install_weChat_first))
            }

        }
    }
}
