/*
 * Fetches the home category list and the subcategories of one category, each as LiveData that the
 * caller observes. getCategoriesRepo hands out one shared instance. Each request method starts a
 * network Single on the io scheduler, switches to the main thread for delivery, and adds its
 * Disposable to the caller's CompositeDisposable, so clearing that container cancels pending
 * calls. A success and a failure reach the same LiveData; a failure arrives as a BaseResponse
 * built from the Throwable.
 */
package com.calvalin.abosamra.repositories;

import androidx.lifecycle.MutableLiveData;

import com.calvalin.abosamra.models.home.CategoriesModel;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.network.RetrofitClass;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CategoriesRepo {

    private static CategoriesRepo categoriesRepo;
    private int cat_id;

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    /**
     * The first call creates the shared instance and every later call returns that same object, so
     * a cat_id set through it is seen by every caller.
     */
    public static CategoriesRepo getCategoriesRepo() {
        if (categoriesRepo == null) {
            categoriesRepo = new CategoriesRepo();
        }
        return categoriesRepo;
    }

    /**
     * Each call starts a new request and returns a new LiveData that holds no value until the
     * request ends, so observers attached to an earlier call's LiveData never see this one.
     */
    public MutableLiveData<BaseResponse<List<CategoriesModel>>> categories(
            CompositeDisposable disposable) {
        MutableLiveData<BaseResponse<List<CategoriesModel>>> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().homeCategories()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//this return RxJava2 Single
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<CategoriesModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding to the caller's container ties the request to the caller's
                        // lifetime; once the container is cleared, neither onSuccess nor onError
                        // runs.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<CategoriesModel>> response) {
                        // setValue must run on the main thread, which
                        // observeOn(AndroidSchedulers.mainThread()) ensures for every callback
                        // here.
                        liveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is wrapped rather than thrown, so an observer handles both
                        // outcomes by checking one BaseResponse.
                        liveData.setValue(new BaseResponse<>(e));
                    }
                });
        return liveData;
    }

    /**
     * The request uses the cat_id argument passed here, not the field set through setCat_id.
     */
    public MutableLiveData<BaseResponse<List<CategoriesModel>>> subCategories(
            int cat_id, CompositeDisposable disposable) {
        MutableLiveData<BaseResponse<List<CategoriesModel>>> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().subCategories(cat_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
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
                        liveData.setValue(new BaseResponse<>(e));
                    }
                });
        return liveData;
    }

}
