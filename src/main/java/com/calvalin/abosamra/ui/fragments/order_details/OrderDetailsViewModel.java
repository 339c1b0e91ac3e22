/*
 * Backs the order details screen with network calls for order details, editable order items,
 * payment data, saving a bill and cancelling an order, plus two local helpers for summing
 * additions and emptying the cart. Each request method creates a new LiveData, runs one RxJava
 * Single on the io scheduler and sets the result on the main thread. A failure is not thrown to
 * the caller: it is wrapped in the same response type with its Throwable, so observers must check
 * for it first. Every subscription goes into one shared CompositeDisposable, which onCleared
 * empties.
 */
package com.calvalin.abosamra.ui.fragments.order_details;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.ClientPaymentDataModel;
import com.calvalin.abosamra.models.EPaymentDataResponse;
import com.calvalin.abosamra.models.EditOrderItems;
import com.calvalin.abosamra.models.order_details_response.AddsResponeModel;
import com.calvalin.abosamra.models.order_details_response.OrderDetailsResponse;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.network.RetrofitClass;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public class OrderDetailsViewModel extends ViewModel {
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Each call returns its own LiveData and sends a fresh request, so calling it twice sends two
     * requests. The value is set exactly once: the server response, or an empty response that
     * carries only the error.
     */
    LiveData<OrderDetailsResponse> orderDetails(int id) {
        MutableLiveData<OrderDetailsResponse> data = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().getOrderDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<OrderDetailsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Holding the subscription here lets onCleared dispose a request still in
                        // flight, so no value is set after the model is gone.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(OrderDetailsResponse orderDetailsResponse) {
                        data.setValue(orderDetailsResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An empty response with the Throwable attached replaces an error
                        // callback, so the screen checks getThrowable before reading any field.
                        OrderDetailsResponse orderDetailsResponse = new OrderDetailsResponse();
                        orderDetailsResponse.setThrowable(e);
                        data.setValue(orderDetailsResponse);
                    }
                });
        return data;
    }

    /**
     * Follows the same pattern as orderDetails, fetching the items of the order with this id.
     */
    LiveData<EditOrderItems> getEditOrder(int id) {
        MutableLiveData<EditOrderItems> data = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().getEditOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<EditOrderItems>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(EditOrderItems editOrderItems) {
                        data.setValue(editOrderItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        EditOrderItems editOrderItems = new EditOrderItems();
                        editOrderItems.setThrowable(e);
                        data.setValue(editOrderItems);
                    }
                });
        return data;
    }

    LiveData<ClientPaymentDataModel> clientPaymentData(String token) {
        MutableLiveData<ClientPaymentDataModel> data = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().clientPaymentData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ClientPaymentDataModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ClientPaymentDataModel ePaymentDataResponse) {
                        data.setValue(ePaymentDataResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes in through the constructor here, not through a setter as
                        // in the order calls.
                        data.setValue(new ClientPaymentDataModel(e));
                    }
                });
        return data;
    }
    /**
     * Both ids are turned into strings, and they reach saveBill in the order fortId, shop, order
     * id, which differs from this method's parameter order.
     */
    LiveData<BaseResponse> saveBillRequest(String fortId, int orderId, int shop) {
        MutableLiveData<BaseResponse> data = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().saveBill(fortId, String.valueOf(shop), String.valueOf(orderId))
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
                        data.setValue(new BaseResponse(e));
                    }
                });
        return data;
    }

    LiveData<EPaymentDataResponse> paymentData(String userToken) {
        MutableLiveData<EPaymentDataResponse> data = new MutableLiveData<>();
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
                        data.setValue(ePaymentDataResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.setValue(new EPaymentDataResponse(e));
                    }
                });
        return data;
    }

    /**
     * Adds up the addition_value strings of the list. For example "1.50" and "2.25" give 3.75,
     * returned as "3.75". An empty list returns "0.00". Double.parseDouble throws
     * NullPointerException on a null value and NumberFormatException on text that is not a number.
     */
    String totalAdds(List<AddsResponeModel> addsArr) {
        Double total = 0.0;
        for (int i = 0; i < addsArr.size(); i++) {
            total += Double.parseDouble(addsArr.get(i).getAddition_value());
        }
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is. %.2f
        // rounds to two places, so a total of 3.456 becomes "3.46".
        return String.format(Locale.ENGLISH, "%.2f", total);
    }

    /**
     * Removes every item from the local cart through CartRepo. No network call is made.
     */
    void clearCart(Context context) {
        CartRepo cartRepo = CartRepo.initCartRepo(context);
        cartRepo.deleteAllTasks();
    }

    LiveData<BaseResponse> cancelOrder(int order_id, String userToken,int shop) {
        MutableLiveData<BaseResponse> data = new MutableLiveData<>();
        // The arguments reach cancelOrder as token, shop, order id, not in this method's parameter
        // order.
        RetrofitClass.getNetworkInstance().cancelOrder(userToken, shop,order_id)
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

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every pending subscription but keeps the container usable. dispose would
        // also reject later additions.
        disposable.clear();
    }
}
