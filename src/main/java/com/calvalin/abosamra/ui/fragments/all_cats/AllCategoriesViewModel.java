/*
 * Fetches the full category model over Retrofit and exposes it as LiveData. The request runs on
 * the IO scheduler and delivers on the main thread. Every call to allCats builds a new LiveData
 * and fires a new request.
 */
package com.calvalin.abosamra.ui.fragments.all_cats;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.models.all_cats.AllCateModel;
import com.calvalin.abosamra.network.RetrofitClass;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AllCategoriesViewModel extends ViewModel {
    /** Cleared with the view model, which cancels requests still running. */
    private CompositeDisposable disposable = new CompositeDisposable();

    public LiveData<AllCateModel> allCats() {
        MutableLiveData<AllCateModel> model = new MutableLiveData<>();

        RetrofitClass.getNetworkInstance().allCats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<AllCateModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(AllCateModel allCateModel) {
                        model.setValue(allCateModel);
                    }

                    // A failure posts a model that carries only the Throwable.
                    @Override
                    public void onError(Throwable e) {
                        AllCateModel failed = new AllCateModel();
                        failed.setThrowable(e);
                        model.setValue(failed);
                    }
                });


        return model;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }
}
