/*
 * Confirmation dialog whose prompt and callback come from newInstance. The view shows a fixed
 * prompt with the code on a second line. No only dismisses, and OK dismisses before notifying the
 * listener with the clicked view.
 */
package com.example.appshell.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.example.appshell.databinding.DialogCreditPointsBinding
import com.example.appshell.storerelated.interfaces.OnItemClickListener

/** Asks to confirm the credit-to-cash write-off: OK reports 1 to the listener. */
class CreditPointsConfirmDialog : DialogFragment() {
    /**
     * Stays empty until newInstance sets it. Both values live in fields, not in arguments, so they
     * must be set before onCreateView runs.
     */
    private var verifyCode = ""
    private var listener: OnItemClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogCreditPointsBinding.inflate(inflater, container, false)
        binding.tvCodeName.text = "是否确认抵现？\n$verifyCode"
        binding.btnCodeNo.setOnClickListener { dismiss() }
        binding.btnCodeOk.setOnClickListener {
            dismiss()
            // ?. means that with no listener set, OK just closes the dialog.
            listener?.onClick(it, 1)
        }
        return binding.root
    }

    companion object {
        fun newInstance(verifyCode: String, listener: OnItemClickListener) =
            CreditPointsConfirmDialog().also { it.verifyCode = verifyCode; it.listener = listener }
    }
}
