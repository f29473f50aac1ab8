package com.kc.download.entity

/**
 * Alipay authorisation result. result is an "&"-joined key=value string, e.g.
 * success=true&result_code=200&auth_code=xxx; removeBrackets strips the quotes around a value.
 */
class AuthResult(rawResult: Map<String?, String?>?, removeBrackets: Boolean) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")
    val resultCode: String? = result?.split("&")
        ?.firstOrNull { it.startsWith("result_code=") }
        ?.substringAfter("result_code=")
        ?.let { if (removeBrackets) it.removeSurrounding("\"") else it }

    override fun toString(): String =
        "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
