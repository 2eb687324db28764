package com.bigkoo.alertview;

/** Stand-in for AlertView's OnItemClickListener (not served). */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
