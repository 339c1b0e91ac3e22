/*
 * Defines the callbacks a product list uses for favourites, notifications, adding to the cart and
 * opening a product by position. The adapter is passed so the implementer can refresh the list.
 */
package com.calvalin.abosamra.utils;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.abosamra.models.ProductModel;

public interface AddToCartInterface {
    void addToFavourite(int position, ProductModel product , RecyclerView.Adapter adapter);
    void addToCart(ImageView targetImage, ProductModel product);
    void removeFromFavourites( int position , ProductModel product , RecyclerView.Adapter adapter);
    void addToNoti( int position , ProductModel product , RecyclerView.Adapter adapter);
    void showProduct( int position);
}
