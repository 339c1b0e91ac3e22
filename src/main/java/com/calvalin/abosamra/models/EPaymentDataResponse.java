/*
 * Carries the values an electronic-payment step reads: a site URL, a secret string, the payer's
 * email, mobile number, first and last names, and a sandbox value, plus an optional Throwable. As
 * in ClientPaymentDataModel, the only constructor takes that Throwable. Every string therefore
 * stays null until its setter runs.
 */
package com.calvalin.abosamra.models;

public class EPaymentDataResponse {

    private String site_url;
    private String paytabs_secret;
    private String email;
    private String mobile;
    private String f_name;
    /**
     * sandbox is text rather than a boolean, so any check on it is a string comparison.
     */
    private String sandbox;
    private String l_name;

    /**
     * This is fixed at construction, and no setter replaces it afterwards.
     */
    private Throwable throwable;

    public Throwable getThrowable() {
        return throwable;
    }

    public EPaymentDataResponse(Throwable throwable) {
        this.throwable = throwable;
    }

    public String getSite_url() {
        return site_url;
    }

    public void setSite_url(String site_url) {
        this.site_url = site_url;
    }

    public String getPaytabs_secret() {
        return paytabs_secret;
    }

    public void setPaytabs_secret(String paytabs_secret) {
        this.paytabs_secret = paytabs_secret;
    }

    public String getL_name() {
        return l_name;
    }

    public void setL_name(String l_name) {
        this.l_name = l_name;
    }

    public String getSandbox() {
        return sandbox;
    }

    public void setSandbox(String sandbox) {
        this.sandbox = sandbox;
    }

    public String getF_name() {
        return f_name;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
