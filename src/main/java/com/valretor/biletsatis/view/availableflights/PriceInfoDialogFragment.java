/*
 * Builds a price breakdown dialog for an air booking from serialized price lists passed in the
 * fragment arguments. One factory method stores per-passenger-type fare lists plus an optional
 * service fee; the others store a single list of overview price entries and a check-in flag.
 * onCreate reads the arguments and, depending on which key is present, totals the amounts into the
 * formatted string fields. onCreateView then binds the layout and copies those strings into rows,
 * hiding any row whose string is null or empty. The string fields are the only state the two steps
 * share, so the totals must exist before the view is built, which the fragment lifecycle ensures
 * by calling onCreate first.
 */
package com.valretor.biletsatis.view.availableflights;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightPriceModel;
import com.valretor.biletsatis.model.availabilityflight.AirFeeModel;
import com.valretor.biletsatis.model.availabilityflight.SSRModel;
import com.valretor.biletsatis.model.pricing.AirAvailabilityFlightOverviewPriceModel;
import com.valretor.biletsatis.view.BaseDialogFragment;
import com.valretor.biletsatis.view.util.DecimalFormatUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class create dialog that shows price informations
 */

public class PriceInfoDialogFragment extends BaseDialogFragment {

    /**
     * Formatted amounts and currency codes, written in onCreate and read in onCreateView; a row
     * whose amount field is left null is hidden, because TextUtils.isEmpty treats null as empty.
     */
    private String totalTicketCostStr, totalTaxStr, totalSurchargeStr, totalPriceStr, totalPriceCurrency;
    private String adultCountStr, adultBaseStr, adultTaxStr, adultSurchargeStr, adultCurrency;
    private String childCountStr, childBaseStr, childTaxStr, childSurchargeStr, childCurrency;
    private String infantCountStr, infantBaseStr, infantTaxStr, infantSurchargeStr, infantCurrency;
    private String serviceFeeStr, seatCountStr, totalSeatPriceStr, seatCurrency, serviceCurrency;
    private String bagCountStr, totalBagPriceStr, bagCurrency;
    private String mealCountStr, totalMealPriceStr, mealCurrency;
    private String totalDiscountStr, discountCurrency;
    private String totalOtherFeeStr;
    private String smsCurrency, smsPriceStr;

