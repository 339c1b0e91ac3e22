/*
 * Holds one subcategory record as a plain mutable object: each field starts as null, every setter
 * stores its argument as given, and every getter returns the stored value, with no validation,
 * defaults or conversion. Nothing in the class ties one field to another, so keeping values
 * consistent is up to the code that fills it.
 */
package com.calvalin.abosamra.models.all_cats;

/**
 * Has no Gson annotations, unlike the other models here, so whatever fills it must map keys to
 * fields on its own terms.
 */
public class Subcategory {

    private Integer id;
    private String name;
    private String uploadImg;
    /**
     * Typed as Object, so this field and mobileId, nameEn and printerName accept any value;
     * callers must check the runtime type before casting.
     */
    private Object nameReport;
    /**
     * Boxed Integer, like the other numeric fields here: it may be null, and unboxing it to int
     * throws NullPointerException.
     */
    private Integer arrangeType;
    private Integer hiddentouch;
    private Integer shopId;
    /**
     * Named with an underscore while its accessors are getCategoryId and setCategoryId, so a tool
     * that maps by field name sees category_id and one that maps by accessor sees categoryId.
     */
    private Integer category_id;
    private Integer displayOrder;
    private String image;
    private String url;
    private Object mobileId;
    private Integer published;
    private Object nameEn;
    private Object printerName;
    private Integer kitchenUse;
    private Integer showMinQty;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUploadImg() {
        return uploadImg;
    }

    public void setUploadImg(String uploadImg) {
        this.uploadImg = uploadImg;
    }

    public Object getNameReport() {
        return nameReport;
    }

    public void setNameReport(Object nameReport) {
        this.nameReport = nameReport;
    }

    public Integer getArrangeType() {
        return arrangeType;
    }

    public void setArrangeType(Integer arrangeType) {
        this.arrangeType = arrangeType;
    }

    public Integer getHiddentouch() {
        return hiddentouch;
    }

    public void setHiddentouch(Integer hiddentouch) {
        this.hiddentouch = hiddentouch;
    }

    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    public Integer getCategoryId() {
        return category_id;
    }

    public void setCategoryId(Integer categoryId) {
        this.category_id = categoryId;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public Object getMobileId() {
        return mobileId;
    }

    public void setMobileId(Object mobileId) {
        this.mobileId = mobileId;
    }

    public Integer getPublished() {
        return published;
    }

    public void setPublished(Integer published) {
        this.published = published;
    }

    public Object getNameEn() {
        return nameEn;
    }

    public void setNameEn(Object nameEn) {
        this.nameEn = nameEn;
    }

    public Object getPrinterName() {
        return printerName;
    }

    public void setPrinterName(Object printerName) {
        this.printerName = printerName;
    }

    public Integer getKitchenUse() {
        return kitchenUse;
    }

    public void setKitchenUse(Integer kitchenUse) {
        this.kitchenUse = kitchenUse;
    }

    public Integer getShowMinQty() {
        return showMinQty;
    }

    public void setShowMinQty(Integer showMinQty) {
        this.showMinQty = showMinQty;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * image and uploadImg are separate fields; setting one leaves the other unchanged.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
