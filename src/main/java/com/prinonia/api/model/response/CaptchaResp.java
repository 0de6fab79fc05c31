/*
 * Response type that adds no members to PrintBaseResp, whose members it inherits.
 */
package com.prinonia.api.model.response;

public class CaptchaResp extends PrintBaseResp {
}
