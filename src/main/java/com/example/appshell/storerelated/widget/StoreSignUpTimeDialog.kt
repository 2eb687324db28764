/*
 * Lets the member pick an arrival slot for one event in a single-choice list dialog. newInstance
 * packs the event, the current slot id and its text into the arguments. onCreateDialog builds the
 * dialog over an empty adapter and then fills it once the event's slots load. Choosing a slot
 * posts it and dismisses at once.
 */
package com.example.appshell.storerelated.widget

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.example.appshell.entity.entityData
import com.example.appshell.net.api.Result
import com.example.appshell.net.api.wrapInternalMap
import com.example.appshell.storerelated.activity.mallApi
import com.example.appshell.storerelated.data.SignUpTimeVo
import com.example.appshell.storerelated.data.StoreActivityListVo
import com.example.appshell.storerelated.event.StoreSignUpEvent
import com.example.appshell.topics.tool.RxBus
import kotlinx.coroutines.launch

/** The arrival slots of a store event, the chosen one checked; the one picked goes back as StoreSignUpEvent. */
class StoreSignUpTimeDialog : DialogFragment() {
    companion object {
        private const val KEY_VO = "key_vo"
        private const val KEY_TIME_ID = "key_time_id"
        private const val KEY_TIME = "key_time"

        fun newInstance(vo: StoreActivityListVo?, timeId: Int, timeLeft: String?, timeRight: String?) =
            StoreSignUpTimeDialog().apply {
                // The title text is stored only when timeLeft is non-null, joining both halves
                // with a space, so "A" and "B" give "A B"; otherwise the dialog falls back to its
                // default title.
                arguments = bundleOf(KEY_VO to vo, KEY_TIME_ID to timeId,
                    KEY_TIME to if (timeLeft == null) null else "$timeLeft $timeRight")
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // slots and the adapter rows share indexes, so the tapped position picks the matching
        // slot.
        val slots = ArrayList<SignUpTimeVo>()
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_single_choice)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TIME) ?: "请选择到店时间")
            .setSingleChoiceItems(adapter, -1) { _, which ->
                RxBus.post(slots[which].run { StoreSignUpEvent(PKID, DATE, TIMEINTERVAL) })
                dismiss()
            }.create()
        val map = wrapInternalMap(mapOf("ACTIVITY_ID" to args.getParcelable<StoreActivityListVo>(KEY_VO)?.PKID))
        lifecycleScope.launch {
            val r = mallApi.storeActivityTimes(map)
            if (r is Result.Success) {
                slots += entityData(r.data).orEmpty()
                adapter.addAll(slots.map { "${it.DATE} ${it.TIMEINTERVAL}" })
                // Checks the row whose PKID equals the id passed in; when none matches,
                // indexOfFirst gives -1 and nothing is checked.
                val checked = slots.indexOfFirst { it.PKID == args.getInt(KEY_TIME_ID) }
                if (checked >= 0) dialog.listView.setItemChecked(checked, true)
            }
        }
        return dialog
    }
}
