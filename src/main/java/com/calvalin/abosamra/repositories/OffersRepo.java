/*
 * Loads paged product lists from four endpoints (offers, productsAboSamra, most ordered and latest
 * items), each as LiveData of OffersResponse. One shared instance comes from offersRepoInstance.
 * Each method takes the caller's CompositeDisposable, a page number and a user token, starts the
 * network Single on the io scheduler, delivers on the main thread, and adds its Disposable to the
 * caller's container. Unlike the other repositories, a failure produces a new, otherwise unfilled
 * OffersResponse whose Throwable is set, not a wrapper built from the error.
 */
package com.calvalin.abosamra.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calvalin.abosamra.models.home.offers.OffersResponse;
import com.calvalin.abosamra.network.RetrofitClass;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OffersRepo {

    private static OffersRepo offersRepo;

    /**
     * The first call creates the instance; later calls return it. The instance holds no fields, so
     * sharing it carries no state between callers.
     */
    public static OffersRepo offersRepoInstance() {
        if (offersRepo == null) offersRepo = new OffersRepo();
        return offersRepo;
    }

    /**
     * The only method that also sends player_id; page and userToken are forwarded as given with no
     * range or null check, so page 0 or a negative page goes straight to the server.
     */
    public MutableLiveData<OffersResponse> allOffers(
            CompositeDisposable disposable,
            int page, String userToken, String player_id) {
        MutableLiveData<OffersResponse> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().homeOffersWithPlayerId(page, userToken, player_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//this return RxJava2 Single
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<OffersResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The container is the caller's, so disposing it cancels this request
                        // along with whatever else the caller registered.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(OffersResponse response) {
                        liveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A new OffersResponse holding only the Throwable; observers detect
                        // failure by finding the throwable set on it.
                        OffersResponse response = new OffersResponse();
                        response.setThrowable(e);
                        liveData.setValue(response);
                    }
                });
        return liveData;
    }

    /**
     * Returns the read-only LiveData type, unlike allOffers and mostOrderedItems, so callers
     * cannot post into it; the request and error handling are the same.
     */
    public LiveData<OffersResponse> productsAboSamra(CompositeDisposable disposable,
                                                     int page, String userToken) {
        MutableLiveData<OffersResponse> baseResponseLiveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().productsAboSamra(page, userToken)
                .subscribeOn(Schedulers.io())//this return RxJava2 Single
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<OffersResponse>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   disposable.add(d);
                               }

                               @Override
                               public void onSuccess(OffersResponse listBaseResponse) {
                                   // The server response is delivered unchanged, including any
                                   // page that comes back empty.
                                   baseResponseLiveData.setValue(listBaseResponse);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   OffersResponse response = new OffersResponse();
                                   response.setThrowable(e);
                                   // Same failure shape as allOffers: an OffersResponse carrying
                                   // only the Throwable.
                                   baseResponseLiveData.setValue(response);
                               }
                           }
                );
        return baseResponseLiveData;
    }

    /**
     * Same flow as allOffers without player_id; the page number selects which slice of results the
     * server returns.
     */
    public MutableLiveData<OffersResponse> mostOrderedItems(
            CompositeDisposable disposable,
            int page, String userToken) {
        MutableLiveData<OffersResponse> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().mostOrderedItems(page, userToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//this return RxJava2 Single
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<OffersResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(OffersResponse response) {
                        // Delivered on the main thread, as setValue requires.
                        liveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        OffersResponse response = new OffersResponse();
                        response.setThrowable(e);
                        liveData.setValue(response);
                    }
                });
        return liveData;
    }

    /**
     * Returns LiveData like productsAboSamra; each call issues one request for the given page, so
     * loading page 2 after page 1 gives two separate LiveData objects.
     */
    public LiveData<OffersResponse> latestItems(
            CompositeDisposable disposable,
            int page, String userToken) {
        MutableLiveData<OffersResponse> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().latestItems(page, userToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//this return RxJava2 Single
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<OffersResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(OffersResponse listBaseItemsResponse) {
                        liveData.setValue(listBaseItemsResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The caller gets a value even on failure, so an observer waiting on this
                        // LiveData always receives exactly one value unless the container is
                        // cleared first.
                        OffersResponse response = new OffersResponse();
                        response.setThrowable(e);
                        liveData.setValue(response);
                    }
                });
        return liveData;
    }

}
