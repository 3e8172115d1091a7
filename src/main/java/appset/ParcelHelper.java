/*
 * Keeps reads and writes symmetric. writeParcelable emits 0 for null, or 1 followed by the object,
 * and readParcelable consumes that flag first, so both sides must use this pair or the parcel
 * falls out of step.
 */
package appset;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel fields as the App Set service reads and writes them: a parcelable behind a 0/1 flag. */
final class ParcelHelper {
    private ParcelHelper() {
    }

    static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        }
    }

    static void writeBinder(Parcel parcel, IInterface iInterface) {
        // A null interface writes a null binder, which the reading side sees as null.
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }
}
