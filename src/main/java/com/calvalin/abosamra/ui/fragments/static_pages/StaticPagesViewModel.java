/*
 * Fetches static pages from the server, with one call for the list and one for a single page by
 * id. Each call subscribes on the io scheduler and delivers on the main thread into a fresh
 * MutableLiveData. Each also registers its subscription in a shared CompositeDisposable that
 * onCleared clears. Errors reach observers as a BaseResponse carrying the Throwable, so callers
 * check getThrowable before reading data.
 */
package com.calvalin.abosamra.ui.fragments.static_pages;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.models.SingleStaticPageModel;
import com.calvalin.abosamra.models.StaticPageModel;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.network.RetrofitClass;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StaticPagesViewModel extends ViewModel {

    private CompositeDisposable disposable;

    public StaticPagesViewModel() {
        disposable = new CompositeDisposable();
    }

    /**
     * Every call starts a new request and returns its own LiveData, so observers of an earlier
     * call do not receive later results.
     */
    LiveData<BaseResponse<List<StaticPageModel>>> getStaticPages() {
        final MutableLiveData<BaseResponse<List<StaticPageModel>>> data = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance()
                .getStaticPages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<StaticPageModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<StaticPageModel>> listBaseResponse) {
                        data.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Wrapping the error still gives observers a value on failure instead of
                        // leaving the LiveData empty.
                        data.setValue(new BaseResponse<>(e));
                    }
                });
        return data;
    }

    /**
     * page is the id passed to getSinglePage. StaticPageDetailsFragment sends its "id" argument
     * here, which is 0 when that argument is absent.
     */
    LiveData<BaseResponse<SingleStaticPageModel>> getStaticPage(int page) {
        final MutableLiveData<BaseResponse<SingleStaticPageModel>> data = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance()
                .getSinglePage(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<SingleStaticPageModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added so onCleared can stop a request that has not yet finished.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<SingleStaticPageModel> singleStaticPageModelBaseResponse) {
                        data.setValue(singleStaticPageModelBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.setValue(new BaseResponse<>(e));
                    }
                });
        return data;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Any response arriving after this is discarded, so no setValue runs on a cleared
        // ViewModel.
        disposable.clear();
    }
}
