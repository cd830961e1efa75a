package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * The currencies prices can be shown in.
 */
public class CurrencyResponse {
    private ArrayList<CurrencyModel> currencies;

    public ArrayList<CurrencyModel> getCurrencies() {
        return currencies;
    }

    /**
     * One currency; selected marks the one in use, which the app sets.
     */
    public static class CurrencyModel {
        // ISO code, e.g. "INR" or "USD"
        private String currencybigN;
        private String currencySymbol;
        // How many units of this currency one conversionUnit of rupees is worth.
        private double conversionValue;
        private String conversionUnit;
        private transient boolean selected;

        public String getCurrencybigN() {
            return currencybigN;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public double getConversionValue() {
            return conversionValue;
        }

        public String getConversionUnit() {
            return conversionUnit;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
