/*
 * Holds one city entry of a region list. Its fields carry no annotations, so Gson, which is used
 * across these models, binds JSON keys to the field names as written, including the capitalised
 * Incentive. toString returns city_name, so any list or spinner that labels items through toString
 * shows the city's name. RegionModel in the same package has the same fields.
 */
package com.calvalin.abosamra.models.regions;

public class RegionCitiesModel {

    /**
     * Because it is capitalised, name-based mapping looks for the key "Incentive", not
     * "incentive".
     */
    private String Incentive;
    private String add_date;
    private int add_user;
    private String city_name;
    private int city_up;
    private String edit_date;
    private int edit_user;
    private String fee;
    private int id;
    /**
     * lat, lon and name_en are Object, so they keep whatever JSON type arrives, and callers check
     * the runtime type before use.
     */
    private Object lat;
    private Object lon;
    private Object name_en;
    /**
     * int fields such as not_active and shop_id read 0 when their key is absent.
     */
    private int not_active;
    private int shop_id;

    public String getIncentive() {
        return Incentive;
    }

    /**
     * The parameter name differs in case from the field, so the assignment needs no this
     * qualifier.
     */
    public void setIncentive(String incentive) {
        Incentive = incentive;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public int getEdit_user() {
        return edit_user;
    }

    public void setEdit_user(int edit_user) {
        this.edit_user = edit_user;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public Object getLon() {
        return lon;
    }

    public void setLon(Object lon) {
        this.lon = lon;
    }

    public int getNot_active() {
        return not_active;
    }

    public void setNot_active(int not_active) {
        this.not_active = not_active;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEdit_date() {
        return edit_date;
    }

    public void setEdit_date(String edit_date) {
        this.edit_date = edit_date;
    }

    public int getAdd_user() {
        return add_user;
    }

    public void setAdd_user(int add_user) {
        this.add_user = add_user;
    }

    public Object getLat() {
        return lat;
    }

    public void setLat(Object lat) {
        this.lat = lat;
    }

    public int getCity_up() {
        return city_up;
    }

    public void setCity_up(int city_up) {
        this.city_up = city_up;
    }

    public Object getName_en() {
        return name_en;
    }

    public void setName_en(Object name_en) {
        this.name_en = name_en;
    }

    @Override
    public String toString() {
        // Returns null when city_name was never set.
        return city_name;
    }
}
