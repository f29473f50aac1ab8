/*
 * Enumerates the three login states, with no data or behaviour attached.
 */
package com.kc.download.enum_

enum class LoginState { LOGIN, VERIFY_CODE_LOGIN, FORGOT_PASSWORD }
