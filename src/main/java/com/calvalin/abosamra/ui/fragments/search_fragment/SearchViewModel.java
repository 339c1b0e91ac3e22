/*
 * Holds the state of a search screen and turns server calls into LiveData for it. The screen sets
 * searchKey, catId and requestModel first. searchResult then sends them with the user token, page
 * and shop, and the favourite and waiting calls go through FavouritesRepo with the same
 * requestModel. Every network subscription joins one CompositeDisposable, and onCleared clears it
 * so results arriving afterwards are dropped. Cart contents come from CartRepo once initCartRepo
 * has run.
 */
package com.calvalin.abosamra.ui.fragments.search_fragment;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.models.favourites.FavouriteRequestModel;
import com.calvalin.abosamra.models.home.CategoriesModel;
import com.calvalin.abosamra.models.search.SearchResponse;
import com.calvalin.abosamra.network.BaseItemsResponse;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.network.RetrofitClass;
import com.calvalin.abosamra.repositories.CategoriesRepo;
import com.calvalin.abosamra.repositories.FavouritesRepo;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends ViewModel {

    /**
     * The list is created once in the constructor and this same object is returned. Callers fill
     * and read it in place; nothing in this class adds to it.
     */
    public List<String> getAddedItems() {
        return addedItems;
    }

    void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    void setCatId(int catId) {
        this.catId = catId;
    }

    private static final String TAG = "SearchViewModel";
    private CompositeDisposable disposable;
    private String searchKey;
    private int catId;
    private CartRepo cartRepo;
    private List<String> addedItems;

    public CartRepo getCartRepo() {
        return cartRepo;
    }

    /**
     * Creates the cart repository only on the first call, and later calls keep the existing one.
     * allProduct and getCartRepo depend on this having run.
     */
    void initCartRepo(Context context) {
        if (cartRepo == null) {
            cartRepo = CartRepo.initCartRepo(context);
        }
    }

    /**
     * Supplies the user token for searchResult and is passed to FavouritesRepo, so it must be set
     * before either is used.
     */
    private FavouriteRequestModel requestModel;


    public void setRequestModel(FavouriteRequestModel requestModel) {
        this.requestModel = requestModel;
    }

    public SearchViewModel() {
        disposable = new CompositeDisposable();
        addedItems = new ArrayList<>();
    }

    /**
     * Passes the shared disposable so the categories subscription is cleared together with this
     * ViewModel.
     */
    LiveData<BaseResponse<List<CategoriesModel>>> categories() {
        return CategoriesRepo.getCategoriesRepo().categories(disposable);
    }
    /**
     * Each favourite and waiting call hands the shared disposable and the current requestModel to
     * FavouritesRepo, so a requestModel replaced by setRequestModel applies from the next call on.
     */
    LiveData<BaseResponse> addToFavourite(int productId, int shop_id) {
        return FavouritesRepo.getFavouritesRepo(disposable, requestModel).addToFavourite(productId, shop_id);
    }

    LiveData<BaseResponse> addToWaiting(int productId, int shop_id) {
        return FavouritesRepo.getFavouritesRepo(disposable, requestModel).addToWaiting(productId, shop_id);
    }

    LiveData<BaseResponse> removeFromFavourite(int productId, int shop) {
        return FavouritesRepo.getFavouritesRepo(disposable, requestModel).removeFromFavourite(productId, shop);
    }

    LiveData<List<ProductModel>> allProduct() {
        return cartRepo.allTasks();
    }

    /**
     * Each call makes a new LiveData, so loading page 2 after page 1 gives the caller a separate
     * holder to observe. The request runs on the io scheduler and delivers on the main thread,
     * which setValue requires. An error is wrapped into a BaseItemsResponse holding the Throwable
     * rather than thrown, so observers detect failure through that response.
     */
    LiveData<BaseItemsResponse<SearchResponse>> searchResult(int page, int shop) {
        final MutableLiveData<BaseItemsResponse<SearchResponse>> search = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance()
                .search(requestModel.getUserToken(), page, catId, searchKey, shop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseItemsResponse<SearchResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets onCleared dispose a request that is still in
                        // flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseItemsResponse<SearchResponse> searchResponseBaseItemsResponse) {
                        search.setValue(searchResponseBaseItemsResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        search.setValue(new BaseItemsResponse<>(e));
                    }
                });
        return search;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every registered subscription, so no search result is delivered after
        // this.
        disposable.clear();
    }
}
