/*
 * Wraps one sale in a JSONObject that is built once in the constructor under snake_case keys. Each
 * getter reads from that object and falls back to an empty string or 0.0 when a key is missing or
 * unreadable, so callers never see an exception. getSalesJsonObject hands out the same live
 * object, so any change made through it is also seen by the getters.
 */
package com.pelteno.insider.models;

import org.json.JSONObject;

/**
 * Sales class for Insider SDK.
 * Holds the sale data as a JSON object.
 */
public class Sales {

    private JSONObject salesJsonObject;

    /**
     * Initializes the Sales model
     *
     * @param saleId      Sale id
     * @param productId   Product id
     * @param name        Name
     * @param category    Category
     * @param subCategory Sub Category
     * @param price       Price
     * @param currency    Currency
     */
    public Sales(String saleId, String productId, String name, String category, String subCategory, double price,
                 String currency) {
        try {
            this.salesJsonObject = new JSONObject();
            // JSONObject.put removes the key when the value is null. For a null saleId, getSaleId
            // then hits the missing key and returns "".
            this.salesJsonObject.put("sale_id", saleId);
            this.salesJsonObject.put("product_id", productId);
            this.salesJsonObject.put("name", name);
            this.salesJsonObject.put("category", category);
            this.salesJsonObject.put("sub_category", subCategory);
            // put(String, double) throws for NaN or infinite values, and the catch swallows the
            // exception. Currency is then never stored. Example: with price NaN, both price and
            // currency are absent, and getPrice returns 0.0.
            this.salesJsonObject.put("price", price);
            this.salesJsonObject.put("currency", currency);
        } catch (Exception ignored) {

        }

    }

    public String getSaleId() {
        String saleId = "";
        try {
            saleId = this.salesJsonObject.getString("sale_id");
        } catch (Exception ignored) {

        }

        return saleId;
    }

    public String getProductId() {
        String productId = "";
        try {
            productId = this.salesJsonObject.getString("product_id");
        } catch (Exception ignored) {

        }

        return productId;
    }

    public double getPrice() {
        double price = 0.0;
        try {
            price = this.salesJsonObject.getDouble("price");
        } catch (Exception ignored) {

        }

        return price;
    }

    /**
     * Returns the JSON representation of Sales object
     *
     * @return JSON representation of Sales object
     */
    public JSONObject getSalesJsonObject() {
        return this.salesJsonObject;
    }
}
