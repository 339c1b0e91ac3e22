package com.calvalin.abosamra.user_data;

/**
 * The edited profile values that UserData stores after a successful profile update. Built on the
 * client, never parsed from JSON.
 */
public class UpdateUserModel {

    private String name;

    private String email;

    private String phone;

    public String getName() {
        return name;
    }

    public void setUserName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
