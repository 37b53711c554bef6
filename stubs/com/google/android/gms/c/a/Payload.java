package com.google.android.gms.c.a;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the stand-ins for the requests and results that the sign-in binders pass. Sign-in is
 * not rebuilt, so they carry no fields: each crosses a parcel as itself and nothing more.
 */
public abstract class Payload implements Parcelable {

    protected static <T extends Payload> Creator<T> creator(java8.util.function.Supplier<T> factory, Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return factory.get();
            }

            @Override
            public T[] newArray(int size) {
                return (T[]) java.lang.reflect.Array.newInstance(type, size);
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
