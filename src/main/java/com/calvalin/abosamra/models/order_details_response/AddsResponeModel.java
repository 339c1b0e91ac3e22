/*
 * Describes one addition entry of an order. Its fields carry no Gson annotations, so when Gson
 * fills it as an element of the "adds" list, JSON keys are matched to the field names exactly as
 * written, such as addition_id and addition_value.
 */
package com.calvalin.abosamra.models.order_details_response;

public class AddsResponeModel {
    private int addition_id;

    private String col;

    private String addition_value;

    private String name;

    public int getAddition_id ()
    {
        return addition_id;
    }

    public void setAddition_id (int addition_id)
    {
        this.addition_id = addition_id;
    }

    public String getCol ()
    {
        return col;
    }

    public void setCol (String col)
    {
        this.col = col;
    }

    public String getAddition_value ()
    {
        return addition_value;
    }

    public void setAddition_value (String addition_value)
    {
        this.addition_value = addition_value;
    }

    public String getName ()
    {
        return name;
    }

    public void setName (String name)
    {
        this.name = name;
    }
}
