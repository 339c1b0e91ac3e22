/*
 * Keeps the products screen's state across configuration changes and forwards its list, favourite,
 * notification and cart requests to repositories, returning their LiveData results. All repository
 * network work shares one CompositeDisposable, which onCleared clears. initCartRepo,
 * setRequestModel and setUserToken must run before the calls that depend on them, because cartRepo
 * and favouritesRepo start null and userToken is passed on as it is.
 */
package com.calvalin.abosamra.ui.fragments.products_fragment;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.favourites.FavouriteRequestModel;
import com.calvalin.abosamra.models.home.offers.OffersResponse;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.repositories.FavouritesRepo;
import com.calvalin.abosamra.repositories.OffersRepo;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class ProductViewModel extends ViewModel {
    /**
     * Handed to every repository call so that onCleared can dispose all outstanding subscriptions
     * at once.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private String userToken;

    private List<String> itemsIds = new ArrayList<>();
    private FavouritesRepo favouritesRepo;
    private CartRepo cartRepo;

    CartRepo getCartRepo() {
        return cartRepo;
    }

    void initCartRepo(Context context) {
        cartRepo = CartRepo.initCartRepo(context);
    }

    /**
     * Returns the list field itself, not a copy, so callers read and may change the same ids.
     */
    List<String> getAddedItems() {
        return itemsIds;
    }

    LiveData<Integer> cartItemsCount() {
        // Throws a NullPointerException if initCartRepo has not run yet.
        return cartRepo.cartItemsCount();
    }

    void setRequestModel(FavouriteRequestModel requestModel) {
        // Replaces the favourites repository; calling addFavourite, addToWaiting or removeFavourite
        // before this throws a NullPointerException on the null field.
        favouritesRepo = FavouritesRepo.getFavouritesRepo(disposable, requestModel);
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Each call returns a LiveData for a single page; the caller observes it and keeps track of
     * page numbers itself.
     */
    LiveData<OffersResponse> allOffers(int page, String player_id) {
        return OffersRepo.offersRepoInstance().allOffers(disposable, page, userToken, player_id);
    }

    LiveData<OffersResponse> mostOrdered(int page) {
        return OffersRepo.offersRepoInstance().mostOrderedItems(disposable, page, userToken);
    }

    LiveData<OffersResponse> aboSamraOrders(int page) {
        return OffersRepo.offersRepoInstance().productsAboSamra(disposable, page, userToken);
    }

    LiveData<OffersResponse> latestItems(int page) {
        return OffersRepo.offersRepoInstance().latestItems(disposable, page, userToken);
    }

    LiveData<BaseResponse> addFavourite(int productId, int shop) {
        return favouritesRepo.addToFavourite(productId, shop);
    }

    LiveData<BaseResponse> addToWaiting(int productId, int shop) {
        return favouritesRepo.addToWaiting(productId, shop);
    }

    LiveData<BaseResponse> removeFavourite(int productId, int shop) {
        return favouritesRepo.removeFromFavourite(productId, shop);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes every subscription but leaves the container usable.
        disposable.clear();
    }
}
