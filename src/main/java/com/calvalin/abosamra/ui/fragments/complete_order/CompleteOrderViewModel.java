/*
 * Backs the order-completion screen. It holds the cart repository, the pending order details and
 * the user token, and turns each server call into LiveData the fragment observes. Every network
 * method follows one path: it makes a fresh MutableLiveData, runs the request on the IO scheduler
 * and delivers on the main thread. It then sets one value, either the server's response or a
 * response object built around the Throwable. initCartRepo, setUserToken and setOrderDetails must
 * run before the methods that use them. The location LiveData is shared with LocationFragment,
 * which reaches this same ViewModel through the order fragment and publishes the picked point
 * here.
 */
package com.calvalin.abosamra.ui.fragments.complete_order;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.ClientPaymentDataModel;
import com.calvalin.abosamra.models.CouponResponse;
import com.calvalin.abosamra.models.EPaymentDataResponse;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.models.create_order.OrderDetails;
import com.calvalin.abosamra.models.regions.RegionCitiesModel;
import com.calvalin.abosamra.models.regions.RegionModel;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.network.BaseResponseMsg;
import com.calvalin.abosamra.network.RetrofitClass;
import com.calvalin.abosamra.user_data.UserData;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CompleteOrderViewModel extends ViewModel {
    private CartRepo cartRepo;
    /**
     * Every request's Disposable is added here in onSubscribe. onCleared clears whichever
     * composite is current, including one swapped in through setDisposable.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private OrderDetails orderDetails;
    private static final String TAG = "CompleteOrderViewModel";
    private String userToken;
    /**
     * Last location chosen on the map. It lives as long as the ViewModel, so the order screen
     * still sees the choice after LocationFragment closes.
     */
    private MutableLiveData<Location> locationMutableLiveData = new MutableLiveData<>();

    /**
     * Must run before deleteAll or getDataList, because both call straight into cartRepo.
     */
    void initCartRepo(Context context) {
        cartRepo = CartRepo.initCartRepo(context);
    }


    void deleteAll() {
        cartRepo.deleteAllTasks();
    }

    /**
     * Returns the repository's own LiveData rather than a copy made here, so observers follow
     * later cart changes, including the clear done by deleteAll.
     */
    LiveData<List<ProductModel>> getDataList() {
        return cartRepo.allTasks();
    }

    void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setDisposable(CompositeDisposable disposable) {
        this.disposable = disposable;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Writes order_id into the stored details before sending them, so setOrderDetails must have
     * been called first. The same id also goes to the request as its own argument. Each call
     * returns a new LiveData, so an observer of an earlier call receives nothing from this one.
     */
    LiveData<OrderDetails> newOrder(int order_id) {
        orderDetails.setOrder_id_imge(order_id);
        MutableLiveData<OrderDetails> data = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance()
                .requestNewOrder(userToken, order_id, orderDetails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<OrderDetails>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(OrderDetails baseResponse) {
                        data.setValue(baseResponse);
                    }

                    // A failure arrives as an otherwise empty OrderDetails carrying only the
                    // Throwable. Observers must check for it before reading order fields, because
                    // there is no separate error signal.
                    @Override
                    public void onError(Throwable e) {
                        OrderDetails orderDetails = new OrderDetails();
                        orderDetails.setThrowable(e);
                        data.setValue(orderDetails);

                    }
                });
        return data;
    }

    /**
     * Sends both ids as strings, for example shopId 7 becomes "7". This call uses no user token.
     */
    LiveData<BaseResponse> saveBillRequest(String txn_id, int orderId, int shopId) {
        MutableLiveData<BaseResponse> data = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().saveBill(txn_id, String.valueOf(shopId), String.valueOf(orderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseItemsResponse) {
                        data.setValue(baseItemsResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is reported as a BaseResponse wrapping the Throwable, the same
                        // shape used by the other BaseResponse calls below.
                        data.setValue(new BaseResponse(e));
                    }
                });
        return data;
    }


    LiveData<CouponResponse> checkCoupon(String coupon, int orderId, int couponId) {
        MutableLiveData<CouponResponse> mutableLiveData = new MutableLiveData<>();
        // Sends the token, the typed code and both ids. An error comes back as a CouponResponse
        // whose throwable is set, not as a missing value.
        RetrofitClass.getNetworkInstance().checkCoupon(userToken, coupon, orderId, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CouponResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(CouponResponse couponResponse) {
                        mutableLiveData.setValue(couponResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        CouponResponse couponResponse = new CouponResponse();
                        couponResponse.setThrowable(e);
                        mutableLiveData.setValue(couponResponse);
                    }
                });
        return mutableLiveData;
    }

    LiveData<Location> getLocationMutableLiveData() {
        return locationMutableLiveData;
    }

    /**
     * Publishes the given location. setValue must run on the main thread,
     * which is where LocationFragment's confirm click calls it.
     */
    void setLocation(Location location) {
        locationMutableLiveData.setValue(location);
    }


    /**
     * clientPaymentData and paymentData hit different endpoints with the same token. Both report
     * failure through the model's Throwable constructor.
     */
    LiveData<ClientPaymentDataModel> clientPaymentData() {
        MutableLiveData<ClientPaymentDataModel> mutableLiveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().clientPaymentData(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ClientPaymentDataModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ClientPaymentDataModel ePaymentDataResponse) {
                        mutableLiveData.setValue(ePaymentDataResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mutableLiveData.setValue(new ClientPaymentDataModel(e));
                    }
                });
        return mutableLiveData;
    }

    LiveData<EPaymentDataResponse> paymentData() {
        MutableLiveData<EPaymentDataResponse> mutableLiveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().ePaymentData(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<EPaymentDataResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(EPaymentDataResponse ePaymentDataResponse) {
                        mutableLiveData.setValue(ePaymentDataResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mutableLiveData.setValue(new EPaymentDataResponse(e));
                    }
                });
        return mutableLiveData;
    }

    /**
     * Regions and cities need no token. getCities takes a region id such as one from the list
     * getRegions returns.
     */
    LiveData<BaseResponse<List<RegionModel>>> getRegions() {
        MutableLiveData<BaseResponse<List<RegionModel>>> data = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().regions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<RegionModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RegionModel>> listBaseResponse) {
                        data.setValue(listBaseResponse);

                    }

                    @Override
                    public void onError(Throwable e) {
                        data.setValue(new BaseResponse<>(e));
                    }
                });
        return data;
    }

    LiveData<BaseResponse<List<RegionCitiesModel>>> getCities(int regionId) {
        MutableLiveData<BaseResponse<List<RegionCitiesModel>>> data = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().regionCities(regionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<RegionCitiesModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RegionCitiesModel>> listBaseResponse) {
                        data.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.setValue(new BaseResponse<>(e));
                    }
                });
        return data;
    }

    /**
     * Sends the coordinates and the net amount as given, and passes the server's BaseResponse
     * through unchanged.
     */
    LiveData<BaseResponse> calculateDistanceFee(double lat, double lon, double net) {
        MutableLiveData<BaseResponse> data = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().calculateDistance(lat, lon, net)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        data.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.setValue(new BaseResponse(e));
                    }
                });
        return data;
    }


    /**
     * Re-sends the stored name, email and phone with the new address, so only the address changes
     * on the server. The address is saved locally only in onSuccess, so on failure the stored
     * address stays as it was. Nothing is returned for the caller to observe. The request is kept
     * out of the composite, so it still completes when the order's answer closes the screen first.
     */
    void updateProfile(Context context, String address) {
        RetrofitClass.getNetworkInstance()
                .updateProfile(userToken, UserData.getUserName(context), UserData.getUserEmail(context), UserData.getUserPhone(context), address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponseMsg>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResponseMsg baseResponseMsg) {
                        UserData.saveUserAddress(context, address);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every pending subscription but the profile update's, so no callback writes
        // to LiveData after the ViewModel is gone, while the composite itself stays usable.
        disposable.clear();
    }
}
