/*
 * Holds an OAuth client's id and secret with a grant type fixed at client_credentials, mapped to
 * snake_case JSON names for Gson and parcelled as three strings.
 */
package com.garmin.health.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The class to describe the OAuthClient as an Authorization grant type.
 */
@SuppressWarnings("WeakerAccess")
public class OAuthClient implements Parcelable {
    @SerializedName("client_id")
    private String clientId;

    @SerializedName("client_secret")
    private String clientSecret;

    @SerializedName("grant_type")
    private String grantType;

    /**
     * The only grant type the public constructor assigns; the Parcel constructor takes whatever
     * string was written instead.
     */
    private final static String GRANT_TYPE_CLIENT_CREDENTIALS = "client_credentials";

    /**
     * Constructs an OAuthClient object as an Authorization grant type.
     *
     * @param id (String) the unique id for the OAuthClient
     * @param secret (String) the OAuthClient's secret
     */
    public OAuthClient(String id, String secret) {
        this.clientId = id;
        this.clientSecret = secret;
        this.grantType = OAuthClient.GRANT_TYPE_CLIENT_CREDENTIALS;
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getClientSecret() {
        return this.clientSecret;
    }

    public String getGrantType() {
        return this.grantType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings go out as id, secret, grant type, and the Parcel constructor reads
        // them back in that same order; null values come back as null.
        dest.writeString(this.clientId);
        dest.writeString(this.clientSecret);
        dest.writeString(this.grantType);
    }

    protected OAuthClient(Parcel in) {
        this.clientId = in.readString();
        this.clientSecret = in.readString();
        this.grantType = in.readString();
    }

    /**
     * readParcelable, as used by InitArgs, goes through this creator to rebuild the client on the
     * receiving side.
     */
    public static final Parcelable.Creator<OAuthClient> CREATOR = new Parcelable.Creator<OAuthClient>() {
        @Override
        public OAuthClient createFromParcel(Parcel source) {
            return new OAuthClient(source);
        }

        @Override
        public OAuthClient[] newArray(int size) {
            return new OAuthClient[size];
        }
    };
}
