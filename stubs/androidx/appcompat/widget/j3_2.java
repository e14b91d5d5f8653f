// Stand-in for appcompat's TintTypedArray as R8 renamed it (i = getResourceId); hands on to the
// served TintTypedArray.
package androidx.appcompat.widget;

public final class j3_2 {
    private final TintTypedArray array;

    public j3_2(TintTypedArray array) {
        this.array = array;
    }

    public int i(int index, int defValue) {
        return array.getResourceId(index, defValue);
    }
}
