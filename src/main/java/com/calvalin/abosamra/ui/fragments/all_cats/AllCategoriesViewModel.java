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
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AllCategoriesViewModel extends ViewModel {

    public LiveData<AllCateModel> allCats() {
        MutableLiveData<AllCateModel> model = new MutableLiveData<>();

        RetrofitClass.getNetworkInstance().allCats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<AllCateModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(AllCateModel allCateModel) {
                        model.setValue(allCateModel);
                    }

                    // On failure nothing is posted, so observers of the returned LiveData never
                    // receive a value.
                    @Override
                    public void onError(Throwable e) {

                    }
                });


        return model;
    }
}
