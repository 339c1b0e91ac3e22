/*
 * Holds a server reply whose messages arrive as a list of strings. Gson fills status, msg and
 * logout from the JSON keys of those names, while throwable has no JSON name and is set through
 * setThrowable.
 */
package com.calvalin.abosamra.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseResponseMsg {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("msg")
    @Expose
    private List<String> msg;

    private Throwable throwable;

    @SerializedName("logout")
    @Expose
    private boolean logout;

    public boolean isLogout() {
        return logout;
    }

    public void setLogout(boolean logout) {
        this.logout = logout;
    }

    public boolean isStatus() {
        return status;
    }

    public List<String> getMsg() {
        return msg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
