package androidx.recyclerview.selection;

import android.view.MotionEvent;

/** Stand-in for recyclerview-selection's ItemDetailsLookup (not served): the item under a touch. */
public abstract class ItemDetailsLookup<K> {
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
