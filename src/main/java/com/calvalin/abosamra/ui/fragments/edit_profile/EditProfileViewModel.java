/*
 * Runs the profile update, password change and client-points requests on the io scheduler and
 * delivers each result on the main thread into a new MutableLiveData returned to the caller.
 * Failures become a response object carrying the throwable, so an observer always receives exactly
 * one value per call. All subscriptions share one CompositeDisposable, which is cleared when the
 * view model is cleared, and userToken must be set before any request is made.
 */
package com.calvalin.abosamra.ui.fragments.edit_profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.network.BaseResponseMsg;
import com.calvalin.abosamra.network.RetrofitClass;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EditProfileViewModel extends ViewModel {
    private static final String TAG = "EditViewModel";
    /**
     * Holds every in-flight request so onCleared can dispose them together.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Read when each request is built, so a later change affects only later calls.
     */
    private String userToken;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Each call creates its own LiveData and request, so repeated presses yield independent
     * results rather than a shared stream.
     */
    LiveData<BaseResponseMsg> editProfile(String clientName,
                                          String email,
                                          String mobile,
                                          String address)
    {
        MutableLiveData<BaseResponseMsg> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().updateProfile(
                userToken,
                clientName,
                email,
                mobile,
                address
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<BaseResponseMsg>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onSuccess(BaseResponseMsg baseResponse) {
                // setValue is allowed here because observeOn moved delivery to the main thread.
                liveData.setValue(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                // Only the throwable is set on this response, which is why the fragment checks
                // getThrowable before the status.
                BaseResponseMsg baseResponseMsg = new BaseResponseMsg();
                baseResponseMsg.setThrowable(e);
                liveData.setValue(baseResponseMsg);
            }
        });

        return liveData;
    }

    LiveData<BaseResponseMsg> changePassword(String clientName,
                                             String email,
                                             String mobile,
                                             String newPassword) {
        MutableLiveData<BaseResponseMsg> liveData = new MutableLiveData<>();
        // newPassword is passed for both of the last two request parameters.
        RetrofitClass.getNetworkInstance().changePassword(
                userToken,
                clientName,
                email,
                mobile,
                newPassword,
                newPassword
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<BaseResponseMsg>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onSuccess(BaseResponseMsg baseResponse) {
                liveData.setValue(baseResponse);
            }

            @Override
            public void onError(Throwable e) {
                BaseResponseMsg baseResponseMsg = new BaseResponseMsg();
                baseResponseMsg.setThrowable(e);
                liveData.setValue(baseResponseMsg);
            }
        });

        return liveData;
    }

    LiveData<BaseResponse> clientPoints() {
        MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance()
                .clientPoints(userToken).
                subscribeOn(Schedulers.io())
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
                        // Errors are wrapped through the BaseResponse constructor instead of a
                        // setter as in the other two calls.
                        liveData.setValue(new BaseResponse(e));
                    }
                });
        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes any pending request so its callback no longer sets a value after the view model
        // is gone.
        disposable.clear();
    }
}
