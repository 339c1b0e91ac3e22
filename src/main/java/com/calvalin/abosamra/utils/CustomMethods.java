/*
 * Static helpers used by the screens. They show input errors with a shake animation and show
 * message and login dialogs. They hide the keyboard, check phone and email input, and format
 * prices, percentages, times and dates as strings with English digits. They also compute distances
 * between two coordinates in kilometres.
 */
package com.calvalin.abosamra.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.ui.AuthActivity;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.user_data.UserData;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class CustomMethods {


    /**
     * Plays a 700 ms Tada shake on the field, shows the error message on it and moves focus to it.
     */
    public static void setError(EditText et, String msg){
        YoYo.with(Techniques.Tada).duration(700).repeat(0).playOn(et);

        et.setError(msg);
        et.requestFocus();
    }
    public static void setError(TextView et, String msg){
        YoYo.with(Techniques.Tada).duration(700).repeat(0).playOn(et);

        et.setError(msg);
        et.requestFocus();
    }
    /**
     * The OK button has no listener, so pressing it just closes the dialog.
     */
    public static void messageDialog(AppCompatActivity context, String msg){
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setTitle(context.getResources().getString(R.string.app_name_title));
        alertBuilder.setMessage(msg);

        alertBuilder.setPositiveButton(context.getResources().getString(R.string.Ok),null);
        alertBuilder.create().show();
    }
    /**
     * Uses the activity's content view for the window token; if that view is missing, nothing
     * happens.
     */
    public static void hideSoftKeyboard(Activity context) {
        View view = context.findViewById(android.R.id.content);

        if (view != null) {
            InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * Returns true only for a string that starts with "01" and is exactly 11 characters long. For
     * example, "01012345678" passes and "0101234567" fails. A string made only of letters is
     * rejected straight away.
     */
    public static Boolean isValidMobile(String phone) {//to check valid mobile
        boolean check=false;
        if(Pattern.matches("[a-zA-Z]+", phone)) {
            return check ;
        }
        else{
            if(phone.startsWith("01")) {
                check = phone.length() == 11;
            }else{
                return check;
            }
        }

        return check;
    }
    public static boolean isEmailValid(String email) {//to check valid email

        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    /**
     * Formats the price to two decimals and appends the user's currency, so "12.5" becomes "12.50
     * " plus the currency. A non-numeric price throws NumberFormatException.
     */
    public static String srPrice(Context context, String price){

        double prc = Double.parseDouble(price);
        return String.format(Locale.ENGLISH, "%.2f", prc) + " " + UserData.getCurrency(context);
    }
    public static String percentage(String percent){

        return percent + "%";
    }
    /**
     * Rounds to two decimals and adds " %", so 7.456 becomes "7.46 %".
     */
    public static String twoDecimalPercent(double percent){

        return String.format(Locale.ENGLISH, "%.2f", percent) + " " + "%";
    }
    /**
     * Takes a "yyyy-MM-dd HH:mm:ss" string and returns its time as H:mm, so 09:05 becomes "9:05".
     * If parsing fails it returns an empty string.
     */
    public static String time(String mDate){
        String output = "";

        try {
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.ENGLISH);
            Date parsedDate = inputDateFormat.parse(mDate);
            SimpleDateFormat outputFormat = new SimpleDateFormat("H:mm",Locale.ENGLISH);
            output = outputFormat.format(parsedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Returns the yyyy-MM-dd part of a "yyyy-MM-dd HH:mm:ss" string, or an empty string if parsing
     * fails.
     */
    public static String date(String mDate) {
        String output = "";

        try {
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.ENGLISH);
            Date parsedDate = inputDateFormat.parse(mDate);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
            output = outputFormat.format(parsedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Closes the dialog and opens AuthActivity, passing the activity's shop id under
     * Constants.SHOP_ID. Cancel only closes the dialog.
     */
    public static void loginDialog(MainActivity context){
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        View view = context.getLayoutInflater().inflate(R.layout.dialog_not_logged_in, null);
        alertBuilder.setView(view);

        final AlertDialog alertDialog = alertBuilder.create();
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));

        TextView btn_login = view.findViewById(R.id.btn_login);
        TextView btn_cancel = view.findViewById(R.id.btn_cancel);

        btn_login.setOnClickListener(v -> {
            alertDialog.cancel();
            Intent intent=new Intent(context, AuthActivity.class);
            intent.putExtra(Constants.SHOP_ID,context.getShop_id());
            context.startActivity(intent);
        });
        btn_cancel.setOnClickListener(v -> alertDialog.cancel());

        alertDialog.show();
    }

    /**
     * Great-circle distance in kilometres using the haversine formula; identical points give 0.
     */
    public static double haversine(double lat1, double lng1, double lat2, double lng2) {
        int r = 6371; // average radius of the earth in km
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.sin(dLon / 2) * Math.sin(dLon / 2)
                * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return c * r;
    }

    /**
     * Gives the same kind of kilometre distance as haversine, using the spherical law of cosines
     * instead.
     */
    public static double distanceKM(double lat1, double lon1, double lat2, double lon2) {
        double theta, dist;
        lat1 = Math.toRadians(lat1);
        lat2 = Math.toRadians(lat2);
        theta = Math.toRadians(lon2 - lon1);
        // Spherical law of cosines; the acos argument is capped at 1, which rounding can pass for
        // identical points.
        dist = Math.acos(Math.min(1.0, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(theta)));
        dist = dist * 6371; // earth radius: 3959 = mile ,, 6371 = km

        // Keeps six decimal places, written with English digits and separator so parseDouble
        // reads them whatever the app's language.
        return Double.parseDouble(new DecimalFormat("##.######", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(dist));
    }


    /**
     * Unlike hideSoftKeyboard, takes the window token from the focused view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
