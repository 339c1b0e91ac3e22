/*
 * Holds the favourites and cart repositories for the favourites screen and passes the fragment's
 * requests to them, returning LiveData. setRequestModel and initCartRepo set the repos, so they
 * must run before the other methods. Whatever the favourites repo adds to the shared
 * CompositeDisposable is disposed when the ViewModel is cleared.
 */
package com.calvalin.abosamra.ui.fragments.favourites;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.favourites.FavouriteRequestModel;
import com.calvalin.abosamra.models.favourites.FavouritesModel;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.repositories.FavouritesRepo;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class FavouritesViewModel extends ViewModel {
    private CompositeDisposable disposable = new CompositeDisposable();
    private FavouritesRepo favouritesRepo;
    private CartRepo cartRepo;

    void setRequestModel(FavouriteRequestModel requestModel) {
        favouritesRepo = FavouritesRepo.getFavouritesRepo(disposable, requestModel);
    }

    LiveData<BaseResponse> removeFavourite(int productId, int shop) {
        return favouritesRepo.removeFromFavourite(productId, shop);
    }


    LiveData<BaseResponse<List<FavouritesModel>>> allFavourites() {
        return favouritesRepo.getFavourites();
    }

    void initCartRepo(Context context) {
        this.cartRepo = CartRepo.initCartRepo(context);
    }


    LiveData<Integer> cartItemsCount() {
        return this.cartRepo.cartItemsCount();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes everything added so far but, unlike dispose, leaves the container usable.
        disposable.clear();
    }
}
