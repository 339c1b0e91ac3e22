/*
 * Describes one selling unit of a product, with its own prices, VAT fields, discount and quantity;
 * ProductModel keeps a list of these in new_arr_units. Prices, VAT and discount are strings, so
 * arithmetic needs parsing first. Quantity is a double and unit_id an int, and both default to
 * zero.
 */
package com.calvalin.abosamra.models;

public class ItemsUnitModel {

    private String basic_price;
    private String new_price;
    private String  sale_price;
    private String unit_name;
    private String price;
    private int unit_id;
    private String vat;
    private String vat_name;
    private String discount;
    private String fixed_vat;
    /**
     * Defaults to 0.0 when never set, while the string fields default to null.
     */
    private double quantity;

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getPrice() {

        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVat_name() {
        return vat_name;
    }

    public void setVat_name(String vat_name) {
        this.vat_name = vat_name;
    }

    public String getBasic_price() {
        return basic_price;
    }

    public void setBasic_price(String basic_price) {
        this.basic_price = basic_price;
    }

    public String getVat() {
        return vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getNew_price() {
        return new_price;
    }

    public void setNew_price(String new_price) {
        this.new_price = new_price;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getFixed_vat() {
        return fixed_vat;
    }

    public void setFixed_vat(String fixed_vat) {
        this.fixed_vat = fixed_vat;
    }

    /**
     * Returns only unit_name, so anything that renders this object as text shows the unit's name.
     * That includes string concatenation and adapters that call toString. When unit_name is unset,
     * concatenation prints the text null.
     */
    @Override
    public String toString(){
        return unit_name;
    }
}
