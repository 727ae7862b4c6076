/*
 * ButterKnife binding for HomeMainActivity: the constructor looks up the privacy checkbox and the
 * three buttons, assigns the checkbox to the activity and wires each button to login, register or
 * continueGuest. Button views are kept in fields so unbind can detach their listeners and drop the
 * activity reference. unbind may run only once.
 */
package com.valretor.biletsatis.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class HomeMainActivity_ViewBinding implements Unbinder {
	private HomeMainActivity target;

	private View view2131230784;

	private View view2131230787;

	private View view2131230782;

	@UiThread
	public HomeMainActivity_ViewBinding(HomeMainActivity target) {
		// Uses the window's decor view as the search root, so the activity's layout must already
		// be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public HomeMainActivity_ViewBinding(final HomeMainActivity target, View source) {
		this.target = target;

		View view;
		// The findRequired lookups throw when the id is absent from the layout, naming the field
		// or method in the message.
		target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", AppCompatCheckBox.class);
		view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
		view2131230784 = view;
		// DebouncingOnClickListener filters rapid repeat taps, so a quick double tap runs login
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.login();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_register, "method 'register'");
		view2131230787 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.register();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_continue_guest, "method 'continueGuest'");
		view2131230782 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.continueGuest();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeMainActivity target = this.target;
		// A second unbind finds target null and throws rather than clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvPrivacyPolicy = null;

		view2131230784.setOnClickListener(null);
		view2131230784 = null;
		view2131230787.setOnClickListener(null);
		view2131230787 = null;
		view2131230782.setOnClickListener(null);
		view2131230782 = null;
	}
}
