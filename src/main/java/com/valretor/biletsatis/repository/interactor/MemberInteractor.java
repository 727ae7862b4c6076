/*
 * Handles member account calls: login, registration, profile update, password change and reset,
 * member lookup, the member's booking list, points history and reward mile claims. Each method
 * wraps the shared HeaderInterceptor in a new ServiceGenerator, creates a MemberService and
 * returns that call's Observable unchanged. The interceptor is the only state and arrives through
 * injection.
 */
package com.valretor.biletsatis.repository.interactor;

import com.valretor.biletsatis.model.booking.ReservationModel;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.model.member.ProfileModel;
import com.valretor.biletsatis.model.member.TransactionModel;
import com.valretor.biletsatis.repository.service.MemberService;
import com.valretor.biletsatis.repository.service.ServiceGenerator;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;
import com.valretor.biletsatis.repository.service.request.ChangePasswordRequest;
import com.valretor.biletsatis.repository.service.request.ClaimRewardMilesRequest;
import com.valretor.biletsatis.repository.service.request.ForgotPasswordRequest;
import com.valretor.biletsatis.repository.service.request.GetMemberPointsRequest;
import com.valretor.biletsatis.repository.service.request.LoginRequest;
import com.valretor.biletsatis.repository.service.request.SignUpRequest;
import com.valretor.biletsatis.repository.service.request.UpdateMemberRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Member data interactor.
 */
@Singleton
public class MemberInteractor {
    /**
     * Set once in the constructor and handed to each generator.
     */
    private HeaderInterceptor headerInterceptor;

    @Inject
    public MemberInteractor(HeaderInterceptor headerInterceptor) {
        this.headerInterceptor = headerInterceptor;
    }

    public Observable<GeneralResponse<MemberModel>> login(LoginRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(MemberService.class).login(request);
    }

    public Observable<GeneralResponse<ProfileModel>> register(SignUpRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(MemberService.class).register(request);
    }

    /**
     * Returns a raw Observable, so callers get no element type at compile time and must cast what
     * they receive; changePassword and forgotPassword below are the same.
     */
    public Observable updateMember(UpdateMemberRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(MemberService.class).updateMember(request);
    }

    public Observable changePassword(ChangePasswordRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(MemberService.class).changePassword(request);
    }

    public Observable forgotPassword(ForgotPasswordRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(MemberService.class).forgotPassword(request);
    }

    /**
     * Takes the same LoginRequest type as login, as getBookingList below does, so one request
     * object fits all three calls.
     */
    public Observable<GeneralResponse<MemberModel>> getMember(LoginRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(MemberService.class).getMember(request);
    }

    public Observable<GeneralResponse<List<ReservationModel>>> getBookingList(LoginRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(MemberService.class).getBookingList(request);
    }

    /**
     * Points history arrives as a list of TransactionModel entries inside GeneralResponse.
     */
    public Observable<GeneralResponse<List<TransactionModel>>> getMemberPoints(GetMemberPointsRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(MemberService.class).getMemberPoints(request);
    }

    /**
     * A claim returns a ProfileModel, the same type register returns.
     */
    public Observable<GeneralResponse<ProfileModel>> claimRewardMiles(ClaimRewardMilesRequest request) {
        return new ServiceGenerator(headerInterceptor).createService(MemberService.class).claimRewardMiles(request);
    }
}
