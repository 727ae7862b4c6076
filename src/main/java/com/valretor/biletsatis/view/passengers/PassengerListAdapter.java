/*
 * Binds a list of AirTravelerModel passengers into expandable form cards in a RecyclerView, and
 * writes each edit straight back into the model at the holder's adapter position. onBindViewHolder
 * fills a card from its model and, once setErrors has supplied a per-passenger error list, shows
 * the matching field errors. The ViewHolder's listeners push names, picked birth dates, titles,
 * phone numbers and the earn-miles choice back into the same models, clearing error flags as
 * fields get filled. Only the card at mExpandedPosition shows its expand area, and tapping another
 * card moves the expansion and redraws both cards. Choosing a country, phone code or parent is
 * handed to listener interfaces the caller sets, which receive the card position.
 */
package com.valretor.biletsatis.view.passengers;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.AirTravelerErrorModel;
import com.valretor.biletsatis.model.availabilityflight.AirTravelerModel;
import com.valretor.biletsatis.model.availabilityflight.PassengerType;
import com.valretor.biletsatis.view.BaseAdapter;
import com.valretor.biletsatis.view.custom.LabelEditTextView;
import com.valretor.biletsatis.view.util.CountryUtils;
import com.valretor.biletsatis.view.util.DatePickerUtils;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class PassengerListAdapter extends BaseAdapter<AirTravelerModel, PassengerListAdapter.ViewHolder> {

    /**
     * Indexed with the same position as itemList. While it is null, binding hides the title and
     * summary error views and clears the parent error.
     */
    private List<AirTravelerErrorModel> errorList;
    /**
     * Kept only to be passed, with the passenger type, to DatePickerUtils when the birth date
     * dialog opens.
     */
    private Date firstFlightDate;
    private Date lastFlightDate;
    private SelectCountryClickListener selectCountryClickListener;
    private SelectPhoneCodeClickListener selectPhoneCodeClickListener;
    private SelectCurrentParentClickListener selectCurrentParentClickListener;
    /**
     * Starts at 0, so the first passenger's card is expanded on first display; onClick moves it
     * only while it is zero or more.
     */
    private int mExpandedPosition = 0;
    private String defaultCountry;
    /**
     * Shared by every holder: set while a phone handler rewrites text, so the nested text-change
     * callback that rewrite triggers returns early instead of recursing.
     */
    private boolean isTyping;
    private CountryUtils countryUtils;
    private boolean nationalIdNeeded;
    private final boolean isSecureFlightDataRequired;

    /**
     * Each of these callback interfaces receives the adapter position of the card whose selector
     * was tapped, so the caller can update the matching item.
     */
    interface SelectCountryClickListener {
        void onSelectCountryClicked(int position);
    }

    interface SelectPhoneCodeClickListener {
        void onSelectPhoneCodeClicked(int position);
    }

    interface SelectCurrentParentClickListener {
        void onSelectCurrentParentClicked(int position);
    }

    PassengerListAdapter(Context context, CountryUtils countryUtils, boolean isSecureFlightDataRequired) {
        super(context);
        this.countryUtils = countryUtils;
        // itemList comes from BaseAdapter and starts empty, so getItemCount is zero until items
        // are supplied.
        itemList = new ArrayList<>();
        this.isSecureFlightDataRequired = isSecureFlightDataRequired;
    }

    void setNationalIdNeeded(boolean nationalIdNeeded) {
        this.nationalIdNeeded = nationalIdNeeded;
    }

    void setDefaultCountry(String defaultCountry) {
        this.defaultCountry = defaultCountry;
    }

    void setReferenceDaysForBirthdates(Date firstFlightDate, Date lastFlightDate) {
        this.firstFlightDate = firstFlightDate;
        this.lastFlightDate = lastFlightDate;
    }

    /**
     * Must line up position for position with itemList, because binding and the edit handlers
     * index both lists with the same position; a shorter list makes get throw.
     * notifyDataSetChanged redraws every card so the errors appear at once.
     */
    void setErrors(List<AirTravelerErrorModel> errorList) {
        this.errorList = errorList;
        notifyDataSetChanged();
    }

    void setSelectCountryClickListener(SelectCountryClickListener selectCountryClickListener) {
        this.selectCountryClickListener = selectCountryClickListener;
    }

    void setSelectPhoneCodeClickListener(SelectPhoneCodeClickListener selectPhoneCodeClickListener) {
        this.selectPhoneCodeClickListener = selectPhoneCodeClickListener;
    }

    void setSelectCurrentParentClickListener(SelectCurrentParentClickListener selectCurrentParentClickListener) {
        this.selectCurrentParentClickListener = selectCurrentParentClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_passengers, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AirTravelerModel airTravelerModel = itemList.get(position);

        if (errorList == null) {
            holder.tvErrorTitle.setVisibility(View.GONE);
            holder.tvHasErrors.setVisibility(View.GONE);
            holder.etParent.setError(null);
        }
        else {
            AirTravelerErrorModel errorModel = errorList.get(position);

            // tvHasErrors is the card-level summary marker, and tvErrorTitle marks only a missing
            // title.
            if (errorModel.hasError()) {
                holder.tvHasErrors.setVisibility(View.VISIBLE);
            } else {
                holder.tvHasErrors.setVisibility(View.GONE);
            }

            if (errorModel.nullTitle) {
                holder.tvErrorTitle.setVisibility(View.VISIBLE);
            } else {
                holder.tvErrorTitle.setVisibility(View.GONE);
            }

            if (errorModel.nullName) {
                holder.etName.setError(context.getString(R.string.error_null_name));
            } else {
                holder.etName.setError(null);
            }

            if (errorModel.nullSurname) {
                holder.etSurname.setError(context.getString(R.string.error_null_surname));
            } else {
                holder.etSurname.setError(null);
            }

            if (errorModel.isDateOfBirthRequiredAndEmpty) {
                holder.etBirthDate.setError(context.getString(R.string.error_null_birthdate));
            } else {
                holder.etBirthDate.setError(null);
            }

            if (errorModel.isCurrentParentRequiredAndEmpty) {
                holder.etParent.setError(context.getString(R.string.error_null_current_parent));
            } else {
                holder.etParent.setError(null);
            }
        }

        // Collapsed cards keep their header visible but dimmed to 0.6 alpha, while the expanded
        // one is fully opaque.
        if (position == mExpandedPosition) {
            holder.llytExpandArea.setVisibility(View.VISIBLE);
            holder.rltTitle.setAlpha(1);
        }
        else {
            holder.llytExpandArea.setVisibility(View.GONE);
            holder.rltTitle.setAlpha(0.6f);
        }

        // A passenger type outside the three checked leaves the label empty. Example: a CHLD with
        // arraySequence 2 becomes the child string, a space, and "2".
        String passengerTypeName = "";
        if (airTravelerModel.passengerType == PassengerType.ADLT) {
            passengerTypeName = context.getString(R.string.summary_passenger);
        }
        else if (airTravelerModel.passengerType == PassengerType.CHLD) {
            passengerTypeName = context.getString(R.string.child);
        }
        else if (airTravelerModel.passengerType == PassengerType.INFT) {
            passengerTypeName = context.getString(R.string.infant);
        }
        holder.tvTitle.setText(String.format("%s %d", passengerTypeName, airTravelerModel.arraySequence));

        // Holders are recycled, so every optional view is hidden first; without this an infant
        // card reusing an adult's holder would keep the title group and earn-miles box.
        holder.etParent.setVisibility(View.GONE);
        holder.rgTitle.setVisibility(View.GONE);
        holder.lltyPhoneNumber.setVisibility(View.GONE);
        holder.chkEarnMiles.setVisibility(View.GONE);
        // A recycled checkbox keeps its previous state, so it is set from the model on every bind.
        holder.chkEarnMiles.setChecked(airTravelerModel.earnMiles);

        // Only adults get the title choice and earn-miles box, with the phone row shown just when
        // earnMiles is on; infants get the parent field; children get neither.
        switch (airTravelerModel.passengerType) {
            case ADLT:
                holder.rgTitle.setVisibility(View.VISIBLE);
                holder.chkEarnMiles.setVisibility(View.VISIBLE);
                if (airTravelerModel.earnMiles) {
                    holder.lltyPhoneNumber.setVisibility(View.VISIBLE);
                }
                else {
                    holder.lltyPhoneNumber.setVisibility(View.GONE);
                }
                break;
            case INFT:
                holder.etParent.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Cleared when unset, so a recycled holder does not show another passenger's parent
        // number.
        if (airTravelerModel.parentSequence != null) {
            holder.etParent.setText(String.valueOf(airTravelerModel.parentSequence));
        }
        else {
            holder.etParent.setText("");
        }

        // nameTitle wins over gender: it is matched against the localized Mr and Mrs strings, and
        // gender "M" or "F" is used only when nameTitle is null. RadioGroup.check and clearCheck
        // notify the group listener set in the ViewHolder when the checked id changes.
        if (airTravelerModel.nameTitle != null) {
            if (airTravelerModel.nameTitle.equals(context.getString(R.string.mr))) {
                holder.rgTitle.check(R.id.rb_mr);
                holder.tvErrorTitle.setVisibility(View.GONE);
            }
            else if (airTravelerModel.nameTitle.contentEquals(context.getString(R.string.mrs))) {
                holder.rgTitle.check(R.id.rb_mrs);
                holder.tvErrorTitle.setVisibility(View.GONE);
            }
            else {
                holder.rgTitle.clearCheck();
            }
        }
        else if (airTravelerModel.gender != null) {
            if (airTravelerModel.gender.contentEquals("M")) {
                holder.rgTitle.check(R.id.rb_mr);
                holder.tvErrorTitle.setVisibility(View.GONE);
            }
            else if (airTravelerModel.gender.contentEquals("F")) {
                holder.rgTitle.check(R.id.rb_mrs);
                holder.tvErrorTitle.setVisibility(View.GONE);
            }
            else {
                holder.rgTitle.clearCheck();
            }
        }
        else {
            holder.rgTitle.clearCheck();
        }
        // Each setText here also fires the matching text-change handler below, which writes the
        // text back into the same model; for the phone number it also reformats the text.
        holder.etName.setText(airTravelerModel.firstName);
        holder.etSurname.setText(airTravelerModel.surname);
        holder.etBirthDate.setText(DateTimeUtil.formatDate(airTravelerModel.birthDate));
        // Shown with a "+" prefix; changing this text runs onPhoneCountryCodeChanged, which
        // re-applies the phone number limit for the model's country code.
        holder.tvSelectPhoneCode.setText("+" + airTravelerModel.phoneCountryCode);
        holder.etPhoneNumber.setText(airTravelerModel.phoneSubscriberNumber);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_error_title)
        TextView tvErrorTitle;

        @BindView(R.id.tv_has_errors)
        TextView tvHasErrors;

        @BindView(R.id.rlt_title)
        RelativeLayout rltTitle;

        @BindView(R.id.llyt_expand_area)
        LinearLayout llytExpandArea;

        @BindView(R.id.rg_title)
        RadioGroup rgTitle;

        @BindView(R.id.et_name)
        AppCompatEditText etName;

        @BindView(R.id.et_surname)
        AppCompatEditText etSurname;

        @BindView(R.id.et_birthdate)
        AppCompatEditText etBirthDate;

        @BindView(R.id.et_parent)
        LabelEditTextView etParent;

        @BindView(R.id.llyt_phone_number)
        LinearLayout lltyPhoneNumber;

        @BindView(R.id.tv_select_phone_code)
        TextView tvSelectPhoneCode;

        @BindView(R.id.et_phone_number)
        AppCompatEditText etPhoneNumber;

        @BindView(R.id.chk_earn_miles)
        AppCompatCheckBox chkEarnMiles;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The whole card is clickable, which is what moves the expansion.
            view.setOnClickListener(this);

            // The birth date is picked from a dialog, not typed
            etBirthDate.setInputType(InputType.TYPE_NULL);

            // Picking Mr or Mrs stores the localized string as nameTitle and hides the summary
            // marker; clearing the group stores null.
            rgTitle.setOnCheckedChangeListener((radioGroup, i) -> {
                if (rgTitle.getCheckedRadioButtonId() == R.id.rb_mr) {
                    itemList.get(getAdapterPosition()).nameTitle = context.getString(R.string.mr);
                    tvHasErrors.setVisibility(View.GONE);
                }
                else if (rgTitle.getCheckedRadioButtonId() == R.id.rb_mrs) {
                    itemList.get(getAdapterPosition()).nameTitle = context.getString(R.string.mrs);
                    tvHasErrors.setVisibility(View.GONE);
                }
                else {
                    itemList.get(getAdapterPosition()).nameTitle = null;
                }
            });
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION occurs while the adapter is updating, so the click is dropped rather
            // than indexing with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Example: card 0 is expanded and card 2 is tapped; mExpandedPosition becomes 2 and
            // both items rebind, so 0 collapses and 2 expands. Tapping the already expanded card
            // only forwards the click.
            if (mExpandedPosition != getAdapterPosition() && mExpandedPosition >= 0) {
                int previousPosition = mExpandedPosition;
                mExpandedPosition = getAdapterPosition();
                notifyItemChanged(previousPosition);
                notifyItemChanged(getAdapterPosition());
            }

            // onItemClickListener is optional and inherited from BaseAdapter.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @OnClick(R.id.et_parent)
        void onSelectCurrentParentClick() {
            // The error is cleared only when a listener exists to handle the selection.
            if (selectCurrentParentClickListener != null) {
                etParent.setError(null);
                selectCurrentParentClickListener.onSelectCurrentParentClicked(getAdapterPosition());
            }
        }

        @OnClick(R.id.et_birthdate)
        void onBirthdateClick() {
            // The birth date field can hold focus, so the keyboard is hidden before the dialog
            // covers it.
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(etBirthDate.getWindowToken(), 0);
            // The dialog's month is zero-based, as Android's DatePicker gives it, and it is passed
            // unchanged to both DateTimeUtil calls, which share that convention.
            showBirthDayPicker(itemList.get(getAdapterPosition()), (datePicker, year, month, dayOfMonth) -> {
                etBirthDate.setText(DateTimeUtil.formatDate(year, month, dayOfMonth));
                itemList.get(getAdapterPosition()).birthDate = DateTimeUtil.generateDate(year, month, dayOfMonth);

                // Only the flag changes here; the shown error text stays until the card is bound
                // again.
                if (errorList != null) {
                    errorList.get(getAdapterPosition()).isDateOfBirthRequiredAndEmpty = false;
                }
            });
        }

        @OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        void onNameTextChanged(Editable editable) {
            // Every change is stored, but nullName clears only past one character: "A" keeps the
            // flag set, "Al" clears it. Emptying the field never sets the flag back.
            itemList.get(getAdapterPosition()).firstName = editable.toString();

            if (!TextUtils.isEmpty(editable.toString()) && editable.length() > 1 && errorList != null) {
                errorList.get(getAdapterPosition()).nullName = false;
            }
        }

        @OnTextChanged(value = R.id.et_surname, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        void onSurnameTextChanged(Editable editable) {
            // Same rule as the name: stored on every change, nullSurname cleared only once the
            // text is longer than one character.
            itemList.get(getAdapterPosition()).surname = editable.toString();

            if (!TextUtils.isEmpty(editable.toString()) && editable.length() > 1 && errorList != null) {
                errorList.get(getAdapterPosition()).nullSurname = false;
            }
        }

        @OnTextChanged(value = R.id.et_phone_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        void onPhoneNumberTextChanged(Editable editable) {
            // Skip the callback caused by reformatting the text below
            if (isTyping) {
                return;
            }

            // Set before setText below, which fires this handler again synchronously.
            isTyping = true;

            // The text is formatted by countryUtils for the model's phone country code; setText
            // puts the caret at the start, so it is moved back to the end.
            etPhoneNumber.setText(countryUtils.updatePhoneNumberTextWithFormat(editable.toString(), itemList.get(getAdapterPosition()).phoneCountryCode));
            etPhoneNumber.setSelection(etPhoneNumber.getText().length());

            itemList.get(getAdapterPosition()).phoneSubscriberNumber = editable.toString();

            if(editable.toString().trim().length()>0){
                // memberId is the trimmed country code followed by the number without spaces: code
                // "90" and "532 123 45 67" give "905321234567". A blank number sets it to null.
                itemList.get(getAdapterPosition()).memberId = itemList.get(getAdapterPosition()).phoneCountryCode.trim() + editable.toString().replaceAll(" ", "").trim();
            }else{
                itemList.get(getAdapterPosition()).memberId = null;
            }
            isTyping = false;
        }

        @OnClick(R.id.tv_select_phone_code)
        void onClickPhoneCountryCode(View view) {
            // Forwards the position; the caller is expected to pick the code and update the model.
            selectPhoneCodeClickListener.onSelectPhoneCodeClicked(getAdapterPosition());
        }

        @OnTextChanged(value = R.id.tv_select_phone_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        void onPhoneCountryCodeChanged(Editable editable) {
            if (isTyping) {
                return;
            }

            // limitPhoneNumber takes the model's code rather than the shown text and may change
            // etPhoneNumber, and the flag makes onPhoneNumberTextChanged skip reformatting during
            // that change.
            isTyping = true;
            countryUtils.limitPhoneNumber(getItem(getAdapterPosition()).phoneCountryCode, etPhoneNumber);
            isTyping = false;
        }

        @OnCheckedChanged(R.id.chk_earn_miles)
        void onEarnMilesCheckedChanged(CompoundButton button, boolean checked) {
            // Unchecking hides the phone row. For a member not logged in it also empties both
            // phone fields, and the emptied number runs the phone handler, which sets memberId to
            // null; logged-in members keep their phone data.
            getItem(getAdapterPosition()).earnMiles = checked;
            if (!checked) {
                lltyPhoneNumber.setVisibility(View.GONE);
                if (!getItem(getAdapterPosition()).loggedMember) {
                    etPhoneNumber.setText("");
                    tvSelectPhoneCode.setText("");
                }
            }
            else {
                lltyPhoneNumber.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showBirthDayPicker(AirTravelerModel model, DatePickerDialog.OnDateSetListener onDateSetListener) {
        // The model's current birth date becomes the dialog's initial Calendar, passed with the
        // passenger type and both reference flight dates.
        DatePickerUtils.showDatePicker(context, model.passengerType, DateTimeUtil.dateToCalendar(model.birthDate), firstFlightDate, lastFlightDate, onDateSetListener);
    }
}
