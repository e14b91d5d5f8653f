/*
 * Parcelable holder for an IntentSender with a fill-in Intent and the flag mask and values to send
 * it with. writeToParcel and the Parcel constructor must keep the same order (sender, fill-in
 * intent, mask, values), because the reader takes the fields back by position.
 */
package result;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
    public static final Creator<IntentSenderRequest> CREATOR = new ParcelableCreator(1);
    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public IntentSenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors that need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(intentSender, flags);
        out.writeParcelable(fillInIntent, flags);
        out.writeInt(flagsMask);
        out.writeInt(flagsValues);
    }

    public IntentSenderRequest(Parcel in) {
        // Each framework class's own loader is passed so readParcelable can rebuild that type.
        intentSender = in.readParcelable(IntentSender.class.getClassLoader());
        fillInIntent = in.readParcelable(Intent.class.getClassLoader());
        flagsMask = in.readInt();
        flagsValues = in.readInt();
    }
}
