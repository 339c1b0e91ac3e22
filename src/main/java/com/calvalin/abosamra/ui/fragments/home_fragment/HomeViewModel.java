/*
 * Supplies the home screen with server data (sliders, categories, offer and product lists,
 * settings, static pages) and with cart and favourites operations. Each network method starts its
 * own request on an IO thread, delivers the result on the main thread into a new LiveData, and
 * registers the subscription in one shared CompositeDisposable that onCleared empties. Failures
 * become a BaseResponse built from the Throwable, so observers get exactly one value whether the
 * call succeeds or fails. Call order matters: initCartRepo must run before the cart methods and
 * setFavouriteRequestModel before any method that uses the user token or favouritesRepo.
 */
package com.calvalin.abosamra.ui.fragments.home_fragment;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.models.SettingsModel;
import com.calvalin.abosamra.models.StaticPageModel;
import com.calvalin.abosamra.models.favourites.FavouriteRequestModel;
import com.calvalin.abosamra.models.home.CategoriesModel;
import com.calvalin.abosamra.models.home.SliderModel;
import com.calvalin.abosamra.models.home.offers.OffersResponse;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.network.RetrofitClass;
import com.calvalin.abosamra.repositories.FavouritesRepo;
import com.calvalin.abosamra.repositories.OffersRepo;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends ViewModel {
    /**
     * Shared by every subscription here and also handed to FavouritesRepo and OffersRepo, so one
     * clear in onCleared stops all outstanding work.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Null until setFavouriteRequestModel runs; every method that calls getUserToken depends on
     * it.
     */
    private FavouriteRequestModel requestModel;
    private FavouritesRepo favouritesRepo;
    private CartRepo cartRepo;

    /**
     * Starts empty and is never filled here; getAddedItems hands out this same list, so a caller's
     * changes are seen by every later caller.
     */
    private List<String> itemsIds = new ArrayList<>();

    CartRepo getCartRepo() {
        return cartRepo;
    }

    /**
     * Creates the repo only once; later calls keep the first instance even if they pass a
     * different context.
     */
    void initCartRepo(Context context) {
        if (cartRepo == null) {
            cartRepo = CartRepo.initCartRepo(context);
        }
    }

    List<String> getAddedItems() {
        return itemsIds;
    }

    /**
     * Dereferences cartRepo directly, so initCartRepo must have run first.
     */
    LiveData<List<ProductModel>> getDataList() {
        return cartRepo.allTasks();
    }

    LiveData<Integer> cartItemsCount() {
        return cartRepo.cartItemsCount();
    }

    /**
     * Replaces both the token source and favouritesRepo on each call; the new repo shares this
     * ViewModel's disposable, so its requests are also cancelled in onCleared.
     */
    void setFavouriteRequestModel(FavouriteRequestModel favouriteRequestModel) {
        this.requestModel = favouriteRequestModel;
        favouritesRepo = FavouritesRepo.getFavouritesRepo(disposable, favouriteRequestModel);
    }

    /**
     * Each call starts a fresh request and returns a new LiveData that stays empty until the
     * response arrives. Needs no user token, so it works before setFavouriteRequestModel.
     */
    LiveData<BaseResponse<List<SliderModel>>> sliders() {
        MutableLiveData<BaseResponse<List<SliderModel>>> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().homeSliders().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<SliderModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onCleared cancel a request still in
                        // flight, so no result is pushed after the ViewModel is gone.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SliderModel>> response) {
                        // setValue must run on the main thread; the observeOn above guarantees
                        // that.
                        liveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is wrapped in a response instead of being thrown, so observers
                        // always get one value and check the response for the failure.
                        liveData.setValue(new BaseResponse<>(e));
                    }
                });
        return liveData;
    }

    LiveData<BaseResponse<List<CategoriesModel>>> categories() {
        MutableLiveData<BaseResponse<List<CategoriesModel>>> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().homeCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                        liveData.setValue(new BaseResponse<>(e));
                    }
                });
        return liveData;
    }

    /**
     * Passes the fixed value 1 together with the user token and the given player id.
     */
    LiveData<OffersResponse> homeOffers(String player_id) {
        return OffersRepo.offersRepoInstance()
                .allOffers(disposable, 1, requestModel.getUserToken(), player_id);
    }

    /**
     * The parameter order differs from the network call, which receives token, tel, shop; keep
     * this in mind when changing either signature.
     */
    LiveData<BaseResponse> resendCode(int shop, String tel) {
        MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().resendCodeHome(requestModel.getUserToken(), tel, shop).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        liveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveData.setValue(new BaseResponse(e));
                    }
                });
        return liveData;
    }

    LiveData<BaseResponse> activeAccount(String code, int shop) {
        MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        // Sends code, token and shop in that order, again unlike this method's (code, shop).
        RetrofitClass.getNetworkInstance().activateAccountHome(code, requestModel.getUserToken(), shop).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        liveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveData.setValue(new BaseResponse(e));
                    }
                });
        return liveData;
    }

    /**
     * Same shape as the two methods below: OffersRepo, the shared disposable, the fixed value 1
     * and the user token; only the endpoint differs.
     */
    LiveData<OffersResponse> aboSamra() {
        return OffersRepo.offersRepoInstance().productsAboSamra(disposable, 1, requestModel.getUserToken());

    }

    LiveData<OffersResponse> mostOrderedItems() {
        return OffersRepo.offersRepoInstance().mostOrderedItems(disposable, 1, requestModel.getUserToken());

    }

    LiveData<OffersResponse> latestItems() {
        return OffersRepo.offersRepoInstance().latestItems(disposable, 1, requestModel.getUserToken());

    }

    /**
     * Delegates to favouritesRepo, which stays null until setFavouriteRequestModel has run.
     */
    LiveData<BaseResponse> addFavourite(int productId, int shop_id) {
        return favouritesRepo.addToFavourite(productId, shop_id);
    }

    LiveData<BaseResponse> addToWaiting(int productId, int shop_id) {
        return favouritesRepo.addToWaiting(productId, shop_id);
    }

    LiveData<BaseResponse> removeFavourite(int productId, int shop) {
        return favouritesRepo.removeFromFavourite(productId, shop);
    }

    /**
     * Needs no token, like sliders, categories and getStaticPages, so it can run before the
     * request model is set.
     */
    LiveData<BaseResponse<SettingsModel>> getSettings() {
        final MutableLiveData<BaseResponse<SettingsModel>> settings = new MutableLiveData<>();

        RetrofitClass.getNetworkInstance().getSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<SettingsModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SettingsModel> settingsModelBaseResponse) {
                        settings.setValue(settingsModelBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        settings.setValue(new BaseResponse<>(e));
                    }
                });
        return settings;
    }

    /**
     * Returns nothing and both callbacks are empty, so the caller learns nothing about success or
     * failure; the subscription is still tracked for cancellation.
     */
    void updatePlayerId(String playerId) {
        RetrofitClass.getNetworkInstance().updatePlayerId(requestModel.getUserToken(), playerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Follows the same per-call LiveData pattern as sliders, including the wrapped error response.
     */
    LiveData<BaseResponse<List<StaticPageModel>>> getStaticPages() {
        final MutableLiveData<BaseResponse<List<StaticPageModel>>> mutableLiveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().getStaticPages().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<StaticPageModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<StaticPageModel>> listBaseResponse) {
                        mutableLiveData.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mutableLiveData.setValue(new BaseResponse<>(e));
                    }
                });
        return mutableLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every tracked subscription and leaves the container reusable, so pending
        // requests stop writing into LiveData once the ViewModel is cleared.
        disposable.clear();
    }
}
