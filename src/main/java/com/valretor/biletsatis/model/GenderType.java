/*
 * Two gender codes, M and F.
 */
package com.valretor.biletsatis.model;

public enum GenderType {
    M,
    F;
}
