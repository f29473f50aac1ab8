package com.kc.download.ui.home.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.kc.download.databinding.FragmentDownLoadFgBinding

internal class LinkInputWatcher(private val binding: FragmentDownLoadFgBinding) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(p0: Editable?) {
        // Reads edLink rather than p0; the clear icon shows whenever the field holds any text,
        // spaces included.
        if (TextUtils.isEmpty(binding.edLink.text)) {
            binding.ivDelete.visibility = View.GONE
        } else {
            binding.ivDelete.visibility = View.VISIBLE
        }
    }

}
