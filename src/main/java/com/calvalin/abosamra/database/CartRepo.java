/*
 * Keeps one shared cart repository over the Room cart table. initCartRepo must run first, because
 * it opens the database and fills the static DAO and the two LiveData handles that every instance
 * method then uses. Reads come back as LiveData that refresh when the table changes. Each write is
 * handed to a small AsyncTask, so the DAO call runs off the main thread and the caller returns
 * before the row is written.
 */
package com.calvalin.abosamra.database;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.calvalin.abosamra.models.ProductModel;
import com.google.gson.Gson;

import java.util.List;

public class CartRepo {
    private static LiveData<Integer> rowCount;
    private static SingleItemDao itemDao;
    private static CartRepo cartRepo;
    private static LiveData<List<ProductModel>> allTasks;

    /**
     * Only the first call builds the repository and its DAO, so a Context passed on a later call
     * is ignored, and every caller receives the same LiveData objects.
     */
    public static CartRepo initCartRepo(Context con) {
        if (cartRepo == null) {
            cartRepo = new CartRepo();
            ItemsDb db = ItemsDb.getInstance(con);
            itemDao = db.itemsDao();
            allTasks = itemDao.allTasks();
            rowCount = itemDao.getRowCount();
        }
        return cartRepo;
    }

    public void insertTask(ProductModel singleItems) {
        Gson gson = new Gson();
        String newList = gson.toJson(singleItems.getNew_arr_units());
        // The product's unit list is stored as a JSON string in unitsList, because that column
        // holds TEXT.
        singleItems.setUnitsList(newList);
        // total = sale price of the selected unit * quantity in cart
        String totalPrice = String.valueOf(Double.parseDouble(singleItems.getNew_arr_units().get(singleItems.getSelectedUnitPosition()).getSale_price()) * Double.parseDouble(singleItems.getCartQuantity()));
        // Example: a sale price of "12.5" at the selected unit position and a cart quantity of "3"
        // give "37.5". A non-numeric string throws NumberFormatException and a bad position throws
        // an index error, and both happen before anything is queued.
        singleItems.setTotalPrice(totalPrice);
        // AsyncTask.execute runs tasks one at a time in submit order, so an insert followed by a
        // delete reaches the table in that order.
        new InsertTaskModel(itemDao).execute(singleItems);
    }

    public void updateTask(ProductModel singleItems) {
        new UpdateTaskModel(itemDao).execute(singleItems);
    }

    public void deleteTask(ProductModel singleItems) {
        new DeleteTaskModel(itemDao).execute(singleItems);
    }

    public LiveData<List<ProductModel>> allTasks() {
        return allTasks;
    }
    public LiveData<Integer> cartItemsCount(){
        return rowCount;
    }

    public void deleteAllTasks() {
        new DeleteAllTaskModel(itemDao).execute();
    }

    /**
     * Each task class is static, holds only the DAO, and writes only the first argument it is
     * given.
     */
    private static class InsertTaskModel extends AsyncTask<ProductModel, Void, Void> {
        private SingleItemDao itemDao;

        InsertTaskModel(SingleItemDao dao) {
            itemDao = dao;
        }

        @Override
        protected Void doInBackground(ProductModel... SingleItems) {

            itemDao.insertTask(SingleItems[0]);
            return null;
        }
    }

    private static class UpdateTaskModel extends AsyncTask<ProductModel, Void, Void> {
        private SingleItemDao itemDao;

        UpdateTaskModel(SingleItemDao dao) {
            itemDao = dao;
        }

        @Override
        protected Void doInBackground(ProductModel... SingleItems) {

            itemDao.updateTask(SingleItems[0]);
            return null;
        }
    }

    private static class DeleteTaskModel extends AsyncTask<ProductModel, Void, Void> {
        private SingleItemDao itemDao;

        DeleteTaskModel(SingleItemDao dao) {
            itemDao = dao;
        }

        @Override
        protected Void doInBackground(ProductModel... SingleItems) {

            itemDao.deleteTask(SingleItems[0]);
            return null;
        }
    }

    private static class DeleteAllTaskModel extends AsyncTask<Void, Void, Void> {
        private SingleItemDao itemDao;

        DeleteAllTaskModel(SingleItemDao dao) {
            itemDao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            itemDao.deleteAll();
            return null;
        }
    }


}
