/*
 * Holds a client's payment and delivery options: delivery, bank, epay and status flags, region and
 * city ids, a phone string, and a latitude and longitude pair kept as text, plus an optional
 * Throwable. The single constructor takes only that Throwable. A new instance therefore starts
 * with every other field at its Java default (false, 0 or null) until the setters fill it.
 */
package com.calvalin.abosamra.models;

public class ClientPaymentDataModel {

    private boolean delivery;
    private boolean bank;
    private boolean status;
    private boolean epay;


    private int region_id;

    /**
     * The coordinates are strings, so callers must parse them before any numeric use, and an unset
     * pair reads as null rather than zero.
     */
    private String lon;
    private String tele;
    private String lat;

    private int city_id;

    /**
     * No setter exists for this field, so it keeps whatever the constructor received, which may be
     * null.
     */
    private Throwable throwable;

    public Throwable getThrowable() {
        return throwable;
    }

    public ClientPaymentDataModel(Throwable throwable) {
        this.throwable = throwable;
    }

    public boolean getDelivery() {
        return delivery;
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }

    public boolean getBank() {
        return bank;
    }

    public void setBank(boolean bank) {
        this.bank = bank;
    }

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getTele() {
        return tele;
    }

    public void setTele(String tele) {
        this.tele = tele;
    }

    public boolean getEpay() {
        return epay;
    }

    public void setEpay(boolean epay) {
        this.epay = epay;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }
}
