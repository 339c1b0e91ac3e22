/*
 * Holds the waiting screen's data sources: a favourites repo built from the user's credentials and
 * a cart repo for the badge count. setRequestModel and initCartRepo must run before the queries
 * that use them, or those fields are still null.
 */
package com.calvalin.abosamra.ui.fragments.waiting;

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

public class WaitingViewModel extends ViewModel {
    private FavouritesRepo favouritesRepo;
    private CartRepo cartRepo;
    /**
     * Handed to the favourites repo on creation; onCleared clears whatever has been added to it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    void setRequestModel(FavouriteRequestModel requestModel) {
        favouritesRepo = FavouritesRepo.getFavouritesRepo(disposable, requestModel);
    }

    LiveData<BaseResponse> removeFavourite(int productId, int shop) {
        return favouritesRepo.removeFromFavourite(productId,shop);
    }

    LiveData<BaseResponse<List<FavouritesModel>>> allFavourites() {
        return favouritesRepo.getFavourites();
    }

    LiveData<BaseResponse> removeFromWaiting(int productId, int shop) {
        return favouritesRepo.removeFromWaiting(productId,shop);
    }

    LiveData<BaseResponse<List<FavouritesModel>>> getWaiting() {
        return favouritesRepo.getWaiting();
    }

    void initCartRepo(Context context) {
        cartRepo = CartRepo.initCartRepo(context);
    }

    LiveData<Integer> cartItemsCount() {
        return cartRepo.cartItemsCount();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every held subscription but, unlike dispose, leaves the container usable.
        disposable.clear();
    }
}
