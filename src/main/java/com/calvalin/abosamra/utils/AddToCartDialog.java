/*
 * Shows a dialog for adding one product to the cart: the buyer picks a unit, changes the quantity
 * and can add notes, and the product is then saved through cartRepo. The static fields price,
 * vatValue and selectedUnitQuantity hold the chosen unit's price, VAT and stock limit. The spinner
 * listener, the plus and minus buttons and setTotalItem all read and write these fields. Each
 * change writes a new quantity or unit onto productModel, and setTotalItem then recomputes its
 * total price and VAT. Either order button checks the quantity against the limit, inserts the
 * product and closes the dialog. One button then plays a fly animation and the other opens the
 * cart screen.
 */
package com.calvalin.abosamra.utils;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.ItemsUnitModel;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.fragments.cart_fragment.CartFragment;
import com.calvalin.abosamra.utils.animation_utils.CircleAnimationUtil;
import com.bumptech.glide.Glide;

import java.util.Locale;

public class AddToCartDialog {
    /**
     * These fields are static, so they are shared by every dialog this class opens, and opening a
     * new dialog overwrites them.
     */
    private static double selectedUnitQuantity;
    private static String price="0", vatValue = "0";
    public static void addToCartDialog(ProductModel productModel , ImageView productImage , MainActivity parentActivity , CartRepo cartRepo , ImageView targetImage){

        // Resets the cart quantity to 1 on every open, so a quantity left on the model by an
        // earlier dialog does not carry over.
        productModel.setCartQuantity("1");
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(parentActivity);
        View view = parentActivity.getLayoutInflater().inflate(R.layout.dialog_add_to_cart, null);
        alertBuilder.setView(view);

        final AlertDialog alertDialog = alertBuilder.create();
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));


        TextView tv_product_name = view.findViewById(R.id.tv_product_name);
        TextView tv_product_price = view.findViewById(R.id.tv_product_price);
        TextView tv_product_quantity = view.findViewById(R.id.tv_product_quantity);
        TextView tvTotalPrice = view.findViewById(R.id.tvTotalPrice);
        ImageView img_product = view.findViewById(R.id.img_product);
        Glide.with(parentActivity).asBitmap().load(productModel.getImg()).into(img_product);

        // Needs at least one unit in the list; an empty list throws IndexOutOfBoundsException
        // here. The first unit supplies the starting price and VAT.
        ItemsUnitModel firstUnit = productModel.getNew_arr_units().get(0);
        price = firstUnit.getNew_price();
        vatValue = firstUnit.getVat();

        Spinner unitsSpinner = view.findViewById(R.id.unitsSpinner);

        // ArrayAdapter shows each unit using its toString() text.
        ArrayAdapter arrayAdapter = new ArrayAdapter(parentActivity , R.layout.support_simple_spinner_dropdown_item,productModel.getNew_arr_units());
        unitsSpinner.setAdapter(arrayAdapter);
        // Until the spinner listener runs, the stock limit comes from the product's own quantity
        // string, which must parse as a number.
        selectedUnitQuantity = Double.parseDouble(productModel.getQuantity());
        unitsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Switching units changes the limit, price and VAT, but not the cart quantity
                // already chosen. This means the quantity can exceed the new unit's limit; the
                // order buttons check it again.
                selectedUnitQuantity = productModel.getNew_arr_units().get(position).getQuantity();
                price = productModel.getNew_arr_units().get(position).getNew_price();
                vatValue = productModel.getNew_arr_units().get(position).getVat();
                tv_product_price.setText(CustomMethods.srPrice(parentActivity, price));

                productModel.setSelectedUnitPosition(position);
                productModel.setSelectedUnitId(productModel.getNew_arr_units().get(position).getUnit_id());
                setTotalItem(productModel);
                // The total is price times quantity, for example 10.5 × 3 = 31.50.
                tvTotalPrice.setText(CustomMethods.srPrice(parentActivity,String.valueOf(Double.parseDouble(price) * Double.parseDouble(productModel.getCartQuantity()))));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ImageView iv_increase_quantity = view.findViewById(R.id.iv_increase_quantity);
        ImageView iv_decrease_quantity = view.findViewById(R.id.iv_decrease_quantity);
        EditText ed_notes = view.findViewById(R.id.editText);
        TextView btn_order = view.findViewById(R.id.btn_order);
        TextView btn_order_and_complete_purchase = view.findViewById(R.id.btn_order_and_complete_purchase);

        // setup the Dialog view
        tv_product_name.setText(productModel.getItemName());
        tv_product_price.setText(CustomMethods.srPrice(parentActivity,firstUnit.getNew_price()));
        tv_product_quantity.setText(String.valueOf(productModel.getCartQuantity()));
        tvTotalPrice.setText(CustomMethods.srPrice(parentActivity,String.valueOf(Double.parseDouble(price) * Double.parseDouble(productModel.getCartQuantity()))));
        productModel.setTotalPrice(productModel.getBasicPrice());
        // Sets the starting total and VAT from the first unit at quantity 1, before any button is
        // pressed.
        setTotalItem(productModel);
        iv_increase_quantity.setOnClickListener(v -> {
            // increase the quantity of order
            double quantity = Double.parseDouble(productModel.getCartQuantity());
            // The increase is allowed only while one more is within the stock limit, so the
            // quantity can reach the limit but never pass it.
            if(selectedUnitQuantity >= quantity + 1){
                quantity++;
                // The quantity is stored as String.valueOf(double), such as "2.0", which
                // parseDouble reads back unchanged.
                productModel.setCartQuantity(String.valueOf(quantity));
                tv_product_quantity.setText(String.valueOf(quantity));
                setTotalItem(productModel);
                tvTotalPrice.setText(CustomMethods.srPrice(parentActivity,productModel.getTotalPrice()));
            }else {
                // Shows a message dialog containing the current limit instead of changing the
                // quantity.
                CustomMethods.messageDialog(parentActivity,"الكمية المتاحة "+selectedUnitQuantity+" وحدات");
            }

        });
        iv_decrease_quantity.setOnClickListener(v -> {
            // decrease the quantity of order
            double quantity = Double.parseDouble(productModel.getCartQuantity());
            // The quantity never goes below 1; at 1 the button leaves it unchanged.
            if(quantity > 1){
                quantity--;
                productModel.setCartQuantity(String.valueOf(quantity));
                tv_product_quantity.setText(String.valueOf(quantity));
                setTotalItem(productModel);
            }
            // Runs even when the quantity was not changed, refreshing the total from the model.
            tvTotalPrice.setText(CustomMethods.srPrice(parentActivity,productModel.getTotalPrice()));
        });

        btn_order.setOnClickListener(v -> {
            // order button in the dialog to catch the selected product with the quantity details etc ..
            if(Double.parseDouble(productModel.getCartQuantity()) <=selectedUnitQuantity){
                // Reads the spinner's current position at order time, so the saved unit matches
                // what is on screen.
                productModel.setSelectedUnitId(productModel.getNew_arr_units().get(unitsSpinner.getSelectedItemPosition()).getUnit_id());
                productModel.setSelectedUnitPosition(unitsSpinner.getSelectedItemPosition());
                // Closes the dialog before the animation and insert; the model has already been
                // updated by then.
                alertDialog.cancel();
                makeFlyAnimation(productImage , targetImage , parentActivity);
                // Notes are only written when they are not blank, so blank input leaves the
                // model's existing notes in place.
                if (!ed_notes.getText().toString().trim().isEmpty()) {
                    productModel.setNotes(ed_notes.getText().toString().trim());
                }
                cartRepo.insertTask(productModel);
            }else {
                Toast.makeText(parentActivity, "المنتج غير متوفر حاليا ولا يستطيع العميل طلبه", Toast.LENGTH_SHORT).show();
            }
        });
        btn_order_and_complete_purchase.setOnClickListener(v ->{
            // order and complete the purchase button in the dialog to catch the selected product with the quantity details etc
            if(Double.parseDouble(productModel.getCartQuantity()) <=selectedUnitQuantity){
                if (!ed_notes.getText().toString().trim().isEmpty()) {
                    productModel.setNotes(ed_notes.getText().toString().trim());
                }
                alertDialog.cancel();
                // Inserts the product, then opens the cart through addFragment. If a cart screen
                // is already on the back stack, addFragment pops back to it instead of adding a
                // new one.
                cartRepo.insertTask(productModel);
                parentActivity.getFragmentsReplacer().addFragment(new CartFragment());
            }else {
                Toast.makeText(parentActivity, "المنتج غير متوفر حاليا ولا يستطيع العميل طلبه", Toast.LENGTH_SHORT).show();
            }

        });
        // show the dialog
        alertDialog.show();
    }


    /**
     * Moves targetView's image onto destView in 500 ms. ctx must be an AppCompatActivity, or the
     * cast throws ClassCastException. The listener ignores all four animation events.
     */
    private static void makeFlyAnimation(ImageView targetView , ImageView destView , Context ctx) {

        new CircleAnimationUtil().attachActivity((AppCompatActivity) ctx).setTargetView(targetView)
                .setMoveDuration(500).setDestView(destView)
                .setAnimationListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .startAnimation();
    }

    /**
     * Uses the static price and vatValue fields, so it must run after they are set for the chosen
     * unit. Example: price 12.5, VAT 1.875, quantity 2 gives total "25.00" and VAT "3.75".
     * Locale.ENGLISH keeps a dot as the decimal separator in both strings.
     */
    private static void setTotalItem(ProductModel product) {
        double totalPrice = Double.parseDouble(price) * Double.parseDouble(product.getCartQuantity());
        double totalVat = Double.parseDouble(vatValue) * Double.parseDouble(product.getCartQuantity());
        product.setTotalVat(String.format(Locale.ENGLISH, "%.2f", totalVat));
        product.setTotalPrice(String.format(Locale.ENGLISH, "%.2f", totalPrice));
    }
}
