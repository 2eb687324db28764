/*
 * DialogFragment that reads the evaluation id from its arguments and wires the reply button to run
 * submitReply in a coroutine on the IO dispatcher. It offers callbacks that enable or disable the
 * button and show toasts.
 */
package com.example.appshell.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.example.appshell.R
import com.example.appshell.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Replies to a store evaluation: the text typed in `content`, sent by submitReply. */
class CommonReplyDialog : DialogFragment() {
    private var submit: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_common_reply, container, false)
        // If no Bundle was set, requireArguments throws IllegalStateException. If the Bundle lacks
        // the id, !! throws NullPointerException, so the dialog must be created through
        // newInstance.
        val pkId = requireArguments().getString(KEY_PK_ID)!!
        submit = view.findViewById(R.id.btn_reply)
        // The coroutine is tied to the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        submit!!.setOnClickListener { lifecycleScope.launch(Dispatchers.IO) { submitReply(pkId) } }
        return view
    }

    /** Called from the submitting dispatcher: the button waits while a reply is sent. */
    fun setReplying(replying: Boolean) {
        // Switches to Main because callers run on the IO coroutine while only the main thread may
        // touch views. ?. skips the update if the view was never created.
        lifecycleScope.launch(Dispatchers.Main) { submit?.isEnabled = !replying }
    }

    fun showReplySuccess() = ToastUtil.showMessage(requireContext(), "回复成功")

    fun showReplyMessage(msg: String) = ToastUtil.showMessage(requireContext(), msg)

    fun showReplyFailure() = ToastUtil.showMessage(requireContext(), "回复失败，请稍后重试")

    companion object {
        private const val KEY_PK_ID = "pkId"

        /** pkId: the evaluation replied to. */
        @JvmStatic
        fun newInstance(pkId: String) = CommonReplyDialog().apply { arguments = bundleOf(KEY_PK_ID to pkId) }
    }
}
