/*
 * Gives the sub-category screen LiveData for categories, sub-categories, products, favourites and
 * the cart. Network calls run on the io scheduler and deliver on the main thread. Every
 * subscription is added to one CompositeDisposable, which is cleared when the view model is
 * cleared. Failures are wrapped in response objects, so an observer receives a value on both
 * success and error. setRequestModel must be called before the favourites methods and products,
 * and initCartRepo must be called before getDataList.
 */
package com.calvalin.abosamra.ui.fragments.sub_categories;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.models.favourites.FavouriteRequestModel;
import com.calvalin.abosamra.models.home.CategoriesModel;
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

public class SubCategoriesViewModel extends ViewModel {


    /**
     * This one container is shared by every request made here and is also passed to the favourites
     * and categories repositories.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private CartRepo cartRepo;
    private FavouritesRepo favouritesRepo;


    /**
     * Each call creates a new LiveData and starts a new request, so calling it twice sends two
     * requests and returns two independent streams.
     */
    LiveData<BaseResponse<List<CategoriesModel>>> categories() {
        MutableLiveData<BaseResponse<List<CategoriesModel>>> liveData = new MutableLiveData<>();

        RetrofitClass.getNetworkInstance().homeCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<CategoriesModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<CategoriesModel>> response) {
                        liveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is stored inside a BaseResponse, so observers find errors
                        // through the same LiveData instead of through an exception.
                        liveData.setValue(new BaseResponse<>(e));
                    }
                });

        return liveData;
    }

    public CartRepo getCartRepo() {
        return cartRepo;
    }

    void initCartRepo(Context mContext) {
        cartRepo = CartRepo.initCartRepo(mContext);
    }

    /**
     * This uses cartRepo, which stays null until initCartRepo has run.
     */
    LiveData<List<ProductModel>> getDataList() {
        return cartRepo.allTasks();
    }

    /**
     * The list is returned by reference, so changes a caller makes to it stay in the view model
     * across calls.
     */
    private List<String> itemsIds = new ArrayList<>();
    List<String> getAddedItems() {
        return itemsIds;
    }

    LiveData<BaseResponse> addFavourite(int productId , int shop_id) {
        return favouritesRepo.addToFavourite(productId ,shop_id);
    }

    LiveData<BaseResponse> addToWaiting(int productId , int shop_id) {
        return favouritesRepo.addToWaiting(productId , shop_id);
    }

    LiveData<BaseResponse> removeFavourite(int productId , int shop) {
        return favouritesRepo.removeFromFavourite(productId , shop);
    }

    private FavouriteRequestModel requestModel;

    /**
     * Setting the model also rebuilds favouritesRepo with it and with the shared disposable. The
     * three favourite methods depend on this having happened.
     */
    void setRequestModel(FavouriteRequestModel requestModel) {
        this.requestModel = requestModel;
        this.favouritesRepo = FavouritesRepo.getFavouritesRepo(disposable, requestModel);
    }

    LiveData<BaseResponse<List<CategoriesModel>>> subCategories(int cat_id) {
        return CategoriesRepo.getCategoriesRepo().subCategories(cat_id, disposable);
    }

    /**
     * The user token comes from requestModel, so this needs setRequestModel first. The from and to
     * bounds are passed to the request unchanged.
     */
    LiveData<BaseItemsResponse<List<ProductModel>>> products(int catId, int from, int to) {
        MutableLiveData<BaseItemsResponse<List<ProductModel>>> baseResponseLiveData = new MutableLiveData<>();

        RetrofitClass.getNetworkInstance().products(catId, requestModel.getUserToken(), from, to)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseItemsResponse<List<ProductModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseItemsResponse<List<ProductModel>> listBaseResponse) {
                        baseResponseLiveData.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseResponseLiveData.setValue(new BaseItemsResponse<>(e));
                    }
                });

        return baseResponseLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every added subscription but leaves the container usable, unlike dispose.
        disposable.clear();
    }
}
