// Stand-in for androidx.activity.result.ActivityResult as R8 left it (fields instead of the served
// class's getters): a result code and its data, kept in a Bundle.
package result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingResult implements Parcelable {
    public static final Creator<PendingResult> CREATOR = new ParcelableCreator(0);
    public final int resultCode;
    public final Intent data;

    public PendingResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(resultCode);
        out.writeParcelable(data, flags);
    }
}
