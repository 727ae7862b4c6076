/*
 * Lists the callbacks a login presenter uses to drive its screen: empty-field errors, the selected
 * phone code and finishing with a member.
 */
package com.valretor.biletsatis.view.home.login;

import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.view.LoadDataView;

interface LoginView extends LoadDataView {
	void finishLoginActivity(MemberModel memberModel);

	void showPhoneNumberEmptyError();

	void showPasswordEmptyError();

	void setSelectedPhoneCode(String selectedPhoneCode);

	void showCountryPhoneCodeEmptyError();
}
