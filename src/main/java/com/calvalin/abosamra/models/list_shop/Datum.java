/*
 * Maps one shop entry from a JSON list with Gson, where each field's SerializedName gives the JSON
 * key; Gson sets the fields directly, so the setters serve only other callers. Almost every
 * accessor stores or returns its field unchanged; getColor is the one exception, giving a fixed
 * color string when no color was received. Every field is a reference type, so any of them can be
 * null when the key is missing or null in the JSON.
 */
package com.calvalin.abosamra.models.list_shop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Every field carries Expose, so each is included whether or not Gson is built to require the
     * annotation.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The JSON key shop_name is stored in a field named pharmacy_name, so code reading shop names
     * uses getPharmacy_name.
     */
    @SerializedName("shop_name")
    @Expose
    private String pharmacy_name;
    /**
     * The SerializedName value must match the server key exactly; changing it to another spelling
     * leaves this field null after parsing.
     */
    @SerializedName("ower_name")
    @Expose
    private String ower_name;
    @SerializedName("telephone")
    @Expose
    private String telephone;
    @SerializedName("telephone2")
    @Expose
    private String telephone2;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Stored and returned as received; nothing in this class transforms or clears it.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("active_id")
    @Expose
    private String active_id;
    @SerializedName("active_sta")
    @Expose
    private Integer active_sta;
    @SerializedName("mac")
    @Expose
    private String mac;
    @SerializedName("telephone_active")
    @Expose
    private String telephone_active;
    /**
     * offline_plane, like the other Integer flags and ids here, is stored as received; the class
     * attaches no meaning to its values.
     */
    @SerializedName("offline_plane")
    @Expose
    private Integer offline_plane;
    /**
     * Date-like values such as this one, souq_start_date, souq_end_date, add_date, payment_time,
     * t_s_renew_date and updated_at are kept as raw Strings, so any comparison or display must
     * parse them in the server's format.
     */
    @SerializedName("active_date")
    @Expose
    private String active_date;
    @SerializedName("country")
    @Expose
    private Integer country;
    @SerializedName("city_id")
    @Expose
    private Integer city_id;
    @SerializedName("activity_id")
    @Expose
    private Integer activity_id;
    /**
     * The JSON key domain is stored in souq_domain, so the getter name differs from the key.
     */
    @SerializedName("domain")
    @Expose
    private String souq_domain;
    @SerializedName("souq_subscribe")
    @Expose
    private Integer souq_subscribe;
    @SerializedName("souq_start_date")
    @Expose
    private String souq_start_date;
    @SerializedName("souq_end_date")
    @Expose
    private String souq_end_date;
    @SerializedName("add_date")
    @Expose
    private String add_date;
    @SerializedName("register_support")
    @Expose
    private Integer register_support;
    /**
     * Object-typed fields such as this one receive whatever Gson builds for the JSON value: a
     * String, a Double for any number, a Boolean, a map, a list or null, so callers must check the
     * type before casting.
     */
    @SerializedName("support_start")
    @Expose
    private Object support_start;
    @SerializedName("support_end")
    @Expose
    private Object support_end;
    @SerializedName("company_id")
    @Expose
    private Integer company_id;
    @SerializedName("product_id")
    @Expose
    private Integer product_id;
    @SerializedName("users_no")
    @Expose
    private Integer users_no;
    /**
     * sell_price, company_percent and net_price are each stored as received; no relation among
     * them is computed or checked here. Being Integer, a JSON number with a fractional part in any
     * of these keys makes Gson fail the parse.
     */
    @SerializedName("sell_price")
    @Expose
    private Integer sell_price;
    @SerializedName("company_percent")
    @Expose
    private Integer company_percent;
    @SerializedName("net_price")
    @Expose
    private Integer net_price;
    @SerializedName("payment_check")
    @Expose
    private Integer payment_check;
    @SerializedName("payment_time")
    @Expose
    private String payment_time;
    @SerializedName("payment_method")
    @Expose
    private Integer payment_method;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("work_type")
    @Expose
    private String work_type;
    /**
     * count_employee and users_no are Integer counts taken as given; zero, negative or null values
     * pass through without checks.
     */
    @SerializedName("count_employee")
    @Expose
    private Integer count_employee;
    @SerializedName("home_tel")
    @Expose
    private String home_tel;
    /**
     * Contact fields such as telephone, telephone2, home_tel, whatsapp and facebook are free
     * Strings; none is normalized or validated here.
     */
    @SerializedName("whatsapp")
    @Expose
    private String whatsapp;
    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("media_know")
    @Expose
    private Integer media_know;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("user_id")
    @Expose
    private Integer user_id;
    @SerializedName("out_link")
    @Expose
    private String out_link;
    @SerializedName("bell_flag")
    @Expose
    private Integer bell_flag;
    @SerializedName("bell_date")
    @Expose
    private Object bell_date;
    @SerializedName("contact_done")
    @Expose
    private Integer contact_done;
    /**
     * Unlike user_id, this is Object, so a numeric id arrives as a Double such as 5.0, not an
     * Integer 5; compare it after converting.
     */
    @SerializedName("contact_user_id")
    @Expose
    private Object contact_user_id;
    @SerializedName("contact_by")
    @Expose
    private Object contact_by;
    @SerializedName("t_s_renew_date")
    @Expose
    private String t_s_renew_date;
    /**
     * created_at is Object while updated_at is a String, so the two timestamps need different
     * handling when read.
     */
    @SerializedName("created_at")
    @Expose
    private Object created_at;
    @SerializedName("updated_at")
    @Expose
    private String updated_at;
    /**
     * May stay null after parsing when the key is absent or null; readers should go through
     * getColor.
     */
    @SerializedName("color")
    @Expose
    private String color;

    /**
     * Falls back to the fixed string "#1DB1E0" only when color is null; an empty string or any
     * other value is returned unchanged. For example, with no color key in the JSON, getColor
     * returns "#1DB1E0", and with "color":"#000000" it returns "#000000". The fallback is applied
     * on read only: the field itself stays null, so serializing this object with Gson omits color
     * rather than writing the fallback.
     */
    public String getColor() {
        if(color==null){
            return "#1DB1E0";
        }
        else
            return color;

    }

    /**
     * Passing null here brings back the fallback on the next getColor call.
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Returns the boxed id, which is null when the JSON lacked it; unboxing without a check throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Getter and setter keep the field's name, not the shop_name key.
     */
    public String getPharmacy_name() {
        return pharmacy_name;
    }

    public void setPharmacy_name(String pharmacy_name) {
        this.pharmacy_name = pharmacy_name;
    }

    public String getOwer_name() {
        return ower_name;
    }

    public void setOwer_name(String ower_name) {
        this.ower_name = ower_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTelephone2() {
        return telephone2;
    }

    public void setTelephone2(String telephone2) {
        this.telephone2 = telephone2;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getActive_id() {
        return active_id;
    }

    public void setActive_id(String active_id) {
        this.active_id = active_id;
    }

    public Integer getActive_sta() {
        return active_sta;
    }

    public void setActive_sta(Integer active_sta) {
        this.active_sta = active_sta;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTelephone_active() {
        return telephone_active;
    }

    public void setTelephone_active(String telephone_active) {
        this.telephone_active = telephone_active;
    }

    public Integer getOffline_plane() {
        return offline_plane;
    }

    public void setOffline_plane(Integer offline_plane) {
        this.offline_plane = offline_plane;
    }

    public String getActive_date() {
        return active_date;
    }

    public void setActive_date(String active_date) {
        this.active_date = active_date;
    }

    public Integer getCountry() {
        return country;
    }

    public void setCountry(Integer country) {
        this.country = country;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public Integer getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(Integer activity_id) {
        this.activity_id = activity_id;
    }

    /**
     * Named after the field, so code looking for the JSON key domain must use this getter.
     */
    public String getSouq_domain() {
        return souq_domain;
    }

    public void setSouq_domain(String souq_domain) {
        this.souq_domain = souq_domain;
    }

    public Integer getSouq_subscribe() {
        return souq_subscribe;
    }

    public void setSouq_subscribe(Integer souq_subscribe) {
        this.souq_subscribe = souq_subscribe;
    }

    public String getSouq_start_date() {
        return souq_start_date;
    }

    public void setSouq_start_date(String souq_start_date) {
        this.souq_start_date = souq_start_date;
    }

    public String getSouq_end_date() {
        return souq_end_date;
    }

    public void setSouq_end_date(String souq_end_date) {
        this.souq_end_date = souq_end_date;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public Integer getRegister_support() {
        return register_support;
    }

    public void setRegister_support(Integer register_support) {
        this.register_support = register_support;
    }

    /**
     * Returns whatever Gson stored for support_start, as described on the field; the same holds
     * for getSupport_end.
     */
    public Object getSupport_start() {
        return support_start;
    }

    public void setSupport_start(Object support_start) {
        this.support_start = support_start;
    }

    public Object getSupport_end() {
        return support_end;
    }

    public void setSupport_end(Object support_end) {
        this.support_end = support_end;
    }

    public Integer getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Integer company_id) {
        this.company_id = company_id;
    }

    public Integer getProduct_id() {
        return product_id;
    }

    public void setProduct_id(Integer product_id) {
        this.product_id = product_id;
    }

    public Integer getUsers_no() {
        return users_no;
    }

    public void setUsers_no(Integer users_no) {
        this.users_no = users_no;
    }

    /**
     * Returns the price unchanged; no currency conversion is applied, and the currency String is a
     * separate field.
     */
    public Integer getSell_price() {
        return sell_price;
    }

    public void setSell_price(Integer sell_price) {
        this.sell_price = sell_price;
    }

    public Integer getCompany_percent() {
        return company_percent;
    }

    public void setCompany_percent(Integer company_percent) {
        this.company_percent = company_percent;
    }

    public Integer getNet_price() {
        return net_price;
    }

    public void setNet_price(Integer net_price) {
        this.net_price = net_price;
    }

    public Integer getPayment_check() {
        return payment_check;
    }

    public void setPayment_check(Integer payment_check) {
        this.payment_check = payment_check;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public Integer getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(Integer payment_method) {
        this.payment_method = payment_method;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getWork_type() {
        return work_type;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }

    public Integer getCount_employee() {
        return count_employee;
    }

    public void setCount_employee(Integer count_employee) {
        this.count_employee = count_employee;
    }

    public String getHome_tel() {
        return home_tel;
    }

    public void setHome_tel(String home_tel) {
        this.home_tel = home_tel;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public Integer getMedia_know() {
        return media_know;
    }

    public void setMedia_know(Integer media_know) {
        this.media_know = media_know;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getOut_link() {
        return out_link;
    }

    public void setOut_link(String out_link) {
        this.out_link = out_link;
    }

    /**
     * Returns null when bell_flag was absent, which differs from a received 0; callers testing the
     * flag must handle both.
     */
    public Integer getBell_flag() {
        return bell_flag;
    }

    public void setBell_flag(Integer bell_flag) {
        this.bell_flag = bell_flag;
    }

    public Object getBell_date() {
        return bell_date;
    }

    public void setBell_date(Object bell_date) {
        this.bell_date = bell_date;
    }

    public Integer getContact_done() {
        return contact_done;
    }

    public void setContact_done(Integer contact_done) {
        this.contact_done = contact_done;
    }

    /**
     * Returns the raw Object; see the field for the Double case.
     */
    public Object getContact_user_id() {
        return contact_user_id;
    }

    public void setContact_user_id(Object contact_user_id) {
        this.contact_user_id = contact_user_id;
    }

    public Object getContact_by() {
        return contact_by;
    }

    public void setContact_by(Object contact_by) {
        this.contact_by = contact_by;
    }

    public String getT_s_renew_date() {
        return t_s_renew_date;
    }

    public void setT_s_renew_date(String t_s_renew_date) {
        this.t_s_renew_date = t_s_renew_date;
    }

    /**
     * Returns the raw Object from parsing; Gson yields a String for a JSON string, so a caller
     * expecting a date must still parse it.
     */
    public Object getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Object created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    /**
     * Stores the value as given with no format check.
     */
    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
