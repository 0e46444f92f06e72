// Stand-in for play-services-basement com.google.android.gms.common.api.Status.
package com.google.android.gms.common.api;

public final class Status implements Result {
    private final int mCode;
    private final String mMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        mCode = statusCode;
        mMessage = statusMessage;
    }

    public int getStatusCode() {
        return mCode;
    }

    public String getStatusMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mCode <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
