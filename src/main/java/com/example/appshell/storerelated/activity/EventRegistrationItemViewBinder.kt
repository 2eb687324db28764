/*
 * Binds each store event to a list row; the holder finds its three views once when created, and
 * each bind fills the title and dates and resets the tap listener for the current item.
 */
package com.example.appshell.storerelated.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.example.appshell.R
import com.example.appshell.storerelated.data.StoreActivityListVo

/** A store event in the list: title, dates, and text_view_look_match, whose tap goes to [onClick]. */
class EventRegistrationItemViewBinder(private val onClick: (View, StoreActivityListVo) -> Unit) :
    ItemViewBinder<StoreActivityListVo, EventRegistrationItemViewBinder.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.text_view_event_title)
        val date: TextView = view.findViewById(R.id.text_view_event_date)
        val lookMatch: View = view.findViewById(R.id.text_view_look_match)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_event_registration, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: StoreActivityListVo) {
        holder.title.text = item.TITLE
        // Joins the start and end dates with "至" between them; a null date appears as the text
        // null.
        holder.date.text = String.format("%s 至 %s", item.BDATE, item.EDATE)
        // Set again on every bind so that a recycled row reports the item it now shows.
        holder.lookMatch.setOnClickListener { onClick(it, item) }
    }
}
