package com.pelritec.dts.model.http;

/**
 * Names six HTTP request methods as enum constants.
 */
public enum MethodType {
    GET,
    PUT,
    POST,
    DELETE,
    HEAD,
    OPTIONS
}
