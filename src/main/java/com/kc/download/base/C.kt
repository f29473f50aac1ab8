/*
 * Global constants and mutable app-wide state. Each page URL is concatenated from
 * IpManager.defaultIP once, when C is first accessed, and isn't recomputed if defaultIP later
 * changes unless it is reassigned. reviewState starts at -1.
 */
package com.kc.download.base

import com.kc.download.net.IpManager

object C {
    const val CORP_ID = "YOUR_CORP_ID"
    const val CORP_URL = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    const val BUG_LY_ID = "YOUR_BUGLY_APP_ID"
    var AboutUsURL: String = IpManager.defaultIP + "html/aboutus/"
    var PrivacyAgreementURL: String = IpManager.defaultIP + "html/agreementprivacy/"
    var userAgreementURL: String = IpManager.defaultIP + "html/agreementuser/"
    var TutorialURL: String = IpManager.defaultIP + "html/tutorial/"
    var ProblemURL: String = IpManager.defaultIP + "html/problem/"
    var MemberAgreementURL: String = IpManager.defaultIP + "html/agreementmember/"
    var isWxLogin = false
    var isUpdateSoft = false
    var wxLoginCode = ""
    var reviewState = -1
}