    /**
     * Views filled by ButterKnife.bind in onCreateView; they are null before that call, so nothing
     * that touches them may run earlier.
     */
    @BindView(R.id.tv_total_tax_amount)
    TextView tvTaxAmount;
    @BindView(R.id.tv_total_surcharge)
    TextView tvSurcharge;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.rlt_total_price)
    RelativeLayout rltTotalPrice;
    @BindView(R.id.rlt_total_surcharge)
    RelativeLayout rltTotalSurcharge;
    @BindView(R.id.rlt_total_tax)
    RelativeLayout rltTotalTax;
    @BindView(R.id.rlt_ticket_cost)
    RelativeLayout rltTicketCost;

    /**
     * Row containers whose visibility is switched per passenger type and for seats, so a missing
     * type removes its whole row rather than leaving an empty label.
     */
    @BindView(R.id.rlt_adult_count)
    RelativeLayout rltAdultCount;
    @BindView(R.id.rlt_child_count)
    RelativeLayout rltChildCount;
    @BindView(R.id.rlt_infant_count)
    RelativeLayout rltInfantCount;
    @BindView(R.id.rlt_seat_count)
    RelativeLayout rltSeatCount;

    @BindView(R.id.tv_adult_count)
    TextView tvAdultCount;
    @BindView(R.id.tv_child_count)
    TextView tvChildCount;
    @BindView(R.id.tv_infant_count)
    TextView tvInfantCount;
    @BindView(R.id.tv_seat_count)
    TextView tvSeatCount;

    @BindView(R.id.tv_total_adult_price)
    TextView tvTotalAdultPrice;
    @BindView(R.id.tv_total_child_price)
    TextView tvTotalChildPrice;
    @BindView(R.id.tv_total_infant_price)
    TextView tvTotalInfantPrice;
    @BindView(R.id.tv_ticket_cost)
    TextView tvTicketCost;
    @BindView(R.id.tv_total_seat_price)
    TextView tvTotalSeatPrice;
    /**
     * Read from the arguments in onCreate. When true, every row drawn through the default
     * overloads is hidden, and only the seat row, which passes false, can still appear.
     */
    boolean isCheckin = false;

    /**
     * Empty public constructor that the framework uses when it recreates the fragment; all input
     * comes from the arguments Bundle, never from constructor parameters.
     */
    public PriceInfoDialogFragment() {
    }

    /**
     * Stores each list and the fee under its own key; the casts require the passed List objects to
     * be Serializable, or a ClassCastException is thrown here. No flightOverviewPrice key is set,
     * so onCreate takes its per-type branch.
     */
    public static PriceInfoDialogFragment newInstance(List<AirAvailabilityFlightPriceModel> adultPriceList, List<AirAvailabilityFlightPriceModel> childPriceList,
                                                      List<AirAvailabilityFlightPriceModel> infantPriceList, AirFeeModel serviceFee) {
        Bundle args = new Bundle();
        args.putSerializable("adultPriceList", (Serializable) adultPriceList);
        args.putSerializable("childPriceList", (Serializable) childPriceList);
        args.putSerializable("infantPriceList", (Serializable) infantPriceList);
        args.putSerializable("serviceFee", serviceFee);
        PriceInfoDialogFragment fragment = new PriceInfoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Shortcut that defaults isCheckin to false.
     */
    public static PriceInfoDialogFragment newInstance(List<AirAvailabilityFlightOverviewPriceModel> priceList) {
        return newInstance(priceList, false);
    }

    /**
     * Setting the flightOverviewPrice key makes onCreate route the data through assignPriceModels
     * instead of the per-type branch.
     */
    public static PriceInfoDialogFragment newInstance(List<AirAvailabilityFlightOverviewPriceModel> priceList, boolean isCheckin) {
        Bundle args = new Bundle();
        args.putSerializable("flightOverviewPrice", (Serializable) priceList);
        args.putBoolean("isCheckin", isCheckin);
        PriceInfoDialogFragment fragment = new PriceInfoDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The overview list takes precedence and its presence selects the branch. getArguments
        // must be non-null, so the fragment has to be created through one of the factory methods.
        List<AirAvailabilityFlightOverviewPriceModel> newPrices = (List<AirAvailabilityFlightOverviewPriceModel>) getArguments().getSerializable("flightOverviewPrice");
        isCheckin = getArguments().getBoolean("isCheckin");
        if (newPrices != null) {
            assignPriceModels(newPrices);
        } else {
            List<AirAvailabilityFlightPriceModel> adultPriceList = (List<AirAvailabilityFlightPriceModel>) getArguments().getSerializable("adultPriceList");
            List<AirAvailabilityFlightPriceModel> childPriceList = (List<AirAvailabilityFlightPriceModel>) getArguments().getSerializable("childPriceList");
            List<AirAvailabilityFlightPriceModel> infantPriceList = (List<AirAvailabilityFlightPriceModel>) getArguments().getSerializable("infantPriceList");
            AirFeeModel serviceFee = (AirFeeModel) getArguments().getSerializable("serviceFee");
            // Running totals across all passenger types; each type's block below adds its own
            // share.
            double totalBaseSum = 0;
            double totalTaxSum = 0;
            double totalSurchargeSum = 0;
            double totalPriceSum = 0;
            double totalServiceFeeSum = 0;
            // Starts empty so the currency suffix is blank rather than null when no adult list is
            // given, since in this branch only the adult block sets it.
            totalPriceCurrency = "";
            if (adultPriceList != null && adultPriceList.size() > 0) {
                // Builds the label from the count and the resource text, keeping its first
                // character as is and lowering the rest; for a resource text such as ADULT and two
                // entries this gives 2 Adult.
                adultCountStr = Integer.toString(adultPriceList.size()) + " " + getString(R.string.adult_upper_case).charAt(0)
                        + getString(R.string.adult_upper_case).toLowerCase().substring(1);
                double totalAdultFare = 0;
                double totalAdultBaseFare = 0;
                double totalAdultTaxFare = 0;
                double totalAdultSurchargeFare = 0;
                double totalAdultServiceFee = 0;
                double adultServiceFee = 0;
                // Sums each fare part over the adults and feeds the tax and surcharge parts into
                // the cross-type totals at the same time.
                for (AirAvailabilityFlightPriceModel adultPrice : adultPriceList) {
                    totalAdultBaseFare += adultPrice.baseFare;
                    totalAdultTaxFare += adultPrice.totalTaxes;
                    totalTaxSum += adultPrice.totalTaxes;
                    totalAdultSurchargeFare += adultPrice.totalSurcharge;
                    totalSurchargeSum += adultPrice.totalSurcharge;
                    totalAdultFare += adultPrice.totalFare;
                    // Adds the amounts of fees coded SF for one traveller, moves that subtotal
                    // into the adult fee total and resets it so the next traveller starts from
                    // zero. feeCode must be non-null, and the service currency ends up as that of
                    // the last matching fee.
                    if (adultPrice.feeList != null && adultPrice.feeList.size() > 0) {
                        for (AirFeeModel feeModel : adultPrice.feeList) {
                            if (feeModel.feeCode.equals("SF")) {
                                adultServiceFee += feeModel.feeAmount.value;
                                serviceCurrency = feeModel.feeAmount.currency.code;
                            }
                        }
                        totalAdultServiceFee += adultServiceFee;
                        adultServiceFee = 0;
                    }
                }
                adultBaseStr = DecimalFormatUtil.formatDoubleValue(totalAdultBaseFare);
                adultTaxStr = DecimalFormatUtil.formatDoubleValue(totalAdultTaxFare);
                adultSurchargeStr = DecimalFormatUtil.formatDoubleValue(totalAdultSurchargeFare);
                // Only the first entry's currency is used, both for the adult row and for the
                // grand total.
                adultCurrency = adultPriceList.get(0).currency.code;
                // The grand total adds totalFare, not the sum of base, tax and surcharge; one
                // adult with totalFare 150 adds 150 whatever its parts are.
                totalPriceSum += totalAdultFare;
                totalBaseSum += totalAdultBaseFare;
                totalServiceFeeSum += totalAdultServiceFee;
                totalPriceCurrency = adultPriceList.get(0).currency.code;
            }
            // Same summing as for adults, except the SF fees go straight into the cross-type
            // service total and the label is built after the loop. totalPriceCurrency is not
            // touched, so it stays as the adult block left it.
            if (childPriceList != null && childPriceList.size() > 0) {
                double totalChildFare = 0;
                double totalChildBaseFare = 0;
                double totalChildTaxFare = 0;
                double totalChildSurchargeFare = 0;
                double childServiceFee = 0;
                for (AirAvailabilityFlightPriceModel childPrice : childPriceList) {
                    totalChildBaseFare += childPrice.baseFare;
                    totalChildTaxFare += childPrice.totalTaxes;
                    totalChildFare += childPrice.totalFare;
                    totalChildSurchargeFare += childPrice.totalSurcharge;
                    totalSurchargeSum += childPrice.totalSurcharge;
                    totalTaxSum += childPrice.totalTaxes;
                    if (childPrice.feeList != null && childPrice.feeList.size() > 0) {
                        for (AirFeeModel feeModel : childPrice.feeList) {
                            if (feeModel.feeCode.equals("SF")) {
                                childServiceFee += feeModel.feeAmount.value;
                                serviceCurrency = feeModel.feeAmount.currency.code;
                            }
                        }
                        totalServiceFeeSum += childServiceFee;
                        childServiceFee = 0;
                    }
                }
                childCountStr = Integer.toString(childPriceList.size()) + " " + getString(R.string.child_upper_case).charAt(0)
                        + getString(R.string.child_upper_case).toLowerCase().substring(1);
                childBaseStr = DecimalFormatUtil.formatDoubleValue(totalChildBaseFare);
                childTaxStr = DecimalFormatUtil.formatDoubleValue(totalChildTaxFare);
                childSurchargeStr = DecimalFormatUtil.formatDoubleValue(totalChildSurchargeFare);
                childCurrency = childPriceList.get(0).currency.code;
                totalPriceSum += totalChildFare;
                totalBaseSum += totalChildBaseFare;
            }
            // Mirrors the child block for infants, with the same first-entry currency rule and the
            // same direct feeding of SF fees into the cross-type service total.
            if (infantPriceList != null && infantPriceList.size() > 0) {
                double totalInfantFare = 0;
                double totalInfantBaseFare = 0;
                double totalInfantTaxFare = 0;
                double totalInfantSurchargeFare = 0;
                double infantServiceFee = 0;
                for (AirAvailabilityFlightPriceModel infantPrice : infantPriceList) {
                    totalInfantBaseFare += infantPrice.baseFare;
                    totalInfantTaxFare += infantPrice.totalTaxes;
                    totalInfantSurchargeFare += infantPrice.totalSurcharge;
                    totalInfantFare += infantPrice.totalFare;
                    totalSurchargeSum += infantPrice.totalSurcharge;
                    totalTaxSum += infantPrice.totalTaxes;
                    if (infantPrice.feeList != null && infantPrice.feeList.size() > 0) {
                        for (AirFeeModel feeModel : infantPrice.feeList) {
                            if (feeModel.feeCode.equals("SF")) {
                                infantServiceFee += feeModel.feeAmount.value;
                                serviceCurrency = feeModel.feeAmount.currency.code;
                            }
                        }
                        totalServiceFeeSum += infantServiceFee;
                        infantServiceFee = 0;
                    }
                }
                infantCountStr = Integer.toString(infantPriceList.size()) + " " + getString(R.string.infant_upper_case).charAt(0)
                        + getString(R.string.infant_upper_case).toLowerCase().substring(1);
                infantBaseStr = DecimalFormatUtil.formatDoubleValue(totalInfantBaseFare);
                infantTaxStr = DecimalFormatUtil.formatDoubleValue(totalInfantTaxFare);
                infantSurchargeStr = DecimalFormatUtil.formatDoubleValue(totalInfantSurchargeFare);
                infantCurrency = infantPriceList.get(0).currency.code;
                totalPriceSum += totalInfantFare;
                totalBaseSum += totalInfantBaseFare;
            }
            // An explicit fee object takes the place of the per-traveller SF fees: its amount is
            // shown and added to the grand total, so fares of 200 plus a fee of 10 give 210.
            // Without it, the summed SF fees are shown but not added to totalPriceSum.
            if (serviceFee != null) {
                serviceFeeStr = DecimalFormatUtil.formatDoubleValue(serviceFee.feeAmount.value);
                serviceCurrency = serviceFee.feeAmount.currency.code;
                totalPriceSum += serviceFee.feeAmount.value;
            } else {
                serviceFeeStr = DecimalFormatUtil.formatDoubleValue(totalServiceFeeSum);
            }
            // All four totals are formatted here, so they are set after this branch, which
            // onCreateView relies on when it reads totalTicketCostStr.
            totalTicketCostStr = DecimalFormatUtil.formatDoubleValue(totalBaseSum);
            totalTaxStr = DecimalFormatUtil.formatDoubleValue(totalTaxSum);
            totalSurchargeStr = DecimalFormatUtil.formatDoubleValue(totalSurchargeSum);
            totalPriceStr = DecimalFormatUtil.formatDoubleValue(totalPriceSum);
        }
    }

    /**
     * Splits overview entries into extras (seat, bag, meal), an SMS entry and per-type passenger
     * fares, while summing totalAmount, discount and other fees over every entry.
     */
    private void assignPriceModels(List<AirAvailabilityFlightOverviewPriceModel> priceList) {
        List<AirAvailabilityFlightOverviewPriceModel> adults = new ArrayList<>();
        List<AirAvailabilityFlightOverviewPriceModel> childs = new ArrayList<>();
        List<AirAvailabilityFlightOverviewPriceModel> infants = new ArrayList<>();
        double totalPrice = 0, totalDiscount = 0, totalOtherFee = 0,
                totalSeatPrice = 0, totalBagPrice = 0, totalMealPrice = 0, totalServiceFee = 0;
        int seatCount = 0, bagCount = 0, mealCount = 0;
        // Every entry's totalAmount counts toward the grand total whatever its kind, so seats,
        // bags, meals and SMS are all included in totalPrice.
        for (AirAvailabilityFlightOverviewPriceModel pricingModel : priceList) {
            totalPrice += pricingModel.totalAmount;
            totalDiscount += pricingModel.totalDiscount;
            totalOtherFee += pricingModel.totalOtherFee;
            // An extra is classified by ssrCode first, then by group code; one matching none of
            // them adds only to the overall sums. ssrCode must be non-null for extra entries.
            if (pricingModel.isSsr) {
                if (pricingModel.ssrCode.contentEquals("SEAT")) {
                    totalSeatPrice += pricingModel.totalAmount;
                    seatCurrency = pricingModel.currency.code;
                    seatCount++;
                } else if (pricingModel.ssrCode.contentEquals("WBAG")) {
                    totalBagPrice += pricingModel.totalAmount;
                    bagCurrency = pricingModel.currency.code;
                    bagCount++;
                } else if (pricingModel.ssrGroupCode == SSRModel.SSRGroupCode.CATERING) {
                    totalMealPrice += pricingModel.totalAmount;
                    mealCurrency = pricingModel.currency.code;
                    mealCount++;
                }
            } else if (pricingModel.isSms) {
                smsPriceStr = DecimalFormatUtil.formatDoubleValue(pricingModel.totalAmount);
                smsCurrency = pricingModel.currency.code;
            } else {
                // Passenger types other than the three listed fall through without being grouped.
                // Service charge is collected only from passenger entries, never from extras or
                // SMS.
                switch (pricingModel.traveler.passengerType) {
                    case ADLT:
                        adults.add(pricingModel);
                        totalServiceFee += pricingModel.totalServiceCharge;
                        break;
                    case CHLD:
                        childs.add(pricingModel);
                        totalServiceFee += pricingModel.totalServiceCharge;
                        break;
                    case INFT:
                        infants.add(pricingModel);
                        totalServiceFee += pricingModel.totalServiceCharge;
                        break;
                }
            }
        }
        // Extra strings stay null unless both a count and a positive amount exist, so free extras
        // leave their row hidden; two seats at 0 give no seat row.
        if (mealCount > 0 && totalMealPrice > 0) {
            totalMealPriceStr = DecimalFormatUtil.formatDoubleValue(totalMealPrice);
            mealCountStr = DecimalFormatUtil.formatIntegerValue(mealCount);
        }

        if (bagCount > 0 && totalBagPrice > 0) {
            totalBagPriceStr = DecimalFormatUtil.formatDoubleValue(totalBagPrice);
            bagCountStr = DecimalFormatUtil.formatIntegerValue(bagCount);
        }

        if (seatCount > 0 && totalSeatPrice > 0) {
            totalSeatPriceStr = DecimalFormatUtil.formatDoubleValue(totalSeatPrice);
            seatCountStr = Integer.toString(seatCount) + " " + getString(R.string.seat);
        }
        // Prefixes a minus sign so the discount reads as a deduction; a discount of 25 becomes a
        // minus sign followed by the formatted 25.
        if (totalDiscount > 0) {
            totalDiscountStr = "-" + DecimalFormatUtil.formatDoubleValue(totalDiscount);
        }

        // Per-type amounts are the first entry's values multiplied by the entry count: three
        // adults whose first entry has totalBaseFare 100 give 300. Later entries contribute only
        // to the count.
        double baseSum = 0, taxSum = 0, surchargeSum = 0;
        if (!adults.isEmpty()) {
            adultCountStr = Integer.toString(adults.size()) + " " + getString(R.string.adult_upper_case).charAt(0)
                    + getString(R.string.adult_upper_case).toLowerCase().substring(1);
            baseSum += adults.get(0).totalBaseFare * adults.size();
            adultBaseStr = DecimalFormatUtil.formatDoubleValue(adults.get(0).totalBaseFare * adults.size());
            adultTaxStr = DecimalFormatUtil.formatDoubleValue(adults.get(0).totalTax * adults.size());
            taxSum += adults.get(0).totalTax * adults.size();
            adultSurchargeStr = DecimalFormatUtil.formatDoubleValue(adults.get(0).totalSurcharge * adults.size());
            // Adults are handled first, so assigning rather than adding still starts surchargeSum
            // from the adult share, which the child and infant blocks then add to.
            surchargeSum = adults.get(0).totalSurcharge * adults.size();
            adultCurrency = adults.get(0).currency.code;
        }
        if (!childs.isEmpty()) {
            childCountStr = Integer.toString(childs.size()) + " " + getString(R.string.child_upper_case).charAt(0)
                    + getString(R.string.child_upper_case).toLowerCase().substring(1);
            childBaseStr = DecimalFormatUtil.formatDoubleValue(childs.get(0).totalBaseFare * childs.size());
            childTaxStr = DecimalFormatUtil.formatDoubleValue(childs.get(0).totalTax * childs.size());
            childSurchargeStr = DecimalFormatUtil.formatDoubleValue(childs.get(0).totalSurcharge * childs.size());
            taxSum += childs.get(0).totalTax * childs.size();
            surchargeSum += childs.get(0).totalSurcharge * childs.size();
            childCurrency = childs.get(0).currency.code;
            baseSum += childs.get(0).totalBaseFare * childs.size();
        }
        if (!infants.isEmpty()) {
            infantCountStr = Integer.toString(infants.size()) + " " + getString(R.string.infant_upper_case).charAt(0)
                    + getString(R.string.infant_upper_case).toLowerCase().substring(1);
            infantBaseStr = DecimalFormatUtil.formatDoubleValue(infants.get(0).totalBaseFare * infants.size());
            infantTaxStr = DecimalFormatUtil.formatDoubleValue(infants.get(0).totalTax * infants.size());
            infantSurchargeStr = DecimalFormatUtil.formatDoubleValue(infants.get(0).totalSurcharge * infants.size());
            taxSum += infants.get(0).totalTax * infants.size();
            surchargeSum += infants.get(0).totalSurcharge * infants.size();
            infantCurrency = infants.get(0).currency.code;
            baseSum += infants.get(0).totalBaseFare * infants.size();
        }

        // Currency falls through adult, then child, then seat; with only infant or bag entries
        // totalPriceCurrency stays null, and the service and discount currencies are set only from
        // a passenger type.
        if (adultCurrency != null) {
            serviceCurrency = adultCurrency;
            totalPriceCurrency = adultCurrency;
            discountCurrency = adultCurrency;
        } else if (childCurrency != null) {
            serviceCurrency = childCurrency;
            totalPriceCurrency = childCurrency;
            discountCurrency = childCurrency;
        } else if (seatCurrency != null) {
            totalPriceCurrency = seatCurrency;
        }

        // Formatted unconditionally, unlike the optional extras above, which stay null when absent
        // and so hide their rows.
        serviceFeeStr = DecimalFormatUtil.formatDoubleValue(totalServiceFee);
        totalSurchargeStr = DecimalFormatUtil.formatDoubleValue(surchargeSum);
        totalPriceStr = DecimalFormatUtil.formatDoubleValue(totalPrice);
        totalTaxStr = DecimalFormatUtil.formatDoubleValue(taxSum);
        totalTicketCostStr = DecimalFormatUtil.formatDoubleValue(baseSum);

        // Other fees get a string only when positive, so a zero sum leaves the field null.
        if (totalOtherFee > 0) {
            totalOtherFeeStr = DecimalFormatUtil.formatDoubleValue(totalOtherFee);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and binds before anything else, because the bound views are used by every call
        // below.
        View rootView = inflater.inflate(R.layout.dialog_price_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        trackScreenView(getString(R.string.firebase_price_info_dialog));
        // Drops the title bar and makes the window background transparent so only the layout's own
        // background shows.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            setStyle(STYLE_NO_TITLE, 0);
            getDialog().getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
        // Sets the ticket cost with the adult currency unless it is empty or exactly 0.00. The
        // next call sets the same view again with totalPriceCurrency and controls only the
        // container, so tvTicketCost itself stays hidden for a zero cost even when its container
        // is shown.
        if (!totalTicketCostStr.isEmpty() && !totalTicketCostStr.equals("0.00")) {
            tvTicketCost.setText(String.format("%s %s", totalTicketCostStr, adultCurrency));
        } else {
            tvTicketCost.setVisibility(View.GONE);
        }
        // Total rows all use totalPriceCurrency, and in check-in mode all four are hidden by the
        // four-argument overload.
        setTextViewPrice(rltTicketCost, tvTicketCost, totalTicketCostStr, totalPriceCurrency);
        setTextViewPrice(rltTotalTax, tvTaxAmount, totalTaxStr, totalPriceCurrency);
        setTextViewPrice(rltTotalSurcharge, tvSurcharge, totalSurchargeStr, totalPriceCurrency);
        setTextViewPrice(rltTotalPrice, tvTotalPrice, totalPriceStr, totalPriceCurrency);

        // Passenger rows show the count label and the base fare total; the seat row passes false
        // so it stays visible in check-in mode.
        setTextViewCountPrice(rltAdultCount, tvTotalAdultPrice, tvAdultCount, adultBaseStr, adultCurrency, adultCountStr);
        setTextViewCountPrice(rltChildCount, tvTotalChildPrice, tvChildCount, childBaseStr, childCurrency, childCountStr);
        setTextViewCountPrice(rltInfantCount, tvTotalInfantPrice, tvInfantCount, infantBaseStr, infantCurrency, infantCountStr);
        setTextViewCountPrice(rltSeatCount, tvTotalSeatPrice, tvSeatCount, totalSeatPriceStr, seatCurrency, seatCountStr, false);
        return rootView;
    }

    /**
     * Shortcut that defaults hideInCheckin to true.
     */
    private void setTextViewCountPrice(RelativeLayout relativeLayout, TextView tvPrice, TextView tvCount, String price, String currency, String count) {
        setTextViewCountPrice(relativeLayout, tvPrice, tvCount, price, currency, count, true);
    }

    /**
     * Check-in hiding wins over content. Otherwise a null or empty price hides the row, and a
     * present one sets the count label and the price and currency joined by a single space.
     */
    private void setTextViewCountPrice(RelativeLayout relativeLayout, TextView tvPrice, TextView tvCount, String price, String currency, String count, boolean hideInCheckin) {
        if (isCheckin && hideInCheckin) {
            relativeLayout.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(price)) {
                relativeLayout.setVisibility(View.GONE);
            } else {
                relativeLayout.setVisibility(View.VISIBLE);
                tvCount.setText(count);
                tvPrice.setText(String.format("%s %s", price, currency));
            }
        }
    }

    /**
     * Same rules as the count variant without a count label: check-in hiding first, then hiding on
     * a null or empty price, then the price and currency joined by a space.
     */
    private void setTextViewPrice(RelativeLayout relativeLayout, TextView textView, String price, String currency, boolean hideInCheckin) {
        if (isCheckin && hideInCheckin) {
            relativeLayout.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(price)) {
                relativeLayout.setVisibility(View.GONE);
            } else {
                relativeLayout.setVisibility(View.VISIBLE);
                textView.setText(String.format("%s %s", price, currency));
            }
        }
    }

    /**
     * Shortcut that defaults hideInCheckin to true.
     */
    private void setTextViewPrice(RelativeLayout relativeLayout, TextView textView, String price, String currency) {
        setTextViewPrice(relativeLayout, textView, price, currency, true);
    }

    /**
     * Closes the dialog; it hands no result back to the caller.
     */
    @OnClick(R.id.btn_ok)
    public void onOkClick() {
        dismiss();
    }
}
