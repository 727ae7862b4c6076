/*
 * Converts the cached models to and from JSON text with one Gson instance, so the
 * shared-preferences caches can store them as strings. Each model type has a serialize and
 * deserialize pair, and the two must be used together on the same key. List types are read back
 * through array types and copied into ArrayLists, which gives callers lists they can add to and
 * remove from. XMLGregorianCalendar values go through the converters registered in the
 * constructor.
 */
package com.valretor.biletsatis.repository.cache;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valretor.biletsatis.model.booking.ReservationModel;
import com.valretor.biletsatis.model.checkin.BoardingCardModel;
import com.valretor.biletsatis.model.createbooking.BookingModel;
import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.model.member.TransactionModel;
import com.valretor.biletsatis.repository.service.ServiceGenerator;
import com.valretor.biletsatis.repository.service.request.LoginRequest;
import com.valretor.biletsatis.repository.service.response.GetAirportMatrixResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.xml.datatype.XMLGregorianCalendar;

@Singleton
public class EntityJsonSerializer {

    /**
     * A built Gson is thread-safe, so this single instance serves every call.
     */
    private final Gson gson;

    @Inject
    public EntityJsonSerializer(){
        // The member's tier dates are XMLGregorianCalendars: kept in the same text form as on the wire,
        // since Gson cannot build the abstract type back from its fields.
        this.gson = new GsonBuilder()
                .registerTypeHierarchyAdapter(XMLGregorianCalendar.class, new ServiceGenerator.XmlGregorianCalendarConverter.Serializer())
                .registerTypeHierarchyAdapter(XMLGregorianCalendar.class, new ServiceGenerator.XmlGregorianCalendarConverter.Deserializer())
                .create();
    }

    public String serializeGeneralParams(GeneralParamsModel generalParamsModel) {
        return gson.toJson(generalParamsModel, GeneralParamsModel.class);
    }

    public GeneralParamsModel deserializeGeneralParams(String generalParamsModelString) {
        // Gson returns null for null or empty text, and malformed text surfaces as
        // JsonSyntaxException.
        return gson.fromJson(generalParamsModelString, GeneralParamsModel.class);
    }

    public String serializeGetAirportMatrixResponse(GetAirportMatrixResponse airportMatrixResponse) {
        return gson.toJson(airportMatrixResponse, GetAirportMatrixResponse.class);
    }

    public GetAirportMatrixResponse deserializeGetAirportMatrixResponse(String airportMatrixResponseString) {
        return gson.fromJson(airportMatrixResponseString, GetAirportMatrixResponse.class);
    }

    public List<Airport> deserializeAirportList(String airportListString) {
        // A generic List cannot be named as a class, so the array type tells Gson the element
        // type. The copy into ArrayList matters because Arrays.asList on its own is fixed-size.
        Airport[] airportArray = gson.fromJson(airportListString, Airport[].class);
        return new ArrayList<>(Arrays.asList(airportArray));
    }

    public String serializeAirportList(List<Airport> airportList) {
        // Writes a JSON array, the form deserializeAirportList expects.
        return gson.toJson(airportList);
    }

    public BookingModel deserializeBookingModel(String bookingModelString) {
        return gson.fromJson(bookingModelString, BookingModel.class);
    }

    public String serializeBookingModel(BookingModel bookingModel) {
        // Uses the argument's runtime type, and a null model becomes the text null, which reads
        // back as null.
        return gson.toJson(bookingModel);
    }

    public MemberModel deserializeMemberModel(String memberModelString) {
        return gson.fromJson(memberModelString, MemberModel.class);
    }

    public String serializeMemberModel(MemberModel memberModel) {
        return gson.toJson(memberModel);
    }

    public LoginRequest deserializeLoginRequest(String loginRequestStr) {
        return gson.fromJson(loginRequestStr, LoginRequest.class);
    }

    public String serializeLoginRequest(LoginRequest loginRequest) {
        return gson.toJson(loginRequest);
    }

    public List<ReservationModel> deserializeMyTicketList(String myTicketListString) {
        // Same array-then-copy pattern as the airport list, so the result can be changed in place.
        ReservationModel[] reservationModelArray = gson.fromJson(myTicketListString, ReservationModel[].class);
        return new ArrayList<>(Arrays.asList(reservationModelArray));
    }

    public String serializeMyTicketList(List<ReservationModel> reservationModelList) {
        return gson.toJson(reservationModelList);
    }



    public List<TransactionModel> deserializeAdvantagePoints(String advantagePointListString) {
        // Advantage points are stored as TransactionModel entries, and both directions use that
        // same element type.
        TransactionModel[] advantagePointModelArray = gson.fromJson(advantagePointListString, TransactionModel[].class);
        return new ArrayList<>(Arrays.asList(advantagePointModelArray));
    }

    public String serializeAdvantagePoints(List<TransactionModel> advantagePointList) {
        return gson.toJson(advantagePointList);
    }

    public List<BoardingCardModel> deserializeBoardingCards(String boardingCardList) {
        BoardingCardModel[] boardingCardModels = gson.fromJson(boardingCardList, BoardingCardModel[].class);
        // fromJson yields null for null or empty text, for example when nothing has been stored
        // yet. Returning an empty mutable list lets BoardingCardCacheImpl.put start from nothing
        // and add cards to it.
        if(boardingCardModels == null){
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(boardingCardModels));
    }

    public String serializeBoardingCards(List<BoardingCardModel> boardingCardList) {
        return gson.toJson(boardingCardList);
    }

    public Airport deserializeAirportModel(String lastAirportStr) {
        // Reads a single airport, the counterpart of serializeAirport and not of
        // serializeAirportList.
        return gson.fromJson(lastAirportStr, Airport.class);
    }

    public String serializeAirport(Airport airport) {
        return gson.toJson(airport);
    }
}
