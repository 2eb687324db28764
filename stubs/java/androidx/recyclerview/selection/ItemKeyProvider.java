package androidx.recyclerview.selection;

/** Stand-in for recyclerview-selection's ItemKeyProvider (not served): keys to positions and back. */
public abstract class ItemKeyProvider<K> {
    public static final int SCOPE_CACHED = 1;

    protected ItemKeyProvider(int scope) {
    }

    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
