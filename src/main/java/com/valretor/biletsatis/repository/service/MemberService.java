/*
 * Declares the member account endpoints under MemberService/: login, registration, profile update,
 * password change and reset, booking history, point transactions and reward mile claims. Each
 * method POSTs its request object as JSON and returns the decoded reply inside GeneralResponse.
 * Some methods reuse one request type, so LoginRequest serves sign-in, the booking list and
 * getMember.
 */
package com.valretor.biletsatis.repository.service;

import com.valretor.biletsatis.model.booking.ReservationModel;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.model.member.ProfileModel;
import com.valretor.biletsatis.model.member.TransactionModel;
import com.valretor.biletsatis.repository.service.request.ChangePasswordRequest;
import com.valretor.biletsatis.repository.service.request.ClaimRewardMilesRequest;
import com.valretor.biletsatis.repository.service.request.ForgotPasswordRequest;
import com.valretor.biletsatis.repository.service.request.GetMemberPointsRequest;
import com.valretor.biletsatis.repository.service.request.LoginRequest;
import com.valretor.biletsatis.repository.service.request.SignUpRequest;
import com.valretor.biletsatis.repository.service.request.UpdateMemberRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface MemberService {
    @POST("MemberService/Login")
    Observable<GeneralResponse<MemberModel>> login(@Body LoginRequest loginRequest);

    @POST("MemberService/Register")
    Observable<GeneralResponse<ProfileModel>> register(@Body SignUpRequest signUpRequest);

    /**
     * Takes a LoginRequest rather than a dedicated type, so the booking list is requested with the
     * same body used to sign in.
     */
    @POST("MemberService/GetMemberBookingList")
    Observable<GeneralResponse<List<ReservationModel>>> getBookingList(@Body LoginRequest loginRequest);

    @POST("MemberService/UpdateMember")
    Observable<GeneralResponse<ProfileModel>> updateMember(@Body UpdateMemberRequest updateMemberRequest);

    @POST("MemberService/ChangePassword")
    Observable<GeneralResponse<MemberModel>> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    @POST("MemberService/ForgotPassword")
    Observable<GeneralResponse<Boolean>> forgotPassword(@Body ForgotPasswordRequest forgotPasswordRequest);

    /**
     * Posts to the same MemberService/Login path with the same LoginRequest as login and returns
     * the same MemberModel type, so the two methods send identical requests.
     */
    @POST("MemberService/Login")
    Observable<GeneralResponse<MemberModel>> getMember(@Body LoginRequest loginRequest);

    @POST("MemberService/GetMemberPoints")
    Observable<GeneralResponse<List<TransactionModel>>> getMemberPoints(@Body GetMemberPointsRequest getMemberPointsRequest);

    @POST("MemberService/ClaimRewardMiles")
    Observable<GeneralResponse<ProfileModel>> claimRewardMiles(@Body ClaimRewardMilesRequest request);
}
