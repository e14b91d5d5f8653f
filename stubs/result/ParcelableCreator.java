// Stand-in for the R8-merged androidx.activity Parcelable.Creator: kind 1 makes IntentSenderRequest,
// any other kind ActivityResult (handed on to ActivityResult.CREATOR).
package result;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;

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
        return ActivityResult.CREATOR.createFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 1 ? new IntentSenderRequest[size] : new ActivityResult[size];
    }
}
