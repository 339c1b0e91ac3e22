/*
 * Static access to three private SharedPreferences files: session values, settings and remembered
 * login values. Most methods take a Context, but getIsFirst, saveUrl, saveIsFirst, getURL and the
 * no-argument getUserId go through mContext, so setContext must be called before them.
 * saveUserData keeps the login password only as a salted PBKDF2 hash, and isUserPassword checks a
 * candidate by rehashing it with the stored salt. Every getter supplies a fixed default when its
 * key is absent.
 */
package com.calvalin.abosamra.user_data;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Base64;

import com.calvalin.abosamra.models.auth.LoginResponse;
import com.calvalin.abosamra.models.favourites.FavouriteRequestModel;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Objects;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class UserData {
    // key prefs
    private static final String PREF_NAME = "sharedName";
    // URL and first-run flag
    private static final String SETTINGS_PREF_NAME = "sharedName2";

    // remembered login credentials
    private static final String REMEMBER_PREF_NAME = "sharedName3";

    /**
     * Key in the remember file, which clearUserData does not touch, so this flag survives a
     * logout.
     */
    private static final String REMEMBER = "Remember";



    private static final String USER_NAME = "userName";

    private static final String USER_EMAIL = "userEmail";

    private static final String USER_PHONE = "userPhone";
    private static final String USER_BARCODE = "userBarcode";
    private static final String USER_TOKEN = "userToken";
    private static final String IS_LOGGED = "isLogged";
    private static final String EMPTY_STRING = "";
    private static final String FEE = "fee";
    private static final String FEE_TYPE = "feeType";
    private static final String MAX_CHARGE = "max_charge";
    private static final String USER_ADDRESS = "userAddress";
    private static final String MIN_PURCHASE = "minPurchase";
    private static final String CURRENCY = "currency";
    private static final String LAT = "lat";
    private static final String LON = "lon";

    private static final String USER_ID = "userId";
    private static final String PASSWORD = "password";
    /** Marks a stored password hash: "pbkdf2:" + Base64 salt + ":" + Base64 hash. */
    private static final String PASSWORD_HASH = "pbkdf2:";


    //isFirst

    private static final String IS_FIRST = "ISFIREST_update";
      //URL

    private static String URL = "URL";

    /**
     * Set by setContext; each method that reads it throws NullPointerException if called before
     * setContext.
     */
    private static Context mContext;

    public static boolean isLoggedIn(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(IS_LOGGED, false);
    }


    public static void setContext(Context context) {
        mContext = context;
    }

    /**
     * Writes the whole login session in one editor and sets the logged-in flag; apply writes to
     * disk in the background, while later reads already see the new values.
     */
    public static void saveUserData(Context context, LoginResponse loginResponse) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(USER_NAME, loginResponse.getClientName());
        // A null password is stored as null, which SharedPreferences treats as removing the key;
        // otherwise a new random salt is drawn, so the same password saved twice gives different
        // strings.
        editor.putString(PASSWORD, loginResponse.getPassword() == null ? null : passwordHash(loginResponse.getPassword(), null));
        editor.putString(USER_TOKEN, loginResponse.getToken());
        editor.putString(USER_EMAIL, loginResponse.getEmail());
        editor.putString(USER_PHONE, loginResponse.getPhone());
        editor.putString(USER_BARCODE, loginResponse.getBarcode());
        editor.putString(USER_ADDRESS, loginResponse.getAddress());
        editor.putBoolean(IS_LOGGED, true);
        editor.putInt(USER_ID, loginResponse.getClientId());
        editor.apply();


    }

    /** Whether the password is the logged-in user's; only its salted hash is stored. */
    public static boolean isUserPassword(Context context, String password) {
        String stored = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(PASSWORD, EMPTY_STRING);
        // A password stored before hashing is compared as it is until the next login hashes it.
        if (!stored.startsWith(PASSWORD_HASH)) return stored.equals(password);
        // The salt is the text between the 7-character "pbkdf2:" prefix and the next ':', and
        // Base64 never contains ':'; a 16-byte salt is 24 characters at indices 7 to 30, with the
        // separator at 31.
        String salt = stored.substring(PASSWORD_HASH.length(), stored.indexOf(':', PASSWORD_HASH.length()));
        // Rehashing the candidate with the stored salt reproduces the whole stored string exactly
        // when the password matches, so one equals compares salt and hash together.
        return stored.equals(passwordHash(password, Base64.decode(salt, Base64.NO_WRAP)));
    }

    /** The password's PBKDF2 hash with the salt (a new random one when null), in the stored form. */
    private static String passwordHash(String password, byte[] salt) {
        // Only saveUserData passes null; isUserPassword always supplies the stored salt.
        if (salt == null) {
            salt = new byte[16];
            new SecureRandom().nextBytes(salt);
        }
        try {
            // 10000 iterations and a 256-bit key give a 32-byte hash, 44 Base64 characters, so a
            // stored value is 7 + 24 + 1 + 44 = 76 characters.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return PASSWORD_HASH + Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked exceptions from a missing algorithm or a bad key spec are rethrown
            // unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }


    // whether this is the first run; reads through the stored context
    public static boolean getIsFirst(Context context) {
        // An absent flag reads as true, so the app counts as a first run until saveIsFirst records
        // otherwise.
        return  mContext.getSharedPreferences(SETTINGS_PREF_NAME, Context.MODE_PRIVATE).getBoolean(IS_FIRST, true);
    }
    public static String getUserBarcode(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(USER_BARCODE, EMPTY_STRING);
    }

    public static String getUserToken(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(USER_TOKEN, EMPTY_STRING);
    }

    
    public static void saveUrl(String url) {
        SharedPreferences pref = mContext.getSharedPreferences(SETTINGS_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(URL, url);
        editor.apply();


    }

    public static void saveIsFirst(boolean isfirst) {
        SharedPreferences pref = mContext.getSharedPreferences(SETTINGS_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_FIRST, isfirst);
        editor.apply();
    }

    public static String getURL() {

            return mContext.getSharedPreferences(SETTINGS_PREF_NAME, Context.MODE_PRIVATE).getString(URL, EMPTY_STRING);

    }


     public static int getUserId() {
           // Same value as getUserId(Context) but read through mContext; 0 when no login has been
           // saved.
           return mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(USER_ID, 0);

    }

    public static int getUserId(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(USER_ID, 0);
    }

    public static String getUserName(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(USER_NAME, EMPTY_STRING);
    }


    public static String getUserPhone(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(USER_PHONE, EMPTY_STRING);
    }

    public static void saveUserAddress(Context context, String address) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(USER_ADDRESS, address);
        editor.apply();
    }

    public static String getUserAddress(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(USER_ADDRESS, EMPTY_STRING);
    }

    public static String getUserEmail(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(USER_EMAIL, EMPTY_STRING);
    }

    public static void saveFee(Context context, String fee, String feeType) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(FEE, fee);
        editor.putString(FEE_TYPE, feeType);
        editor.apply();
    }

    public static String getFee(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(FEE, EMPTY_STRING);
    }

    public static String getFeeType(Context context) {
        // An absent fee type reads as "1", unlike the other string getters in this file.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(FEE_TYPE, "1");
    }

    public static void saveMaxCharge(Context context, float maxCharge) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putFloat(MAX_CHARGE, maxCharge);
        editor.apply();
    }

    public static double getMaxCharge(Context context) {
        // Stored as float and widened to double on return; 0 when never saved.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getFloat(MAX_CHARGE, 0.0f);
    }

    public static void saveMinPurchase(Context context, String minPurchase) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(MIN_PURCHASE, minPurchase).apply();
    }

    public static String getMinPurchase(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(MIN_PURCHASE, EMPTY_STRING);
    }

    /**
     * Overwrites only name, email and phone; token, id and the rest of the session stay as they
     * are.
     */
    public static void updateUserData(Context context, UpdateUserModel updateUserModel) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(USER_NAME, updateUserModel.getName());
        editor.putString(USER_EMAIL, updateUserModel.getEmail());
        editor.putString(USER_PHONE, updateUserModel.getPhone());
        editor.apply();
    }

    /**
     * Builds the credentials that favourites and waiting requests carry; with no saved session
     * both fields hold their read defaults, client id being 0.
     */
    public static FavouriteRequestModel userAuth(Context context){
        FavouriteRequestModel favouriteRequestModel = new FavouriteRequestModel();
        favouriteRequestModel.setUserToken(context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(USER_TOKEN, EMPTY_STRING));
        favouriteRequestModel.setClientId(context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(USER_ID, 0));
        return favouriteRequestModel;
    }
 /**
  * Same USER_EMAIL key as saveUserEmail but in the remember file, so the two values are
  * independent.
  */
 public static void saveUserEmailSaved(Context context, String email) {

     context.getSharedPreferences(REMEMBER_PREF_NAME, Context.MODE_PRIVATE).edit().putString(USER_EMAIL, email).apply();
    }
    public static void saveUserEmail(Context context, String email) {

        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(USER_EMAIL, email).apply();
    }
    public static void saveUserPasswordSaved(Context context, String password) {
        context.getSharedPreferences(REMEMBER_PREF_NAME, Context.MODE_PRIVATE).edit().putString(PASSWORD, password).apply();

    }
    public static void saveUserRemember(Context context, boolean isRemember) {
        context.getSharedPreferences(REMEMBER_PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(REMEMBER, isRemember).apply();

    }

    public static String getUserPasswordSaved(Context context) {
        return context.getSharedPreferences(REMEMBER_PREF_NAME, Context.MODE_PRIVATE).getString(PASSWORD, EMPTY_STRING);
    }
    public static String getUserEmailSaved(Context context) {
        return context.getSharedPreferences(REMEMBER_PREF_NAME, Context.MODE_PRIVATE).getString(USER_EMAIL, EMPTY_STRING);
    }



    public static boolean getUserIsRemember (Context context) {
        return context.getSharedPreferences(REMEMBER_PREF_NAME, Context.MODE_PRIVATE).getBoolean(REMEMBER, false);
    }


    /**
     * Empties the session and settings files, URL and first-run flag included, but leaves the
     * remember file, so remembered login values outlive this call.
     */
    public static void clearUserData(Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences(SETTINGS_PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void saveLocation(Context context, String lat, String lon) {
        // Two separate edits, each applied on its own; both coordinates are stored as strings.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(LAT, lat).apply();
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(LON, lon).apply();
    }

    public static Location getHomeLocation(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        Location location = new Location("");
        // Absent coordinates default to "0", giving latitude and longitude 0.0; a stored value
        // that is not a number makes parseDouble throw NumberFormatException.
        location.setLatitude(Double.parseDouble(Objects.requireNonNull(pref.getString(LAT, "0"))));
        location.setLongitude(Double.parseDouble(Objects.requireNonNull(pref.getString(LON, "0"))));
        return location;
    }

    public static void saveCurrency(Context context, String currency) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(CURRENCY, currency).apply();
    }
    public static String getCurrency(Context context) {
        // An absent currency falls back to a fixed literal rather than EMPTY_STRING.
        return context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE).getString(CURRENCY,"جنيه");
    }

    public static void saveCurrentOrderId(Context context, int orderId) {
        // Order and coupon ids use literal keys in the session file, so clearUserData resets both
        // to the default 0.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt("orderId", orderId).apply();
    }
    public static void saveCurrentCouponId(Context context, int couponId) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt("couponId", couponId).apply();
    }

    public static int getCurrentOrderId(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt("orderId", 0);
    }

    public static int getCurrentCouponID(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt("couponId", 0);
    }
}
