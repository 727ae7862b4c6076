/*
 * Wraps a payload of any type with a success flag; the constructor leaves errorMessage and
 * responseCode null.
 */
package com.valretor.biletsatis.repository.service.response;

public class GeneralResponse<T> {

    public T data;

    public String errorMessage;

    public Integer responseCode;

    public Boolean isSuccess;

    public GeneralResponse(T data, boolean isSuccess) {
        this.data = data;
        this.isSuccess = isSuccess;
    }
}
