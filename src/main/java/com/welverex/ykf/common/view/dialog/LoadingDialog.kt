/*
 * A loading dialog that shows a white 28dp indicator above a caption. The caption from the text
 * constructor is stored and only applied in onCreate, once the view binding exists; show starts
 * the indicator and dismiss stops it.
 */
package com.welverex.ykf.common.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import com.talrator.kotlin.extensions.dp2px
import com.welverex.ykf.R
import com.welverex.ykf.databinding.DialogLoadingBinding

class LoadingDialog : Dialog {
    private lateinit var binding:DialogLoadingBinding
    private var tipsText = ""

    constructor(context: Context, theme: Int) : super(context, theme) {

    }

    constructor(context: Context, tipsText: String) : this(context, R.style.loading_dialog) {
        setCanceledOnTouchOutside(false)
        this.tipsText = tipsText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loadingView.setColor(Color.WHITE)
        binding.loadingView.setSize(context.dp2px(28))
        binding.tvTips.text = tipsText
    }

    override fun show() {
        super.show()
        // super.show() runs onCreate on first display, so binding is set before start() is called.
        binding.loadingView.start()
    }

    override fun dismiss() {
        super.dismiss()
        // dismiss can be called before onCreate ever ran, so the lateinit check avoids an
        // uninitialized-property crash.
        if (::binding.isInitialized) binding.loadingView.stop()
    }

}
