/*
 * Sends the favourites and waiting-list requests for one user and client, and exposes each result
 * as LiveData. A repository is built by getFavouritesRepo, which stores the FavouriteRequestModel
 * and the caller's CompositeDisposable. Every request method reads the token and client id from
 * that model when it is called, runs the network Single on the io scheduler, delivers on the main
 * thread, and registers its Disposable with the stored container. Results reach a new LiveData per
 * call, either as the server response or as a BaseResponse wrapping the Throwable.
 */
package com.calvalin.abosamra.repositories;

import androidx.lifecycle.MutableLiveData;

import com.calvalin.abosamra.models.favourites.FavouriteRequestModel;
import com.calvalin.abosamra.models.favourites.FavouritesModel;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.network.RetrofitClass;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Each getFavouritesRepo call answers a repository of its own, holding the caller's request
 * context and disposable.
 */
public class FavouritesRepo {
    private static final String TAG = "FavouritesRepo";
    /** The caller's own; clearing it cancels only the requests this repository started. */
    private CompositeDisposable disposable;
    /**
     * Source of the user token and client id for every request; it is read at each method call,
     * not copied when the repository is built.
     */
    private FavouriteRequestModel requestModel;

    /** A repository whose requests use this token and client id and join this disposable. */
    public static FavouritesRepo getFavouritesRepo(CompositeDisposable disposable, FavouriteRequestModel favouriteRequestModel) {
        // A repository made with plain new leaves both fields null, so the first request method
        // would throw a NullPointerException; getFavouritesRepo is the way to get a usable one.
        FavouritesRepo favouritesRepo = new FavouritesRepo();
        favouritesRepo.requestModel = favouriteRequestModel;
        favouritesRepo.disposable = disposable;
        return favouritesRepo;
    }

    /**
     * The network call takes token, shop, client id, then product, while this method takes product
     * first; addToFavourite(12, 3) sends shop 3 and product 12.
     */
    public MutableLiveData<BaseResponse> addToFavourite(int productId, int shop_id) {
        MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().addToFavourite(
                requestModel.getUserToken(),
                shop_id,
                requestModel.getClientId(), productId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//this return RxJava2 Single
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the caller's disposable; clearing it cancels this request.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The untyped BaseResponse is passed on as the server returned it, with no
                        // check of its contents here.
                        liveData.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures use the same LiveData as successes, so an observer tells them
                        // apart only by what the BaseResponse holds.
                        liveData.setValue(new BaseResponse(e));
                    }
                });
        return liveData;
    }

    /**
     * Same argument order and error handling as addToFavourite, against the addToWaiting endpoint.
     */
    public MutableLiveData<BaseResponse> addToWaiting(int productId, int shop_id) {
        MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().addToWaiting(
                requestModel.getUserToken(),
                shop_id,
                requestModel.getClientId(), productId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//this return RxJava2 Single
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each call adds one more Disposable to the shared container; clearing
                        // that container cancels every request this repository started.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        liveData.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveData.setValue(new BaseResponse(e));
                    }
                });
        return liveData;
    }


    /**
     * Same swap as addToFavourite: the shop id goes second in the network call and the product id
     * goes last.
     */
    public MutableLiveData<BaseResponse> removeFromFavourite(int productId, int shop) {
        MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().removeFromFavourite(
                requestModel.getUserToken(),
                shop,
                requestModel.getClientId(), productId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//this return RxJava2 Single
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered before the request runs, so clearing the container while the
                        // request is pending drops the result.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        liveData.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveData.setValue(new BaseResponse(e));
                    }
                });
        return liveData;
    }

    /**
     * Mirrors removeFromFavourite against the waiting-list removal endpoint, with the same
     * argument order.
     */
    public MutableLiveData<BaseResponse> removeFromWaiting(int productId, int shop) {
        MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().removeFromWaiting(requestModel.getUserToken(), shop,
                requestModel.getClientId(), productId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//this return RxJava2 Single
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        liveData.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        liveData.setValue(new BaseResponse(e));
                    }
                });
        return liveData;
    }

    /**
     * Needs only the token and client id; the LiveData is typed for a list of FavouritesModel so
     * observers can read the list on success.
     */
    public MutableLiveData<BaseResponse<List<FavouritesModel>>> getFavourites() {
        MutableLiveData<BaseResponse<List<FavouritesModel>>> data = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().getAllFavourites(
                requestModel.getUserToken(),
                requestModel.getClientId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<FavouritesModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(
                            BaseResponse<List<FavouritesModel>> listBaseResponse) {
                        // The response is handed over unchanged; an empty list from the server
                        // stays empty.
                        data.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error response is built from the Throwable alone and assigned
                        // through a raw BaseResponse, so the failure reaches the same typed
                        // LiveData as a list response.
                        data.setValue(new BaseResponse(e));
                    }
                });
        return data;
    }


    /**
     * Mirrors getFavourites against the waiting-list endpoint, so both lists share FavouritesModel
     * and the same error handling.
     */
    public MutableLiveData<BaseResponse<List<FavouritesModel>>> getWaiting() {
        MutableLiveData<BaseResponse<List<FavouritesModel>>> data = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().getAllWaiting(requestModel.getUserToken(),
                requestModel.getClientId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<FavouritesModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(
                            BaseResponse<List<FavouritesModel>> listBaseResponse) {
                        // Runs on the main thread because of observeOn, which setValue requires.
                        data.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.setValue(new BaseResponse(e));
                    }
                });
        return data;
    }
}
