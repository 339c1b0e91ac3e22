package com.calvalin.abosamra.models.favourites;

/**
 * The signed-in user's token and client id, handed to the repositories that send them with each
 * request. Built on the client, never parsed from JSON.
 */
public class FavouriteRequestModel {

    private String userToken;

    private int clientId;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }
}
