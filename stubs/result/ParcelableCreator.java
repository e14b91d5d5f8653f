// Stand-in for the R8-merged androidx.activity Parcelable.Creator: kind 1 makes IntentSenderRequest,
// any other kind ActivityResult (PendingResult).
package result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    private final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind == 1) {
            return new IntentSenderRequest(in);
        }
        return new PendingResult(in.readInt(), in.readParcelable(Intent.class.getClassLoader()));
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 1 ? new IntentSenderRequest[size] : new PendingResult[size];
    }
}
