/*
 * Shared base for the app's screens. When the context is attached it applies the persisted locale
 * and the Calligraphy wrapper, records that locale in onCreate, and recreates the activity in
 * onResume if the locale has changed since. It gives subclasses fragment swapping, alert, error
 * and progress dialogs, keyboard and status-bar helpers, navigation to the login and member-panel
 * screens, and Firebase screen tracking. Fragments reach these helpers by casting their host to
 * this class. The public subscription field is released in onPause, so anything a subclass assigns
 * there lives only while the screen is in the foreground.
 */
package com.valretor.biletsatis.view;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valretor.biletsatis.ValreTorApplication;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.bus.RxBus;
import com.valretor.biletsatis.internal.di.component.ApplicationComponent;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.view.home.login.LoginActivity;
import com.valretor.biletsatis.view.loyalty.LoyaltyMemberPanelActivity;
import com.valretor.biletsatis.view.util.LocaleHelper;
import com.valretor.biletsatis.view.util.SnackbarUtil;

import rx.Subscription;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Locale persisted when the activity was created. onResume compares against it to detect a
     * change made while this screen was in the background.
     */
    private String initialLocale;
    /**
     * Kept so a second show request does not stack another dialog, and so the hide method can
     * dismiss it.
     */
    private ProgressDialog progress;
    /**
     * Set by subclasses, and only one subscription is tracked. Assigning a new one drops the
     * reference to the old one without unsubscribing it, and onPause cancels whatever is held at
     * that moment.
     */
    public Subscription subscription;
    /**
     * Request code used by showLoginView, so results from the login screen come back carrying this
     * value.
     */
    public static final int REQ_LOGIN = 401;
    /**
     * Null until onCreate has run.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    public BaseActivity() {
    }

    
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured after super.onCreate. A null value leaves the locale check in onResume switched
        // off.
        this.initialLocale = LocaleHelper.getPersistedLocale();
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
    
    /**
     * Pushes the toolbar content down by the status bar height, for layouts drawn behind the
     * status bar. Where the platform lacks that dimension the padding is 0.
     */
    public void addToolbarPadding(Toolbar toolbar){
        toolbar.setPadding(0, this.getStatusBarHeight(),0,0);
    }

    /**
     * Each screen shows its title in the toolbar's own tv_toolbar_title, so the action bar's title
     * (the app name) is switched off for every toolbar.
     */
    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }
    

    
    protected void addFragment(int containerViewId, Fragment fragment) {
        this.addFragment(containerViewId, fragment, null);
    }

    /**
     * Despite its name this uses replace, so the container ends up holding only the new fragment.
     * The back stack entry lets the back button restore the previous one; passing null gives the
     * entry no name.
     */
    protected void addFragment(int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.replace(containerViewId, fragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * Swaps the fragment without a back stack entry, so back does not return to the replaced
     * fragment. This overload tags the fragment with the literal "tag".
     */
    protected void replaceFragment(int containerViewId, Fragment fragment) {
        this.replaceFragment(containerViewId, fragment, "tag");
    }

    protected void replaceFragment(int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * Assumes the Application object is a ValreTorApplication; the cast throws otherwise, and the
     * same holds for getRxBus.
     */
    protected ApplicationComponent getApplicationComponent() {
        return ((ValreTorApplication)this.getApplication()).getApplicationComponent();
    }

    public RxBus getRxBus() {
        return ((ValreTorApplication)this.getApplication()).getRxBus();
    }

    public void showErrorOnSnackbar(String message) {
        SnackbarUtil.showError(this, message);
    }

    /**
     * Untitled dialog whose single neutral button only dismisses it.
     */
    public void showErrorOnAlertDialog(String message) {
        (new AlertDialog.Builder(this))
                .setTitle(null)
                .setMessage(message)
                .setNeutralButton(R.string.ok_upper_case, (dialog,which)-> dialog.dismiss()).show();
    }

    /**
     * onOkClick may be null, because an AlertDialog button closes the dialog after its listener
     * runs either way.
     */
    public  void showOkAlertDialog(String message, DialogInterface.OnClickListener onOkClick) {
        (new AlertDialog.Builder(this))
                .setTitle(null)
                .setMessage(message)
                .setNeutralButton(R.string.ok_upper_case, onOkClick)
                .show();
    }

    public  void showOkCancelAlertDialog(String message, DialogInterface.OnClickListener onOkClick, DialogInterface.OnClickListener onCancelClick) {
        (new AlertDialog.Builder(this))
                .setTitle(null)
                .setMessage(message)
                .setPositiveButton(R.string.ok_upper_case, onOkClick)
                .setNegativeButton(R.string.cancel, onCancelClick).show();
    }

    /**
     * Update prompt: the positive button opens this app's store page, and the negative button just
     * closes the dialog.
     */
    public  void showShouldUpdateDialog(String message) {
        (new AlertDialog.Builder(this))
                .setTitle(R.string.update)
                .setMessage(message)
                .setPositiveButton(R.string.update, (dialog,which)-> goToGooglePlayStore()).
                        setNegativeButton(R.string.later, (dialog,which)-> {
                            dialog.dismiss();
                        }).show();
    }

    /**
     * Tries the store app's market scheme first. If no activity handles it, it opens the web store
     * page for the same package id.
     */
    public void goToGooglePlayStore() {
        String appPackageName = this.getApplicationContext().getPackageName();

        try {
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }

    /**
     * Acts only on API 19 and above; on older versions the call does nothing.
     */
    protected void setStatusBarTranslucent(boolean makeTranslucent) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if(makeTranslucent) {
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

    }

    /**
     * The locale is applied to the base context first and the result is then wrapped for fonts.
     * Resources therefore resolve in the persisted locale, and layout inflation goes through the
     * Calligraphy wrapper.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(LocaleHelper.onAttach(newBase)));
    }

    /**
     * Title and message come from resources, and the null listener still lets the button close the
     * dialog.
     */
    public void noInternetConnection() {
        (new AlertDialog.Builder(this)).setTitle(R.string.error_title_no_internet_connection).setMessage(R.string.error_no_internet_connection).setNeutralButton(R.string.ok_upper_case, null).show();
    }

    protected void onPause() {
        // Cancelled before the framework pause, so the subscriber stops receiving results once the
        // screen leaves the foreground.
        if(this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }

        super.onPause();
    }

    /**
     * Errors default to a snackbar; subclasses can override this to show them another way.
     */
    public void showError(String message) {
        this.showErrorOnSnackbar(message);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks the system dimension up by name. An id of 0 means it is not defined, and the
        // method then returns 0.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resourceId > 0) {
            result = this.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public void hideKeyboard() {
        // A focused view is needed for its window token; with nothing focused the keyboard is left
        // as it is.
        View view = this.getCurrentFocus();
        if(view != null) {
            InputMethodManager imm = (InputMethodManager)this.getSystemService("input_method");
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    public void showKeyboard() {
        View view = this.getCurrentFocus();
        if(view != null) {
            InputMethodManager imm = (InputMethodManager)this.getSystemService("input_method");
            // toggleSoftInputFromWindow toggles, so calling this while the keyboard is already
            // visible can hide it.
            imm.toggleSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        }

    }

    public void showLoginView() {
        Intent intent = new Intent(this, LoginActivity.class);
        this.overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        // Launched for a result with REQ_LOGIN, so the calling screen can react when login
        // finishes.
        this.startActivityForResult(intent, REQ_LOGIN);
    }

    public void showMemberPanel(MemberModel memberModel) {
        Intent intent = new Intent(this, LoyaltyMemberPanelActivity.class);
        // Passed under the "member" key; this putExtra overload requires MemberModel to be
        // Serializable or Parcelable.
        intent.putExtra("member", memberModel);
        this.overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        this.startActivity(intent);
    }

    public void showOnurExtraClickLoading() {
        // Creates a cancelable, indeterminate spinner titled with the please-wait string, but only
        // if none is showing. A dialog the user cancelled no longer counts as showing, so the next
        // call creates a fresh one.
        if(this.progress == null || !this.progress.isShowing()) {
            this.progress = ProgressDialog.show(this, this.getString(R.string.please_wait), null, true, true);
        }
    }

    public void hideOnurExtraClickLoading() {
        // Does nothing when no dialog was ever created or it is already gone.
        if(this.progress != null && this.progress.isShowing()) {
            this.progress.dismiss();
        }

    }

    public void initializeSociomanticTrackingClient() {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home/up arrow acts like the back button; other items get the default
            // handling.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    protected void onResume() {
        super.onResume();
        this.initializeSociomanticTrackingClient();

        // Example: created with "tr", then switched to "en" on another screen; on return the
        // values differ, so the activity is recreated and attachBaseContext applies "en". The new
        // instance records "en" and stops recreating.
        if(this.initialLocale != null && !this.initialLocale.equals(LocaleHelper.getPersistedLocale())) {
            this.recreate();
        }
    }

    public abstract void initializeActivityView();

    public abstract void initializeInjector();

    public void inject() {
    }

    public class OnOnurExtraClickedEvent {
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return this.mFirebaseAnalytics;
    }

    public Context context() {
        return this;
    }

    /**
     * Reports the screen name against this activity; this relies on onCreate having set the
     * analytics instance.
     */
    public void trackScreenView(String screenName) {
        this.mFirebaseAnalytics.setCurrentScreen(this, screenName, null);
    }

    @Override
    protected void onDestroy() {
        hideOnurExtraClickLoading();
        super.onDestroy();
    }
}
