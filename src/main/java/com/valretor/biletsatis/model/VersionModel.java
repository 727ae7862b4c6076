/*
 * Holds a version check outcome as a status and its message.
 */
package com.valretor.biletsatis.model;

public class VersionModel {

    public VersionStatus status;
    public String message;

    /**
     * Three status levels: OK, SHOULD and MUST.
     */
    public enum VersionStatus {
        OK,
        SHOULD,
        MUST
    }
}
