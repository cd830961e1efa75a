// Stand-in for Play services' Smart Lock Credential: a saved id and password. No credential is
// ever saved or retrieved here.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

public final class Credential implements Parcelable {
    private final String id;
    private final String password;
    private final String accountType;

    public Credential(String id, String password, String accountType) {
        this.id = id;
        this.password = password;
        this.accountType = accountType;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public String getAccountType() {
        return accountType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels only these three strings, read back in this order; Play services' class also
        // parcels name, picture and id tokens.
        dest.writeString(id);
        dest.writeString(password);
        dest.writeString(accountType);
    }

    public static final Creator<Credential> CREATOR = new Creator<Credential>() {
        @Override
        public Credential createFromParcel(Parcel in) {
            return new Credential(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Credential[] newArray(int size) {
            return new Credential[size];
        }
    };
}
