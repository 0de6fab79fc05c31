package com.prinonia.api.model.response;

/**
 * Common base of the open API's response models.
 */
public class PrintBaseResp {
}
