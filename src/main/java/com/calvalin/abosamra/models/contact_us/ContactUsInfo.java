package com.calvalin.abosamra.models.contact_us;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The shop's contact details: the settings block and the list of social entries. A failed call is
 * reported as an otherwise empty instance carrying the Throwable.
 */
public class ContactUsInfo {

    @SerializedName("settings")
    @Expose
    private Settings settings;

    @SerializedName("social")
    @Expose
    private List<Social> social;

    /**
     * Transient, so Gson neither reads nor writes it; it only carries a client-side failure.
     */
    private transient Throwable throwable;

    public Settings getSettings() {
        return settings;
    }

    public List<Social> getSocial() {
        return social;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * Main phone number, email and website of the shop.
     */
    public static class Settings {

        @SerializedName("telephone")
        @Expose
        private String telephone;

        @SerializedName("email")
        @Expose
        private String email;

        @SerializedName("website")
        @Expose
        private String website;

        public String getTelephone() {
            return telephone;
        }

        public String getEmail() {
            return email;
        }

        public String getWebsite() {
            return website;
        }
    }

    /**
     * Further numbers: mobile, land line and complaints; any of them may be null.
     */
    public static class Social {

        @SerializedName("phone")
        @Expose
        private String phone;

        @SerializedName("land_number")
        @Expose
        private String landNumber;

        @SerializedName("complaints_number")
        @Expose
        private String complaintsNumber;

        public String getPhone() {
            return phone;
        }

        public String getLandNumber() {
            return landNumber;
        }

        public String getComplaintsNumber() {
            return complaintsNumber;
        }
    }
}
