package androidx.recyclerview.selection;

/** Stand-in for recyclerview-selection's StorageStrategy (not served): names the key type only. */
public final class StorageStrategy<K> {
    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<>();
    }
}
