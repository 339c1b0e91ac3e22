/*
 * Fetches shop lists from the network and gives each result to the caller as LiveData. Each call
 * builds its own MutableLiveData, runs the request on the RxJava io scheduler and delivers the
 * response on the main thread. A screen that calls repeatedly therefore gets a separate one-shot
 * stream for every call.
 */
package com.calvalin.abosamra.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.models.list_shop.ListShopModel;
import com.calvalin.abosamra.network.RetrofitClass;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MainViewModel extends ViewModel {


    private Context context;
    /** Cleared with the view model, which cancels requests still running. */
    private CompositeDisposable disposable = new CompositeDisposable();

    public void setContext(Context context) {
        this.context = context;
    }



    /**
     * Requests the given page of the full shop list; the returned LiveData receives exactly one
     * value, the page or a model carrying the failure.
     */
    LiveData<ListShopModel> getlistShop(int catId, int page) {
        MutableLiveData<ListShopModel> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstanceMain().getlistShop(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ListShopModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull ListShopModel listShopModel) {
                        // setValue is permitted here because observeOn has already moved delivery
                        // to the main thread.
                        liveData.setValue(listShopModel);

                    }

                    // A failed request emits a model that carries only the Throwable.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ListShopModel failed = new ListShopModel();
                        failed.setThrowable(e);
                        liveData.setValue(failed);
                    }
                });
        return liveData;
    }

    LiveData<ListShopModel> getlistShop(String text) {
        MutableLiveData<ListShopModel> liveData = new MutableLiveData<>();
        // Search results always come from page 1 of the filtered list.
        RetrofitClass.getNetworkInstanceMain().getlistShop(text,1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ListShopModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull ListShopModel listShopModel) {
                        liveData.setValue(listShopModel);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ListShopModel failed = new ListShopModel();
                        failed.setThrowable(e);
                        liveData.setValue(failed);
                    }
                });
        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }
}
