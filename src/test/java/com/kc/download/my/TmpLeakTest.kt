package com.kc.download.my

import com.kc.download.AppTest
import com.kc.download.R
import com.kc.download.base.App
import com.kc.download.helper.MMKVManager
import com.kc.download.ui.my.view.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TmpLeakTest : AppTest() {
    @Test fun a() {
        MMKVManager.setLanguage("zh")
        val s = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("设置", s.getString(R.string.Setting))
        println("LEAK a app=" + App.appContext.getString(R.string.Setting) + " locale=" + java.util.Locale.getDefault())
    }
    @Test fun b() {
        val s = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        println("LEAK b act=" + s.getString(R.string.Setting) + " app=" + App.appContext.getString(R.string.Setting) + " lang=" + MMKVManager.getLanguage() + " locale=" + java.util.Locale.getDefault())
    }
}
