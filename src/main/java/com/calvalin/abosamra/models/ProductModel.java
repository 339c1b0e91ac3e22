/*
 * Represents one product as Gson binds it from JSON: names, image, prices, VAT, discount,
 * categories, size, colour, and favourite and waiting flags. It also holds new_arr_units, the list
 * of ItemsUnitModel entries for the units it can be sold in. Alongside these sit selection and
 * cart fields: selected unit id, position and price, selected quantity and unit, cart quantity,
 * total price, total VAT and notes. Most prices and ids are strings, so any numeric work needs
 * parsing first.
 */
package com.calvalin.abosamra.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductModel {
    /**
     * id is an Integer, so it stays null when the JSON omits it, and unboxing it to an int would
     * then throw a NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("name_en")
    @Expose
    private String nameEn;

    /**
     * Prices keep the text as received. salePrice, newPrice, basicPrice and totalPrice each need
     * parsing before arithmetic, and any of them may be null.
     */
    @SerializedName("sale_price")
    @Expose
    private String salePrice;

    @SerializedName("sale_unit")
    @Expose
    private String saleUnit;

    @SerializedName("img")
    @Expose
    private String img;

    /**
     * unitId is a string here, while selectedUnitId and ItemsUnitModel's unit_id are ints, so
     * comparing them needs a conversion; for example, Integer.parseInt("3") == 3 holds.
     */
    @SerializedName("unit_id")
    @Expose
    private String unitId;

    @SerializedName("size_id")
    @Expose
    private String sizeId;

    @SerializedName("color_id")
    @Expose
    private String colorId;

    @SerializedName("withDiscount")
    @Expose
    private String withDiscount;

    @SerializedName("discount_percent")
    @Expose
    private String discountPercent;

    /**
     * This server quantity is a string and is separate from selected_quantity and cartQuantity,
     * which have their own setters.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;

    @SerializedName("card_company_id")
    @Expose
    private String cardCompanyId;

    @SerializedName("vat_id")
    @Expose
    private String vatId;

    @SerializedName("vat_state")
    @Expose
    private String vatState;

    @SerializedName("shop_id")
    @Expose
    private String shopId;

    @SerializedName("fav")
    @Expose
    private Boolean fav;

    @SerializedName("unit")
    @Expose
    private String unit;

    @SerializedName("new_price")
    @Expose
    private String newPrice;

    @SerializedName("discount")
    @Expose
    private String discount;

    @SerializedName("basic_price")
    @Expose
    private String basicPrice;

    @SerializedName("sub_cat")
    @Expose
    private String subCat;

    @SerializedName("main_cat")
    @Expose
    private String mainCat;

    @SerializedName("size")
    @Expose
    private String size;

    @SerializedName("color")
    @Expose
    private String color;

    @SerializedName("vat")
    @Expose
    private String vat;

    @SerializedName("fee")
    @Expose
    private String fee;

    /**
     * These selection fields use camelCase keys. When such keys are absent the primitives keep 0
     * or 0.0, so a selectedUnitPosition of 0 cannot be told apart from an unset one.
     */
    @SerializedName("selectedUnitId")
    @Expose
    private int selectedUnitId;

    @SerializedName("totalPrice")
    @Expose
    private String totalPrice;

    /**
     * rate defaults to 0.0 when the key is missing.
     */
    @SerializedName("rate")
    @Expose
    private double rate;

    @SerializedName("selectedUnitPosition")
    @Expose
    private int selectedUnitPosition;

    @SerializedName("selectedUnitPrice")
    @Expose
    private double selectedUnitPrice;

    private String selected_quantity;

    private int selected_unit;

    @SerializedName("about")
    @Expose
    private String about;

    @SerializedName("details")
    @Expose
    private String details;

    @SerializedName("is_waiting")
    @Expose
    private Boolean waiting;

    /**
     * unitsList is a single string, distinct from the structured new_arr_units list below.
     */
    @SerializedName("unitsList")
    @Expose
    private String unitsList;

    /**
     * Each element is an ItemsUnitModel. The field is null rather than empty when the key is
     * missing, so check it before iterating.
     */
    @SerializedName("new_arr_units")
    @Expose
    private List<ItemsUnitModel> new_arr_units;

    private String cartQuantity;

    private String totalVat;

    private String notes;


    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getTotalVat() {
        return totalVat;
    }

    public void setTotalVat(String totalVat) {
        this.totalVat = totalVat;
    }

    public String getCartQuantity() {
        return cartQuantity;
    }

    public void setCartQuantity(String cartQuantity) {
        this.cartQuantity = cartQuantity;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this product.
     */
    public List<ItemsUnitModel> getNew_arr_units() {
        return new_arr_units;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list affect
     * this product.
     */
    public void setNew_arr_units(List<ItemsUnitModel> new_arr_units) {
        this.new_arr_units = new_arr_units;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Turns a missing or null is_waiting into false, so callers can unbox the result without a
     * null check. A JSON true or false passes through unchanged.
     */
    public Boolean getWaiting() {
        if (waiting == null) {
            return false;
        }
        return waiting;
    }

    public void setWaiting(Boolean waiting) {
        this.waiting = waiting;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public double getSelectedUnitPrice() {
        return selectedUnitPrice;
    }

    public void setSelectedUnitPrice(double selectedUnitPrice) {
        this.selectedUnitPrice = selectedUnitPrice;
    }

    public int getSelectedUnitId() {
        return selectedUnitId;
    }

    public void setSelectedUnitId(int selectedUnitId) {
        this.selectedUnitId = selectedUnitId;
    }


    public String getUnitsList() {
        return unitsList;
    }

    public void setUnitsList(String unitsList) {
        this.unitsList = unitsList;
    }

    public int getSelectedUnitPosition() {
        return selectedUnitPosition;
    }

    public void setSelectedUnitPosition(int selectedUnitPosition) {
        this.selectedUnitPosition = selectedUnitPosition;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSelected_quantity() {
        return selected_quantity;
    }

    public void setSelected_quantity(String selected_quantity) {
        this.selected_quantity = selected_quantity;
    }

    public int getSelected_unit() {
        return selected_unit;
    }

    public void setSelected_unit(int selected_unit) {
        this.selected_unit = selected_unit;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getSizeId() {
        return sizeId;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public String getWithDiscount() {
        return withDiscount;
    }

    public void setWithDiscount(String withDiscount) {
        this.withDiscount = withDiscount;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    /**
     * Returns the raw server string; parse it before comparing it with ItemsUnitModel's double
     * quantity.
     */
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getCardCompanyId() {
        return cardCompanyId;
    }

    public void setCardCompanyId(String cardCompanyId) {
        this.cardCompanyId = cardCompanyId;
    }

    public String getVatId() {
        return vatId;
    }

    public void setVatId(String vatId) {
        this.vatId = vatId;
    }

    public String getVatState() {
        return vatState;
    }

    public void setVatState(String vatState) {
        this.vatState = vatState;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * fav has no null guard, unlike getWaiting, so this returns null when the key is absent and
     * unboxing it would throw.
     */
    public Boolean getFav() {
        return fav;
    }

    public void setFav(Boolean fav) {
        this.fav = fav;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getBasicPrice() {
        return basicPrice;
    }

    public void setBasicPrice(String basicPrice) {
        this.basicPrice = basicPrice;
    }

    public String getSubCat() {
        return subCat;
    }

    public void setSubCat(String subCat) {
        this.subCat = subCat;
    }

    public String getMainCat() {
        return mainCat;
    }

    public void setMainCat(String mainCat) {
        this.mainCat = mainCat;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getVat() {
        return vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

}
