/*
 * Holds one line of a price breakdown: a title plus amount and old strings that may hold either
 * numbers or free text. Numbers are formatted on read with the class-wide currency and
 * DecimalFormat pattern, so setCurrency and setFormat must be called before getAmount or getOld.
 * Text values pass through unchanged. Bold, subscribed and promo flags are stored as set.
 */
package app.models.order;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.text.DecimalFormat;

public class PriceBreakdownItem implements Serializable {

    private String title;
    private String amount;
    private String old;
    private boolean showBold = false;
    private boolean showSubscribed = false;
    private boolean isPromo = false;
    /**
     * Static, so one pattern and one currency apply to every instance; a later setFormat or
     * setCurrency changes how all existing items render.
     */
    private static String format;
    private static String currency;

    public static void setFormat(String format) {
        PriceBreakdownItem.format = format;
    }

    public static void setCurrency(String currency) {
        PriceBreakdownItem.currency = currency;
    }

    /**
     * Uses Double.parseDouble as the test, so any string it accepts counts as numeric, and null
     * counts as text.
     */
    private static boolean isNumeric(String str) {
        if (str == null) return false;
        try {
            Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    private static String toDoubleFormat(Double number)
    {
        try {
            // Any exception here, such as one from a null or invalid pattern, is printed and the
            // number is shown as "0".
            return new DecimalFormat(format).format(number);
        } catch (Exception ex){
            ex.printStackTrace();
            return "0";
        }
    }

    public PriceBreakdownItem() {
    }

    public PriceBreakdownItem(String title, String amount, String old, boolean showBold, boolean showSubscribed) {
        this.title = title;
        this.amount = amount;
        this.old = old;
        this.showBold = showBold;
        this.showSubscribed = showSubscribed;
    }

    /**
     * True when amount is null or not a parseable number.
     */
    public boolean showInfo() {
        return !isNumeric(amount);
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        // With currency "USD" and format "0.00", amount "12.5" becomes "USD 12.50"; a text amount
        // such as "Free" is returned unchanged.
        return isNumeric(amount) ? String.format("%s %s", currency ,toDoubleFormat(Double.parseDouble(amount))) : amount;
    }

    @Nullable
    public Double getAmountValue(){
            // Gives the raw number without currency or pattern, or null for text amounts.
            return isNumeric(amount) ? Double.parseDouble(amount) : null;
    }

    public String getOld() {
        return isNumeric(old) ? String.format("%s %s",currency, toDoubleFormat(Double.parseDouble(old))) : old;
    }

    public boolean showBold() {
        return showBold;
    }

    public boolean showSubscribed() {
        return showSubscribed;
    }

    public boolean isPromo() {
        return isPromo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOld(String old) {
        this.old = old;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShowBold(boolean showBold) {
        this.showBold = showBold;
    }

    public void setPromo(boolean promo) {
        isPromo = promo;
    }
}
