/*
 * Holds the cart screen's state: a repository-backed LiveData list of cart products, a list of
 * added item ids, and a fee setting. Each total method parses every product's unitsList JSON with
 * Gson, picks the unit at selectedUnitPosition, multiplies its price or VAT by the cart quantity
 * and formats the sum to two decimals. initCartRepo must run before getDataList, updateTask or
 * deleteModel, which use the repository and list it sets. setFee and setFeeType drive totalFees
 * and totalPrice, which take an items total string.
 */
package com.calvalin.abosamra.ui.fragments.cart_fragment;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.ItemsUnitModel;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CartViewModel extends ViewModel {
    private static final String TAG = "CartViewModel";
    private CartRepo tasksRepository;
    private LiveData<List<ProductModel>> dataList;
    /**
     * Product ids stored as strings; getAddedItems hands out this same list, so callers' changes
     * show here.
     */
    private List<String> addedItems = new ArrayList<>();
    private String fee = "0";
    /**
     * Compared with Constants.PERCENT; any other value, including the default 0, means fee is a
     * fixed amount.
     */
    private int feeType;

    List<String> getAddedItems() {
        return addedItems;
    }

    public void initCartRepo(Context application) {
        tasksRepository = CartRepo.initCartRepo(application);
        dataList = tasksRepository.allTasks();
    }


    void updateTask(ProductModel model) {
        tasksRepository.updateTask(model);
    }

    void deleteModel(ProductModel model) {
        tasksRepository.deleteTask(model);
        // Removes by string value, so the id text must match an entry; only its first occurrence
        // goes.
        addedItems.remove(String.valueOf(model.getId()));
    }

    LiveData<List<ProductModel>> getDataList() {
        return dataList;
    }


    /**
     * Per item adds unit price plus unit VAT when vatState is "1", else price alone, times
     * quantity. Example: price 10, VAT 1.5, quantity 2 gives 23.00 with vatState "1" and 20.00
     * otherwise; an empty list gives "0.00".
     */
    String totalSalePrices(List<ProductModel> dataList) {
        double price = 0;
        for (int i = 0; i < dataList.size(); i++) {
            // The units JSON is re-parsed for every item on each call, and the selected position
            // must lie within the parsed list.
            List<ItemsUnitModel> subList = new Gson().fromJson(dataList.get(i).getUnitsList(),
                    new TypeToken<List<ItemsUnitModel>>() {
                    }.getType());
            ItemsUnitModel unit = subList.get(dataList.get(i).getSelectedUnitPosition());
            if (dataList.get(i).getVatState().equals("1")) {
                price += (Double.parseDouble(unit.getNew_price()) + Double.parseDouble(unit.getVat())) * Double.parseDouble(dataList.get(i).getCartQuantity());
            } else {
                price += Double.parseDouble(unit.getNew_price()) * Double.parseDouble(dataList.get(i).getCartQuantity());
            }
        }
        // Locale.ENGLISH keeps '.' as the decimal separator, so totalFees and totalPrice can read
        // the result back with Double.parseDouble.
        return String.format(Locale.ENGLISH, "%.2f", price);
    }
    String totalItemsPrice(List<ProductModel> dataList) {
        double price = 0;
        for (int i = 0; i < dataList.size(); i++) {
            List<ItemsUnitModel> subList = new Gson().fromJson(dataList.get(i).getUnitsList(),
                    new TypeToken<List<ItemsUnitModel>>() {
                    }.getType());
            // Unit price times quantity, with no VAT whatever vatState is.
            price += Double.parseDouble(subList.get(dataList.get(i).getSelectedUnitPosition()).getNew_price()) * Double.parseDouble(dataList.get(i).getCartQuantity());
        }
        return String.format(Locale.ENGLISH, "%.2f", price);
    }

    String totalVats(List<ProductModel> dataList) {
        double price = 0;
        for (int i = 0; i < dataList.size(); i++) {
            List<ItemsUnitModel> subList = new Gson().fromJson(dataList.get(i).getUnitsList(),
                    new TypeToken<List<ItemsUnitModel>>() {
                    }.getType());
            // Unit VAT times quantity for every item, regardless of vatState; totalAdds computes
            // the same sum.
            price += Double.parseDouble(subList.get(dataList.get(i).getSelectedUnitPosition()).getVat()) * Double.parseDouble(dataList.get(i).getCartQuantity());
        }
        return String.format(Locale.ENGLISH, "%.2f", price);
    }

    String totalAdds(List<ProductModel> dataList) {
        double price = 0;
        for (int i = 0; i < dataList.size(); i++) {
            List<ItemsUnitModel> subList = new Gson().fromJson(dataList.get(i).getUnitsList(),
                    new TypeToken<List<ItemsUnitModel>>() {
                    }.getType());

            price += Double.parseDouble(subList.get(dataList.get(i).getSelectedUnitPosition()).getVat())
                    * Double.parseDouble(dataList.get(i).getCartQuantity());
        }
        return String.format(Locale.ENGLISH, "%.2f", price);
    }
    /**
     * Reads only the first cart item's selected unit fixed VAT, once, not multiplied by quantity;
     * an empty list returns "0" rather than "0.00".
     */
    String totalAddsFixed(List<ProductModel> dataList) {
        double price = 0;
        if (dataList.isEmpty()) {
            return "0";
        }

        List<ItemsUnitModel> subList = new Gson().fromJson(dataList.get(0).getUnitsList(),
                new TypeToken<List<ItemsUnitModel>>() {
                }.getType());

        price  += Double.parseDouble(subList.get(dataList.get(0).getSelectedUnitPosition()).getFixed_vat());

        return String.format(Locale.ENGLISH, "%.2f", price);
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    String totalFees(String items) {
        if (feeType == Constants.PERCENT) {
            // Percent mode: items divided by 100 times fee, e.g. items "200.00" with fee "5" gives
            // 10.00.
            double fee_price = Double.parseDouble(items) / 100 * Double.parseDouble(fee);
            return String.format(Locale.ENGLISH, "%.2f", fee_price);
        } else {
            return String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(fee));
        }
    }

    /**
     * Recomputes the fee from the fee field as totalFees does, then adds items. Example: items 200
     * with percent fee 5 gives "210.00"; with fixed fee 15 gives "215.00".
     */
    String totalPrice(String fees, String items) {
        if (feeType == Constants.PERCENT) {
            double fee_price = Double.parseDouble(items) / 100 * Double.parseDouble(fee);
            return String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(items) + fee_price);
        } else {
            return String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(items) + Double.parseDouble(fee));

        }
    }
}
