package com.kc.download.ui.home.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.kc.download.databinding.FragmentDownLoadFgBinding

internal class LinkInputWatcher(private val binding: FragmentDownLoadFgBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Reads edLink rather than s; the clear icon shows whenever the field holds any text,
        // spaces included.
        if (TextUtils.isEmpty(binding.edLink.text)) {
            binding.ivDelete.visibility = View.GONE
        } else {
            binding.ivDelete.visibility = View.VISIBLE
        }
    }

}
