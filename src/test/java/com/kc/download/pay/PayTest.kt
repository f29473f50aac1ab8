/*
 * Robolectric tests drive the member centre (RechargeActivity) against the test `server` that
 * AppTest provides. `centre` logs in, switches MainActivity to the mine tab and taps its
 * open-membership button. It then starts the recorded intent and waits for three products.
 * `payDialog` builds on that: it selects a product, confirms, and picks a payment-method row in
 * the recharge dialog. The tests check the shown perks and products, the selection styling and the
 * agreement link. They also check the order made when a payment fails, and the success paths from
 * WeChat's entry activity and from a queued Alipay answer. Each test uses its own phone, so orders
 * and membership on the server stay separate.
 */
package com.kc.download.pay

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kc.download.AppTest
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.base.C
import com.kc.download.helper.MMKVManager
import com.kc.download.ui.main.MainActivity
import com.kc.download.ui.my.view.MyFragment
import com.kc.download.ui.recharge.view.RechargeActivity
import com.kc.download.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The member centre: perks, products, the pay-method dialog, orders and payment results. Phones 1380000800x. */
@RunWith(RobolectricTestRunner::class)
class PayTest : AppTest() {


    /** Logs in as the app does after a code login, then opens the member centre from the mine page. */
    private fun centre(phone: String): RechargeActivity {
        logIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_mine
        idle()
        (main.supportFragmentManager.findFragmentByTag("MyFragment") as MyFragment).mBinding.tvGoOpen.performClick()
        // Under Robolectric the tap only records the started intent, so RechargeActivity is built
        // from MainActivity's next started intent instead of being launched.
        val centre = Robolectric.buildActivity(RechargeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The row and texts helpers depend on the product list holding three items. The `idle`
        // that follows lets layout bind the view holders, so `findViewHolderForAdapterPosition`
        // finds them.
        waitFor { centre.mBinding.rvProductList.adapter?.itemCount == 3 }
        idle()
        return centre
    }

    /**
     * The !! fails if no holder is bound at that position. The lists read here hold four perks,
     * three products or two methods.
     */
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView
    /**
     * Reads one TextView per row in adapter order, e.g. ["1 month", "12 months", "Lifetime"] for
     * the product list.
     */
    private fun texts(list: RecyclerView, id: Int) = (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(id).text.toString() }
    /**
     * Payment outcomes appear in the newest dialog's tv_Msg, so this reads the message of the most
     * recently shown dialog.
     */
    private fun dialogText() = latestDialog()!!.findViewById<TextView>(R.id.tv_Msg).text.toString()

    /** Opens the pay dialog for the product at [product] and picks the method at [method]. */
    private fun payDialog(c: RechargeActivity, product: Int, method: Int): View {
        // Selecting a row first decides which product and price the dialog opened by btnSure
        // shows. The dialog appears asynchronously, hence the wait for dialogRecharge.
        row(c.mBinding.rvProductList, product).performClick()
        c.mBinding.btnSure.performClick()
        waitFor { latestDialog()?.findViewById<View>(R.id.dialogRecharge) != null }
        idle()
        val dialog = latestDialog()!!.findViewById<View>(R.id.dialogRecharge)
        // Method row 0 is WeChat Pay and row 1 is Alipay, as asserted in
        // payingMakesAnOrderForTheChoiceAndEndsUnpaid.
        row(dialog.findViewById(R.id.rv_list), method).performClick()
        idle()
        return dialog
    }

    @Test
    fun memberCentreShowsUserPerksAndProductsAndMovesTheSelection() {
        val c = centre("13800008001")
        val b = c.mBinding
        // For this new account the header shows the name "User8001" and the not-a-member label.
        assertEquals(listOf("User8001", c.getString(R.string.Youarenotmember)), listOf(b.tvName, b.tvVip).map { it.text.toString() })
        assertEquals(listOf(R.string.ExtractResources, R.string.UnlimitedTimes, R.string.highdefinitiondisplay, R.string.Moreplatforms).map { c.getString(it) },
            texts(b.rvQy, R.id.tv_qy_name))
        assertEquals(listOf("1 month", "12 months", "Lifetime"), texts(b.rvProductList, R.id.tv_title))
        assertEquals(listOf("18.0", "98.0", "198.0"), texts(b.rvProductList, R.id.tv_price))
        // Choosing row 1 and then row 0 checks that the selection moves. The previously chosen row
        // must return to product_false and lose its selected price, not just gain it on a first
        // click.
        for (chosen in listOf(1, 0)) {
            row(b.rvProductList, chosen).performClick()
            idle()
            // `createdFromResId` tells which drawable resource built each row's background.
            val looks = (0..2).map { shadowOf(row(b.rvProductList, it).findViewById<View>(R.id.mll).background).createdFromResId }
            assertEquals((0..2).map { if (it == chosen) R.drawable.product_true else R.drawable.product_false }, looks)
            assertEquals((0..2).map { it == chosen }, (0..2).map { row(b.rvProductList, it).findViewById<View>(R.id.tv_price).isSelected })
        }
        // The notice must hold exactly one ClickableSpan, or `single` fails. Calling its `onClick`
        // has the effect of tapping the link text.
        val notice = b.tvAgreen.text as Spanned
        assertEquals(c.getString(R.string.member_agreement_notice, c.getString(R.string.member_agreement_text)), notice.toString())
        notice.getSpans(0, notice.length, ClickableSpan::class.java).single().onClick(b.tvAgreen)
        idle()
        // The agreement dialog's WebView is the first child of wb, and the last URL it loaded must
        // be `C.MemberAgreementURL`.
        assertEquals(C.MemberAgreementURL, shadowOf(latestDialog()!!.findViewById<ViewGroup>(R.id.wb).getChildAt(0) as WebView).lastLoadedUrl)
    }

    @Test
    fun payingMakesAnOrderForTheChoiceAndEndsUnpaid() {
        val phone = "13800008002"
        val c = centre(phone)
        // Product 2 is Lifetime at 198.0, and method 0 is WeChat Pay.
        val dialog = payDialog(c, 2, 0)
        assertEquals("198.0", dialog.findViewById<TextView>(R.id.tv_money).text.toString())
        assertEquals(listOf("WeChat Pay", "Alipay"), texts(dialog.findViewById(R.id.rv_list), R.id.tvPayName))
        dialog.findViewById<View>(R.id.btn_pay).performClick()
        idle()
        // With WeChat Pay chosen, the app shows the install-WeChat prompt and no order reaches the
        // server.
        assertEquals(c.getString(R.string.please_install_weChat_first), dialogText())
        assertNull(server.lastOrder(phone))
        // Switching to row 1 (Alipay) and paying again makes an order. The Alipay result here
        // carries code 4000, shown as "Payment failed", the error_code text, then 4000.
        row(dialog.findViewById(R.id.rv_list), 1).performClick()
        dialog.findViewById<View>(R.id.btn_pay).performClick()
        waitFor { dialogText().endsWith("4000") }
        assertEquals("Payment failed" + c.getString(R.string.error_code) + "4000", dialogText())
        val order = server.lastOrder(phone)!!
        // The order for Lifetime carries productId "life" and payMethod 2 for Alipay, and it stays
        // unpaid.
        assertEquals(listOf("life", 2, "unpaid"), listOf(order["productId"], order["payMethod"], order["state"]))
        // memberStatus 0 from user/info/query shows the server granted nothing, and the header
        // keeps the not-a-member label.
        assertEquals(0, api("user/info/query", token = MMKVManager.getToken()!!).getJSONObject("data").getInt("memberStatus"))
        assertEquals(c.getString(R.string.Youarenotmember), c.mBinding.tvVip.text.toString())
    }

    @Test
    fun paymentSuccessShowsItAndRefreshesMembershipFromTheServer() {
        val phone = "13800008003"
        val c = centre(phone)
        // Membership is set on the server before the callback, so the refresh the callback
        // triggers reads it back. tvVip then shows becomedue, a space, and the expiry.
        server.setMember(phone, "2099-12-31")
        // A WXPayEntryActivity `onResp` with errCode 0 is the success answer from WeChat.
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = 0 })
        waitFor { c.mBinding.tvVip.text.toString() == c.getString(R.string.becomedue) + " 2099-12-31" }
        assertEquals(c.getString(R.string.RechargeSuccessful), dialogText())
    }

    @Test
    fun alipaySuccessAnswerAndWeChatFailureCode() {
        val phone = "13800008004"
        val c = centre(phone)
        // A null expiry is expected to show as permanent_Member after the refresh.
        server.setMember(phone, null)
        // `answerNextForTest` queues the result for the next PayTask call. The status 9000
        // answered here leads to the RechargeSuccessful dialog.
        PayTask.answerNextForTest(mapOf("resultStatus" to "9000", "result" to "", "memo" to ""))
        // Product 0 (1 month) paid with method 1 (Alipay).
        payDialog(c, 0, 1).findViewById<View>(R.id.btn_pay).performClick()
        waitFor { c.mBinding.tvVip.text.toString() == c.getString(R.string.permanent_Member) }
        assertEquals(c.getString(R.string.RechargeSuccessful), dialogText())
        // For a failing WeChat answer the dialog shows only the error code, here "-1".
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = -1 })
        idle()
        assertEquals("-1", dialogText())
    }
}
